package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The pause-after property (CSS speech: a time, none, or one of the strengths x-weak to
 * x-strong), the second part of the pause shorthand ({@link BinaryRuleSet}): read like the first
 * part, pause-before ({@link ElementList5}), from the second token, or from the one token both
 * parts share.
 */
public class ElementListE extends SegmentContainer<IntOrObjectValue> {
    private ElementListE() {
    }

    public ElementListE(IntOrObjectValue value) {
        super(ListKind.PauseAfter, value);
    }

    public ElementListE(Token3 source, Token3[] items) {
        super(ListKind.PauseAfter, source, items);
    }

    public ElementListE(Token3 source, IGenericList<Token3> items) {
        super(ListKind.PauseAfter, source, items);
    }

    public static ElementListE createDefault() {
        return new ElementListE(IntOrObjectValue.createDefault());
    }

    @Override
    public IntOrObjectValue buildContent(IGenericList<Token3> items) {
        SequenceValidator parser = new SequenceValidator(getSource(), items);
        parser.validate();
        return new IntOrObjectValue(parser.getFirst());
    }

    @Override
    public SegmentContainer<IntOrObjectValue> createEmpty() {
        return new ElementListE();
    }
}
