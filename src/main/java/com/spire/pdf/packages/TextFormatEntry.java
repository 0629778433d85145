package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/** The text format entry of a style node: the form its text is given in, plain by default. */
public class TextFormatEntry extends ListBase<TextFormatKind> {
    private TextFormatEntry() {
    }

    public TextFormatEntry(TextFormatKind value) {
        super(ListKind.TextFormat, value);
    }

    public static TextFormatEntry createDefault() {
        return new TextFormatEntry(TextFormatKind.Plain);
    }

    @Override
    public SegmentContainer<ItemWrapper<TextFormatKind>> createEmpty() {
        return new TextFormatEntry();
    }
}
