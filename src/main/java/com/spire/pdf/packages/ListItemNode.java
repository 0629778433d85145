package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The item part of a list operator group (ListOperatorGroup), kept under its kind: the first
 * token it is written with; the empty token where the group gives none.
 */
public class ListItemNode extends SegmentContainer<ListPartSetting> {
    private ListItemNode() {
    }

    public ListItemNode(ListPartSetting content) {
        super(ListKind.Item, content);
    }

    public ListItemNode(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.Item, token, tokens);
    }

    public static ListItemNode getDefaultInstance() {
        return new ListItemNode(new ListPartSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new ListItemNode();
    }

    @Override
    public ListPartSetting buildContent(IGenericList<Token3> tokens) {
        return new ListPartSetting(tokens.get_Item(0));
    }
}
