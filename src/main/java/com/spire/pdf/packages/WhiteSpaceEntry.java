package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The white-space property of a style sheet's declaration (its case follows volume,
 * {@link VolumeEntry}, and comes before widows and width, {@link WidthValue}): how the white
 * space and line breaks of the text are kept; normal by default.
 */
public class WhiteSpaceEntry extends ListBase<WhiteSpaceValue> {
    private WhiteSpaceEntry() {
    }

    public WhiteSpaceEntry(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.WhiteSpaceEntryKind, token, tokens);
    }

    @Override
    public SegmentContainer<ItemWrapper<WhiteSpaceValue>> createEmpty() {
        return new WhiteSpaceEntry();
    }
}
