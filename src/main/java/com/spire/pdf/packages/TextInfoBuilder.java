package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The outline-offset property (the length an outline is drawn outside the border edge), as the
 * outline view ({@link RecordView}) reads it beside the outline's colour, style and width: the
 * length its first token writes; zero where a node gives none.
 */
public class TextInfoBuilder extends SegmentContainer<TextInfoBuilder.Value> {
    private TextInfoBuilder() {
    }

    public TextInfoBuilder(Value content) {
        super(ListKind.LABEL, content);
    }

    public TextInfoBuilder(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.LABEL, token, tokens);
    }

    public static TextInfoBuilder createDefault() {
        return new TextInfoBuilder(new Value(Token3.getDefault(), new CssLength(0.0f, ColorSpaces.DEFAULT)));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new TextInfoBuilder();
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

        public CssLength getValue() {
            return this.length;
        }
    }
}
