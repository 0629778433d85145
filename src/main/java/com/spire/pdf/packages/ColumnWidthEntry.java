package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/** The column width (CSS column-width: a length, or auto) of a style, as its token writes it ('auto' by default). */
public class ColumnWidthEntry extends SegmentContainer<AutoLength> {
    private ColumnWidthEntry() {
    }

    public ColumnWidthEntry(AutoLength content) {
        super(ListKind.___137, content);
    }

    public ColumnWidthEntry(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.___137, token, tokens);
    }

    public ColumnWidthEntry(Token3 token, Token3[] tokens) {
        super(ListKind.___137, token, tokens);
    }

    public static ColumnWidthEntry createDefault() {
        return new ColumnWidthEntry(AutoLength.createAuto());
    }

    @Override
    public SegmentContainer<AutoLength> createEmpty() {
        return new ColumnWidthEntry();
    }

    @Override
    public AutoLength buildContent(IGenericList<Token3> tokens) {
        SequenceValidator parser = new SequenceValidator(getListKind(), tokens);
        parser.validate();
        return new AutoLength(parser.getFirst());
    }
}
