package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The end part of a list operator group (ListOperatorGroup), kept under its kind: the first
 * token it is written with; the empty token where the group gives none.
 */
public class ListEndNode extends SegmentContainer<ListPartSetting> {
    private ListEndNode() {
    }

    public ListEndNode(ListPartSetting content) {
        super(ListKind.End, content);
    }

    public ListEndNode(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.End, token, tokens);
    }

    public static ListEndNode getDefaultInstance() {
        return new ListEndNode(new ListPartSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new ListEndNode();
    }

    @Override
    public ListPartSetting buildContent(IGenericList<Token3> tokens) {
        return new ListPartSetting(tokens.get_Item(0));
    }
}
