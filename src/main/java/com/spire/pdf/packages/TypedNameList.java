/*
 * A ListBase of ViewMode values created with ListKind.DEFAULT_KIND. createDefault starts the list
 * from ViewMode.DEFAULT, and createEmpty returns a fresh instance through the private no-argument
 * constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TypedNameList extends ListBase<ViewMode> {

    private TypedNameList() {
    }

    public TypedNameList(ViewMode maybeValue)
    {
        super(ListKind.DEFAULT_KIND, maybeValue);
    }

    public TypedNameList(com.spire.pdf.packages.Token3 token, IGenericList<Token3> listBox)
    {
        super(ListKind.DEFAULT_KIND, token, listBox);
    }

    public static TypedNameList createDefault() {
        return new TypedNameList(ViewMode.DEFAULT);
    }

    @Override
    public SegmentContainer<ItemWrapper<ViewMode>> createEmpty() {
        return new TypedNameList();
    }
}
