/*
 * Content node of kind ListKind.BINARY whose inner registry holds one ElementList5 and one
 * ElementListE entry. newInner builds them as defaults, mergeWith builds them from one or two
 * tokens, and createEmpty supplies a blank instance through the private constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class BinaryRuleSet extends AbstractContentNode {
    private BinaryRuleSet() {
    }

    public BinaryRuleSet(Token3 reference, IGenericList<Token3> tokenList) {
        super(ListKind.BINARY, reference, tokenList);
    }

    @Override
    public ItemRegistry newInner() {
        ItemRegistry list = new ItemRegistry();
        list.addItem(ElementList5.createDefault());
        list.addItem(ElementListE.createDefault());
        return list;
    }

    @Override
    public SegmentContainer<ElementType2> createEmpty() {
        return new BinaryRuleSet();
    }

    @Override
    public ItemRegistry mergeWith(IGenericList<Token3> tokenList, ItemRegistry list) {
        // An empty token list throws ColorTokenException tied to the reference token.
        if (tokenList.size() == 0) {
            throw new ColorTokenException(getReference());
        } else if (tokenList.size() == 1) {
             list.addItem(new ElementList5(getReference(), new Token3[]{
                     tokenList.get_Item(0)}));
             list.addItem(new ElementListE(getReference(), new Token3[]{
                     tokenList.get_Item(0)}));
        } else if (tokenList.size() == 2) {
             list.addItem(new ElementList5(getReference(), new Token3[]{
                     tokenList.get_Item(0)}));
             list.addItem(new ElementListE(getReference(), new Token3[]{
                     tokenList.get_Item(1)}));
        } else {
            // With three or more tokens the exception is built from the third token, then caught
            // and printed here, so list is returned with nothing added.
            try {
                throw new ColorTokenException(tokenList.get_Item(2));
            } catch (ColorTokenException e) {
                e.printStackTrace();
            }
        }
        return list;
    }
}
