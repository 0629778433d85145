package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

import java.util.EnumSet;

/**
 * The attribute flags a style entry gives; a text style's set also takes in the flags of the
 * cells it styles ({@link #addAll}).
 */
public class AttributeSet extends ListBase<AttributeFlags> {
    private final EnumSet<AttributeFlags> flags = EnumSet.noneOf(AttributeFlags.class);

    public AttributeSet( ){
    }

    public AttributeSet(AttributeFlags attributes) {
        super(ListKind.ATTRIBUTE_SET,attributes);
    }

    public AttributeSet(Token3 openCurveBracket, IGenericList<Token3> content ) {
        super(ListKind.ATTRIBUTE_SET, openCurveBracket, content);
    }

    /** Adds the other set's flags (its entry's value and the flags it took in) to this set's. */
    public void addAll(AttributeSet other) {
        ItemWrapper<AttributeFlags> content = other.getContent();
        if (content != null && content.getValue() != null && content.getValue() != AttributeFlags.NONE) {
            flags.add(content.getValue());
        }
        flags.addAll(other.flags);
    }

    public static AttributeSet empty(){
        return new AttributeSet(AttributeFlags.None);
    }

    @Override
    public SegmentContainer<ItemWrapper<AttributeFlags>> createEmpty() {
        return new AttributeSet();
    }
}
