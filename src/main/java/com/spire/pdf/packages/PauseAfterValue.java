package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The pause-after property of a style sheet's declaration (between pause and pause-before), read
 * as rest-after ({@link ElementListE}) is: a time, kept as the token it is written with; the second
 * part of the pause shorthand ({@link PauseValue}).
 */
public class PauseAfterValue extends SegmentContainer<IntOrObjectValue> {
    private PauseAfterValue() {
    }

    public PauseAfterValue(IntOrObjectValue value) {
        super(ListKind.PauseAfterValueKind, value);
    }

    public PauseAfterValue(Token3 source, IGenericList<Token3> items) {
        super(ListKind.PauseAfterValueKind, source, items);
    }

    public PauseAfterValue(Token3 source, Token3[] items) {
        super(ListKind.PauseAfterValueKind, source, items);
    }

    public static PauseAfterValue createDefault() {
        return new PauseAfterValue(IntOrObjectValue.createDefault());
    }

    @Override
    public IntOrObjectValue buildContent(IGenericList<Token3> items) {
        SequenceValidator parser = new SequenceValidator(getSource(), items);
        parser.validate();
        return new IntOrObjectValue(parser.getFirst());
    }

    @Override
    public SegmentContainer<IntOrObjectValue> createEmpty() {
        return new PauseAfterValue();
    }
}
