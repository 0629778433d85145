package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The pause shorthand of a style sheet's declaration (its case follows page-break-inside and comes
 * before pause-after and pause-before), read as the rest shorthand ({@link BinaryRuleSet}) is: one
 * time sets pause-before ({@link CopperValue}) and pause-after ({@link CobaltValue}), two set them in
 * that order.
 */
public class BasaltValue extends AbstractContentNode {
    private BasaltValue() {
    }

    public BasaltValue(Token3 reference, IGenericList<Token3> tokenList) {
        super(ListKind.BasaltValueKind, reference, tokenList);
    }

    @Override
    public ItemRegistry newInner() {
        ItemRegistry list = new ItemRegistry();
        list.addItem(CopperValue.createDefault());
        list.addItem(CobaltValue.createDefault());
        return list;
    }

    @Override
    public SegmentContainer<ElementType2> createEmpty() {
        return new BasaltValue();
    }

    @Override
    public ItemRegistry mergeWith(IGenericList<Token3> tokenList, ItemRegistry list) {
        if (tokenList.size() == 0) {
            throw new ColorTokenException(getReference());
        } else if (tokenList.size() == 1) {
            list.addItem(new CopperValue(getReference(), new Token3[]{tokenList.get_Item(0)}));
            list.addItem(new CobaltValue(getReference(), new Token3[]{tokenList.get_Item(0)}));
        } else if (tokenList.size() == 2) {
            list.addItem(new CopperValue(getReference(), new Token3[]{tokenList.get_Item(0)}));
            list.addItem(new CobaltValue(getReference(), new Token3[]{tokenList.get_Item(1)}));
        } else {
            try {
                throw new ColorTokenException(tokenList.get_Item(2));
            } catch (ColorTokenException e) {
                e.printStackTrace();
            }
        }
        return list;
    }
}
