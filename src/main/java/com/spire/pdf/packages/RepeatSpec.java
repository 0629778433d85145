package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The background repeat of a style node, kept under the background kind; repeating in both
 * directions is the default, as a style sheet's initial value.
 */
public class RepeatSpec extends ListBase<BackgroundRepeat> {
    private RepeatSpec() {
    }

    public RepeatSpec(BackgroundRepeat value) {
        super(ListKind.BACKGROUND, value);
    }

    public RepeatSpec(Token3 type, IGenericList<Token3> value) {
        super(ListKind.BACKGROUND, type, value);
    }

    public static RepeatSpec createDefault() {
        return new RepeatSpec(BackgroundRepeat.Repeat);
    }

    @Override
    public SegmentContainer<ItemWrapper<BackgroundRepeat>> createEmpty() {
        return new RepeatSpec();
    }
}
