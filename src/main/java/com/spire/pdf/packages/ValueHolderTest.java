/*
 * Checks that a MonetaryValue built from an empty text source with 100 and 0 keeps those values in
 * three cases: right after construction, after wrap, and after its source bytes are read back
 * through a ParserStream. It also requires wrap to return null for null and to throw
 * IllegalArgumentException for an unrelated object.
 */
package com.spire.pdf.packages;

public class ValueHolderTest extends CipherConfig {
    private static final String EMPTY_STRING = "";
    private static final int ZERO_VALUE = 0;
    private static final int DEFAULT_SIZE = 100;

    public static void main(String[] args) {
        CipherConfig.run(new ValueHolderTest());
    }

    /**
     * Checks the first value, the second value and the held string in that order, against the
     * expected numbers and the empty string, and calls fail on each mismatch.
     */
    private void assertValues(MonetaryValue holder, int expectedFirst, int expectedSecond) {
        if (holder.getFirstValue().intValue() != expectedFirst) {
            CipherConfig.fail(PixelFormat.decodeText(""));
        }
        if (holder.getSecondValue().intValue() != expectedSecond) {
            CipherConfig.fail(ConstantKeyOne.decodeText(""));
        }
        if (!holder.getHolder().getString().equals(EMPTY_STRING)) {
            CipherConfig.fail(PixelFormat.decodeText(""));
        }
    }

    @Override
    public void testAll() throws Exception {
        MonetaryValue holder = new MonetaryValue(new TextSource(
                EMPTY_STRING), DEFAULT_SIZE, ZERO_VALUE);
        assertValues(holder, DEFAULT_SIZE, ZERO_VALUE);

        MonetaryValue holderFromHolder = MonetaryValue.wrap(holder);
        assertValues(holderFromHolder, DEFAULT_SIZE, ZERO_VALUE);

        MonetaryValue holderFromStream = MonetaryValue.wrap((SequenceReader) new ParserStream(holderFromHolder.getSource().toBytes()).readObject());
        assertValues(holderFromStream, DEFAULT_SIZE, ZERO_VALUE);

        if (null != MonetaryValue.wrap(null)) {
            CipherConfig.fail(PixelFormat.decodeText(""));
        }

        // Reaching the fail call means wrap accepted a plain Object; only an
        // IllegalArgumentException counts as passing.
        try {
            MonetaryValue.wrap(new Object());
            CipherConfig.fail(ConstantKeyOne.decodeText(""));
        } catch (IllegalArgumentException e) {
            // expected
        }
    }

    @Override
    public String getDescription() {
        return ConstantKeyOne.decodeText("");
    }
}
