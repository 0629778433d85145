package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The contain property of a style sheet's declaration (its case follows the columns shorthand,
 * {@link ColumnsValue}): which parts of an element are kept apart from the rest of the page, one
 * of the {@link ContainKind} values; none by default.
 */
public class GingerValue extends ListBase<ContainKind> {
    private GingerValue() {
    }

    public GingerValue(ContainKind value) {
        super(ListKind.GingerValueKind, value);
    }

    public GingerValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.GingerValueKind, token, tokens);
    }

    public static GingerValue createDefault() {
        return new GingerValue(ContainKind.None);
    }

    @Override
    public SegmentContainer<ItemWrapper<ContainKind>> createEmpty() {
        return new GingerValue();
    }
}
