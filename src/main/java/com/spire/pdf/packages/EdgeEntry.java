package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The edge property of a style node, kept under its kind: the first token it is written with.
 */
public class EdgeEntry extends SegmentContainer<EdgeSetting> {
    private EdgeEntry() {
    }

    public EdgeEntry(EdgeSetting content) {
        super(ListKind.Edge, content);
    }

    /** The property as it stands where a node gives none: the empty token. */
    public static EdgeEntry create() {
        return new EdgeEntry(new EdgeSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new EdgeEntry();
    }

    @Override
    public EdgeSetting buildContent(IGenericList<Token3> tokens) {
        return new EdgeSetting(tokens.get_Item(0));
    }
}
