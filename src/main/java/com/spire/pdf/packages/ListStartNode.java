package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The start part of a list operator group (ListOperatorGroup), kept under its kind: the first
 * token it is written with; the empty token where the group gives none.
 */
public class ListStartNode extends SegmentContainer<ListPartSetting> {
    private ListStartNode() {
    }

    public ListStartNode(ListPartSetting content) {
        super(ListKind.Start, content);
    }

    public ListStartNode(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.Start, token, tokens);
    }

    public static ListStartNode getDefaultInstance() {
        return new ListStartNode(new ListPartSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new ListStartNode();
    }

    @Override
    public ListPartSetting buildContent(IGenericList<Token3> tokens) {
        return new ListPartSetting(tokens.get_Item(0));
    }
}
