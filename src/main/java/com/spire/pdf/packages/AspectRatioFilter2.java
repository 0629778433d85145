/*
 * Matches when the viewport's width-to-height ratio equals a ratio parsed from a token holding two
 * separated numbers. The constructor parses both numbers once, and matches compares them with the
 * viewport on each call.
 */
package com.spire.pdf.packages;

public class AspectRatioFilter2 extends TypeBinding {
    private float numerator;
    private float denominator;

    public AspectRatioFilter2(Token3 feature, Token3 right) {
        super(feature, right);
        if (right.getType() != 366) {
            try {
                throw new ChainException(right);
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }
        TokenIterator it = TokenStreams.of(right.getChildren(), TokenKind.SEPARATOR);
        try {
            it.hasNext();
            // The first and second separated children become numerator and denominator, in that
            // order; the hasNext results are not consulted.
            this.numerator = new LengthParser(true).parse(it.next()).getNumericValue();
            it.hasNext();
            this.denominator = new LengthParser(true).parse(it.next()).getNumericValue();
        } finally {
            if (it != null) {
                it.close();
            }
        }
    }

    @Override
    public boolean matches(SettingsConfig settings) {
        // The comparison is exact float equality: 16/9 and 1920/1080 both round to the same float,
        // so they match.
        return this.numerator / this.denominator == (float) settings.getViewport().getWidth() / settings.getViewport().getHeight();
    }
}
