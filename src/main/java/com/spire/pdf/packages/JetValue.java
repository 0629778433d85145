package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The rest-after property of a style sheet (CSS Speech): its case stands between the rest
 * shorthand ({@link BinaryRuleSet}) and rest-before ({@link ElementList5}), and it is read as the
 * shorthand's second part ({@link ElementListE}) is: none, a strength keyword or a time.
 */
public class JetValue extends SegmentContainer<IntOrObjectValue> {
    private JetValue() {
    }

    public JetValue(IntOrObjectValue value) {
        super(ListKind.JetValueKind, value);
    }

    public JetValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.JetValueKind, token, tokens);
    }

    public static JetValue createDefault() {
        return new JetValue(IntOrObjectValue.createDefault());
    }

    @Override
    public IntOrObjectValue buildContent(IGenericList<Token3> tokens) {
        SequenceValidator parser = new SequenceValidator(getSource(), tokens);
        parser.validate();
        return new IntOrObjectValue(parser.getFirst());
    }

    @Override
    public SegmentContainer<IntOrObjectValue> createEmpty() {
        return new JetValue();
    }
}
