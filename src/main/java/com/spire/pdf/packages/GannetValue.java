package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The white-space property of a style sheet's declaration (its case follows volume,
 * {@link VolumeEntry}, and comes before widows and width, {@link WidthValue}): how the white
 * space and line breaks of the text are kept; normal by default.
 */
public class GannetValue extends ListBase<WhiteSpaceValue> {
    private GannetValue() {
    }

    public GannetValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.GannetValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<ItemWrapper<WhiteSpaceValue>> createEmpty() {
        return new GannetValue();
    }
}
