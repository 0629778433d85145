package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The list-style-position property of a style sheet's declaration (its case follows
 * list-style-image): whether a list item's marker stands inside or outside its box, read through
 * the converter of {@link ListStylePositionKind}.
 */
public class PepperValue extends ListBase<ListStylePositionKind> {
    private PepperValue() {
    }

    public PepperValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.PepperValueKind, token, tokens);
    }

    public PepperValue(Token3 token, Token3[] tokens) {
        super(ListKind.PepperValueKind, token, tokens);
    }

    public PepperValue(ListStylePositionKind value) {
        super(ListKind.PepperValueKind, value);
    }

    /** The value where a node gives none: outside. */
    public static PepperValue createDefault() {
        return new PepperValue(ListStylePositionKind.Outside);
    }

    @Override
    public SegmentContainer<ItemWrapper<ListStylePositionKind>> createEmpty() {
        return new PepperValue();
    }
}
