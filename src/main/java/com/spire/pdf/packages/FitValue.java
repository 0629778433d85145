package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The fit property (how a replaced element's content is fitted to its box: fill, hidden, meet or
 * slice), kept under its kind; fill where an element gives none.
 */
public class FitValue extends ListBase<AspectRatioMode> {
    private FitValue() {
    }

    public FitValue(AspectRatioMode value) {
        super(ListKind.Fit, value);
    }

    public FitValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.Fit, token, tokens);
    }

    public static FitValue createDefault() {
        return new FitValue(AspectRatioMode.FILL);
    }

    @Override
    public SegmentContainer<ItemWrapper<AspectRatioMode>> createEmpty() {
        return new FitValue();
    }
}
