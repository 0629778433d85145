/*
 * List of NameItem entries of kind ELEMENT; createEmpty returns a fresh list through the private
 * no-argument constructor, and createDefault starts with NameItem.EMPTY.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class NameList extends ListBase<NameItem> {
    private NameList() {
    }

    public NameList(NameItem item) {
        super(ListKind.ELEMENT, item);
    }

    public NameList(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.ELEMENT, token, tokens);
    }

    public static NameList createDefault() {
        return new NameList(NameItem.EMPTY);
    }

    @Override
    public SegmentContainer<ItemWrapper<NameItem>> createEmpty() {
        return new NameList();
    }
}
