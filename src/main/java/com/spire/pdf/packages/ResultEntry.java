package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The result a scope names: the string of the item whose result value the scope takes, or
 * none (the default) when the scope names no result.
 */
public class ResultEntry extends SegmentContainer<PermissionSet> {
    private ResultEntry() {
    }

    public ResultEntry(PermissionSet content) {
        super(ListKind.RESULT, content);
    }

    /** The entry of a scope that names no result. */
    public static ResultEntry createDefault() {
        return new ResultEntry(PermissionSet.forNone());
    }

    @Override
    public SegmentContainer createEmpty() {
        return new ResultEntry();
    }

    @Override
    public PermissionSet buildContent(IGenericList<Token3> tokens) {
        return new PermissionSet(tokens.get_Item(0));
    }

    @Override
    public PermissionSet getValue() {
        return getContent();
    }
}
