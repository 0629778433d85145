package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The middle part of a list operator group (ListOperatorGroup), kept under its kind: the first
 * token it is written with; the empty token where the group gives none.
 */
public class ListMiddleNode extends SegmentContainer<ListPartSetting> {
    private ListMiddleNode() {
    }

    public ListMiddleNode(ListPartSetting content) {
        super(ListKind.Middle, content);
    }

    public ListMiddleNode(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.Middle, token, tokens);
    }

    public static ListMiddleNode getDefaultInstance() {
        return new ListMiddleNode(new ListPartSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new ListMiddleNode();
    }

    @Override
    public ListPartSetting buildContent(IGenericList<Token3> tokens) {
        return new ListPartSetting(tokens.get_Item(0));
    }
}
