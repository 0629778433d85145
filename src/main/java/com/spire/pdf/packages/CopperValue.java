package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The pause-before property of a style sheet's declaration (between pause-after and perspective,
 * {@link GraniteValue}), read as rest-before ({@link ElementList5}) is: a time, kept as the token it
 * is written with; the first part of the pause shorthand ({@link BasaltValue}).
 */
public class CopperValue extends SegmentContainer<IntOrObjectValue> {
    private CopperValue() {
    }

    public CopperValue(IntOrObjectValue value) {
        super(ListKind.CopperValueKind, value);
    }

    public CopperValue(Token3 source, IGenericList<Token3> items) {
        super(ListKind.CopperValueKind, source, items);
    }

    public CopperValue(Token3 source, Token3[] items) {
        super(ListKind.CopperValueKind, source, items);
    }

    public static CopperValue createDefault() {
        return new CopperValue(IntOrObjectValue.createDefault());
    }

    @Override
    public IntOrObjectValue buildContent(IGenericList<Token3> items) {
        SequenceValidator parser = new SequenceValidator(getSource(), items);
        parser.validate();
        return new IntOrObjectValue(parser.getFirst());
    }

    @Override
    public SegmentContainer<IntOrObjectValue> createEmpty() {
        return new CopperValue();
    }
}
