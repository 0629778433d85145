package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The padding shorthand of a style sheet's declaration (its case follows overflow-y and comes
 * before padding-bottom, -left, -right and -top), read as the margin shorthand
 * ({@link ChildLayoutBuilder}) is: one to four lengths for the top ({@link DrawingValueList}), right
 * ({@link PathBuilder5}), bottom ({@link BoldFontDefaults}) and left ({@link DefaultShapeContainer})
 * sides, a missing side taking the opposite one's value.
 */
public class PaddingValue extends AbstractContentNode {

    private PaddingValue() {
    }

    public PaddingValue(Token3 name, IGenericList<Token3> childrenTokens) {
        super(ListKind.PaddingValueKind, name, childrenTokens);
    }

    @Override
    public ItemRegistry newInner() {
        ItemRegistry registry = new ItemRegistry();
        registry.add(DrawingValueList.createEmpty11());
        registry.add(BoldFontDefaults.createDefault());
        registry.add(DefaultShapeContainer.createDefault());
        registry.add(PathBuilder5.createDefault());
        return registry;
    }

    @Override
    public ItemRegistry mergeWith(IGenericList<Token3> childrenTokens, ItemRegistry registry) {
        if (childrenTokens.size() == 0) {
            throw new ChainException(getOwner());
        }
        IGenericList<IGenericList<Token3>> zones = ChildSplitter.split(childrenTokens);
        int top = 0;
        int right;
        int bottom;
        int left;
        if (zones.size() == 1) {
            right = 0;
            bottom = 0;
            left = 0;
        } else if (zones.size() == 2) {
            right = 1;
            bottom = 0;
            left = 1;
        } else if (zones.size() == 3) {
            right = 1;
            bottom = 2;
            left = 1;
        } else if (zones.size() == 4) {
            right = 1;
            bottom = 2;
            left = 3;
        } else {
            throw new ChainException(getOwner());
        }
        registry.add(new DrawingValueList(getOwner(), zones.get_Item(top)));
        registry.add(new PathBuilder5(getOwner(), zones.get_Item(right)));
        registry.add(new BoldFontDefaults(getOwner(), zones.get_Item(bottom)));
        registry.add(new DefaultShapeContainer(getOwner(), zones.get_Item(left)));
        return registry;
    }

    @Override
    public SegmentContainer<ElementType2> createEmpty() {
        return new PaddingValue();
    }
}
