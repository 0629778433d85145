/*
 * A ListBase of ListMarker items fixed to ListKind.NAME_TREE: the public constructors pass either
 * one marker or a header token with child tokens to the base class, createDefault starts from
 * ListMarker.Normal, and createEmpty returns an instance built by the private no-argument
 * constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ShapeOptionList extends ListBase<ListMarker>
{
    private ShapeOptionList() {
    }

    public ShapeOptionList(ListMarker item) {
        super(ListKind.NAME_TREE, item);
    }

    public ShapeOptionList(Token3 header, IGenericList<Token3> children) {
        super(ListKind.NAME_TREE, header, children);
    }

    public ShapeOptionList(Token3 header, Token3[] children) {
        super(ListKind.NAME_TREE, header, children);
    }

    public static ShapeOptionList createDefault() {
        return new ShapeOptionList(ListMarker.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<ListMarker>> createEmpty() {
        return new ShapeOptionList();
    }
}
