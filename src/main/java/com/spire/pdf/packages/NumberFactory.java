package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The text of a length written to a formatting-objects attribute: the number in invariant
 * digits, without trailing zeros. An instance is the style value of such a length (an
 * InitialableValue: a length, or 'initial'), read from its tokens.
 */
public final class NumberFactory extends SegmentContainer<InitialableValue> {
    private NumberFactory() {
    }

    public NumberFactory(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.INITIALABLE_VALUE, token, tokens);
    }

    public NumberFactory(InitialableValue value) {
        super(ListKind.INITIALABLE_VALUE, value);
    }

    /** The value 'initial'. */
    public static NumberFactory createDefault() {
        return new NumberFactory(InitialableValue.newInitial());
    }

    @Override
    public SegmentContainer<InitialableValue> createEmpty() {
        return new NumberFactory();
    }

    @Override
    public InitialableValue buildContent(IGenericList<Token3> tokens) {
        SequenceValidator validator = new SequenceValidator(getKind(), tokens);
        validator.validate();
        return new InitialableValue(validator.getFirst());
    }

    public static String create(float value) {
        return HexFormat.formatNumber(value);
    }
}
