/*
 * A segment container of kind STRING_ENTRY whose content is a ValueList2. It is built from a token
 * and a token list, or with empty content through create, and it overrides createEmpty and
 * buildContent to return a new ShapeGroup and a ValueList2 over the given tokens.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ShapeGroup extends SegmentContainer<ValueList2> {
    private ShapeGroup() {
    }


    public ShapeGroup(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.STRING_ENTRY, token, tokens);
    }

    public static ShapeGroup create() {
        return new ShapeGroup(ValueList2.createNone());
    }

    private ShapeGroup(ValueList2 content) {
        super(ListKind.STRING_ENTRY, content);
    }


    @Override
    public SegmentContainer<ValueList2> createEmpty() {
        return new ShapeGroup();
    }


    @Override
    public ValueList2 buildContent(IGenericList<Token3> tokens) {
        return new ValueList2(tokens);
    }
}
