package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The duration property of a style node, kept under its kind: the length its first token writes;
 * zero where a node gives none.
 */
public class DurationEntry extends SegmentContainer<DurationEntry.Value> {
    private DurationEntry() {
    }

    public DurationEntry(Value content) {
        super(ListKind.Duration, content);
    }

    public static DurationEntry createDefault() {
        return new DurationEntry(new Value(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new DurationEntry();
    }

    @Override
    public Value buildContent(IGenericList<Token3> tokens) {
        return new Value(tokens.get_Item(0));
    }

    /** The duration as written: the token and the length it gives (none is zero). */
    public static class Value extends Content {
        private final LengthValue length;

        public Value(Token3 token) {
            super(token);
            this.length = token == null || token.getText() == null || token.getText().length() == 0
                    ? new LengthValue(0.0F, ColorSpaces.DEFAULT)
                    : new LengthParser(true).parse(token);
        }

        public LengthValue getValue() {
            return this.length;
        }
    }
}
