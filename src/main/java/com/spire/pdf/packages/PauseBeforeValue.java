package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The pause-before property of a style sheet's declaration (between pause-after and perspective,
 * {@link PerspectiveValue}), read as rest-before ({@link ElementList5}) is: a time, kept as the token it
 * is written with; the first part of the pause shorthand ({@link PauseValue}).
 */
public class PauseBeforeValue extends SegmentContainer<IntOrObjectValue> {
    private PauseBeforeValue() {
    }

    public PauseBeforeValue(IntOrObjectValue value) {
        super(ListKind.PauseBeforeValueKind, value);
    }

    public PauseBeforeValue(Token3 source, IGenericList<Token3> items) {
        super(ListKind.PauseBeforeValueKind, source, items);
    }

    public PauseBeforeValue(Token3 source, Token3[] items) {
        super(ListKind.PauseBeforeValueKind, source, items);
    }

    public static PauseBeforeValue createDefault() {
        return new PauseBeforeValue(IntOrObjectValue.createDefault());
    }

    @Override
    public IntOrObjectValue buildContent(IGenericList<Token3> items) {
        SequenceValidator parser = new SequenceValidator(getSource(), items);
        parser.validate();
        return new IntOrObjectValue(parser.getFirst());
    }

    @Override
    public SegmentContainer<IntOrObjectValue> createEmpty() {
        return new PauseBeforeValue();
    }
}
