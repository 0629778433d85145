package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The pause shorthand of a style sheet's declaration (its case follows page-break-inside and comes
 * before pause-after and pause-before), read as the rest shorthand ({@link BinaryRuleSet}) is: one
 * time sets pause-before ({@link PauseBeforeValue}) and pause-after ({@link PauseAfterValue}), two set them in
 * that order.
 */
public class PauseValue extends AbstractContentNode {
    private PauseValue() {
    }

    public PauseValue(Token3 reference, IGenericList<Token3> tokenList) {
        super(ListKind.PauseValueKind, reference, tokenList);
    }

    @Override
    public ItemRegistry newInner() {
        ItemRegistry list = new ItemRegistry();
        list.addItem(PauseBeforeValue.createDefault());
        list.addItem(PauseAfterValue.createDefault());
        return list;
    }

    @Override
    public SegmentContainer<ElementType2> createEmpty() {
        return new PauseValue();
    }

    @Override
    public ItemRegistry mergeWith(IGenericList<Token3> tokenList, ItemRegistry list) {
        if (tokenList.size() == 0) {
            throw new ColorTokenException(getReference());
        } else if (tokenList.size() == 1) {
            list.addItem(new PauseBeforeValue(getReference(), new Token3[]{tokenList.get_Item(0)}));
            list.addItem(new PauseAfterValue(getReference(), new Token3[]{tokenList.get_Item(0)}));
        } else if (tokenList.size() == 2) {
            list.addItem(new PauseBeforeValue(getReference(), new Token3[]{tokenList.get_Item(0)}));
            list.addItem(new PauseAfterValue(getReference(), new Token3[]{tokenList.get_Item(1)}));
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
