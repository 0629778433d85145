/*
 * A ListBase of TextAlignment items using ListKind.DEFAULT. createEmpty supplies blank instances
 * through the private constructor, and createDefault starts from TextAlignment.LEFT.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class NodeList2 extends ListBase<TextAlignment>
{
    private NodeList2() {
    }

    public NodeList2(TextAlignment defautltValue) {
        super(ListKind.DEFAULT, defautltValue);
    }

    public NodeList2(Token3 decoratedList, IGenericList<Token3> listWrapperList) {
        super(ListKind.DEFAULT, decoratedList, listWrapperList);
    }

    @Override
    public SegmentContainer<ItemWrapper<TextAlignment>> createEmpty() {
        return new NodeList2();
    }

    public static NodeList2 createDefault() {
        return new NodeList2(TextAlignment.LEFT);
    }
}
