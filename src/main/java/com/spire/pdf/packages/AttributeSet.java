package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class AttributeSet extends ListBase<AttributeFlags> {
    private AttributeSet( ){
    }

    public AttributeSet(AttributeFlags attributes) {
        super(ListKind.ATTRIBUTE_SET,attributes);
    }

    public AttributeSet(Token3 openCurveBracket, IGenericList<Token3> content ) {
        super(ListKind.ATTRIBUTE_SET, openCurveBracket, content);
    }

    public static AttributeSet empty(){
        return new AttributeSet(AttributeFlags.None);
    }

    @Override
    public SegmentContainer<ItemWrapper<AttributeFlags>> createEmpty() {
        return new AttributeSet();
    }
}
