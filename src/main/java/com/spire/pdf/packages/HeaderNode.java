package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A paged-media property of a style node that is a length or auto (one the destination node
 * reads beside size, marks, fit and fit-position), kept under its kind: the length its first
 * token writes, or auto, which is also the value where a node gives none.
 */
public class HeaderNode extends SegmentContainer<HeaderNode.Value> {
    private HeaderNode() {
    }

    public HeaderNode(Value content) {
        super(ListKind.PROCESS_KIND, content);
    }

    public static HeaderNode createDefault() {
        return new HeaderNode(new Value(Token3.getDefault(), CssLength.createAuto()));
    }

    /** The property's value: its token and length. */
    public Value getFirst() {
        return getContent();
    }

    @Override
    public SegmentContainer createEmpty() {
        return new HeaderNode();
    }

    @Override
    public Value buildContent(IGenericList<Token3> tokens) {
        Token3 token = tokens.get_Item(0);
        return new Value(token, new CssLength(token));
    }

    /** The length as written: the token and the length it gives. */
    public static class Value extends Content {
        private final CssLength length;

        public Value(Token3 token, CssLength length) {
            super(token);
            this.length = length;
        }

        /** The length. */
        public CssLength getFirst() {
            return this.length;
        }
    }
}
