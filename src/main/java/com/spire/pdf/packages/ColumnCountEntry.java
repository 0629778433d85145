package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/** The column count (CSS column-count: a whole number, or auto) of a style, as its token writes it ('auto' by default). */
public class ColumnCountEntry extends SegmentContainer<AutoLength> {
    private ColumnCountEntry() {
    }

    public ColumnCountEntry(AutoLength content) {
        super(ListKind.___122, content);
    }

    public ColumnCountEntry(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.___122, token, tokens);
    }

    public ColumnCountEntry(Token3 token, Token3[] tokens) {
        super(ListKind.___122, token, tokens);
    }

    public static ColumnCountEntry createDefault() {
        return new ColumnCountEntry(AutoLength.createAuto());
    }

    @Override
    public SegmentContainer<AutoLength> createEmpty() {
        return new ColumnCountEntry();
    }

    @Override
    public AutoLength buildContent(IGenericList<Token3> tokens) {
        SequenceValidator parser = new SequenceValidator(getListKind(), tokens);
        parser.validate();
        return new AutoLength(parser.getFirst());
    }
}
