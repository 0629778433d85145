package com.spire.pdf.packages;

public class ValueHolderTest extends CipherConfig {
    private static final String EMPTY_STRING = "";
    private static final int ZERO_VALUE = 0;
    private static final int DEFAULT_SIZE = 100;

    public static void main(String[] args) {
        CipherConfig.run(new ValueHolderTest());
    }

    private void assertValues(ValueHolder holder, int expectedFirst, int expectedSecond) {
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
        ValueHolder holder = new ValueHolder(new TextSource(
                EMPTY_STRING), DEFAULT_SIZE, ZERO_VALUE);
        assertValues(holder, DEFAULT_SIZE, ZERO_VALUE);

        ValueHolder holderFromHolder = ValueHolder.wrap(holder);
        assertValues(holderFromHolder, DEFAULT_SIZE, ZERO_VALUE);

        ValueHolder holderFromStream = ValueHolder.wrap((SequenceReader) new ParserStream(holderFromHolder.getSource().toBytes()).readObject());
        assertValues(holderFromStream, DEFAULT_SIZE, ZERO_VALUE);

        if (null != ValueHolder.wrap(null)) {
            CipherConfig.fail(PixelFormat.decodeText(""));
        }

        try {
            ValueHolder.wrap(new Object());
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
