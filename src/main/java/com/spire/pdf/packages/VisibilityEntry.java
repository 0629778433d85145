package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The display entry of a style node, kept under the visibility kind: the display type of its box
 * (inline by default), or a list of values. The conditions that say which boxes a style property
 * applies to read it.
 */
public class VisibilityEntry extends SegmentContainer<OperandHolder> {
    private VisibilityEntry() {
    }

    public VisibilityEntry(OperandHolder value) {
        super(ListKind.Visibility, value);
    }

    public static VisibilityEntry createDefault() {
        return new VisibilityEntry(OperandHolder.createDefault());
    }

    @Override
    public SegmentContainer<OperandHolder> createEmpty() {
        return new VisibilityEntry();
    }

    @Override
    public OperandHolder buildContent(IGenericList<Token3> tokens) {
        return new OperandHolder(tokens);
    }
}
