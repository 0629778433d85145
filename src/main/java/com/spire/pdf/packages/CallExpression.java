/*
 * Wraps a single PaintValue as a call-kind segment container. buildContent validates the tokens
 * that follow the head, records whether a trailing mark was seen, and converts the first token
 * into a PaintValue. Kinds 85 to 87 are parsed as a ShapeKind2, and every other kind is parsed as
 * a SizedFont.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class CallExpression extends SegmentContainer < PaintValue > {
    /**
     * Private, so inside this class it is reached only through createEmpty, which makes a blank
     * instance for the base class to fill.
     */
    private CallExpression() {
    }

    public CallExpression(final Token3 head, final IGenericList < Token3 > tokens) {
        super(ListKind.CALL, head, tokens);
    }

    public CallExpression(final Token3 head, final Token3[] tokens) {
        super(ListKind.CALL, head, tokens);
    }

    public CallExpression(final PaintValue value) {
        super(ListKind.CALL, value);
    }

    /**
     * Builds a container around PaintValue.createDefault() instead of around parsed tokens.
     */
    public static CallExpression ofNull() {
        return new CallExpression(PaintValue.createDefault());
    }

    @Override
public SegmentContainer < PaintValue > createEmpty() {
        return new CallExpression();
    }

    @Override
public PaintValue buildContent(final IGenericList < Token3 > tokens) {
        // validate runs before hasTrailingMark and getFirst are read, so both reflect the checked
        // sequence of tokens.
        final SequenceValidator parser = new SequenceValidator(getHead(), tokens);
        parser.validate();
        setTrailingMark(parser.hasTrailingMark());
        final Token3 token = parser.getFirst();
        boolean corrupt = true;
        PaintValue result = null;
        // The token kind picks the parser. For example, a token of kind 86 goes through IntParser
        // and becomes PaintValue(token, ShapeKind2), while a token of any other kind goes through
        // LengthParser and becomes PaintValue(token, SizedFont).
        switch (token.getKind()) {
            case 85:
            case 86:
            case 87: {
                // The one-element array is the out-parameter that tryParse fills. tryParse returns
                // success, so corrupt holds its negation.
                final ShapeKind2[] shapeKinds = { null };
                corrupt = !new IntParser < >().tryParse(token, shapeKinds);
                final ShapeKind2 shapeKind = shapeKinds[0];
                if (corrupt) {
                    try {
                        throw new ChainException(token);
                    } catch (ChainException ex) {
                        ex.printStackTrace();
                    }
                }
                result = new PaintValue(token, shapeKind);
                break;
            }
            default: {
                final SizedFont[] fonts = { null };
                corrupt = !new LengthParser().tryParse(token, fonts);
                final SizedFont font = fonts[0];
                if (corrupt) {
                    try {
                        throw new ChainException(token);
                    } catch (ChainException ex2) {
                        ex2.printStackTrace();
                    }
                }
                result = new PaintValue(token, font);
                break;
            }
        }
        return result;
    }
}
