/*
 * A ListBase of ListElement items, created from one entry or from a token and path with
 * ListKind.SINGLE; createEmpty supplies empty instances of this type through the private
 * constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ListChain extends ListBase<ListElement> {

    private ListChain() {
        super();
    }

    public ListChain(ListElement entry) {
        super(ListKind.SINGLE, entry);
    }
    public ListChain(Token3 index,IGenericList<Token3> path) {
        super(ListKind.SINGLE, index, path);        
    }

    @Override
    public SegmentContainer<ItemWrapper<ListElement>> createEmpty() {
        return new ListChain();
    }

    public static ListChain createDefault() {
        return new ListChain(ListElement.DEFAULT_ITEM);
    }
}
