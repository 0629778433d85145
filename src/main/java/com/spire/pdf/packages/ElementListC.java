package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The repeat part of the background shorthand ({@link GroupingRuleSet}): how the background
 * image repeats (repeat, repeat-x, repeat-y or no-repeat); repeat by default.
 */
public class ElementListC extends ListBase<BackgroundRepeat> {
    private ElementListC() {
    }

    public ElementListC(BackgroundRepeat value) {
        super(ListKind.KIND_18, value);
    }

    public ElementListC(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.KIND_18, token, tokens);
    }

    public static ElementListC createDefault() {
        return new ElementListC(BackgroundRepeat.Repeat);
    }

    @Override
    public SegmentContainer<ItemWrapper<BackgroundRepeat>> createEmpty() {
        return new ElementListC();
    }
}
