/*
 * Test driver for the DefaultCodec7 engine, built on the DigestTestBase harness with the two
 * string tables as inputs and expected values. main runs it. runAllVectors adds a checkMillionA
 * pass after the table vectors, and the engine hooks build an engine from a key or copy one.
 */
package com.spire.pdf.packages;

public class SampleDocumentTool extends DigestTestBase {
    private static String defaultText = "";
    private static String[] nameTable = new String[]{"", "", ScalarUtil.decodeText(""), FloatMatrix.unscramble("")};
    private static String[] valueTable = new String[]{ScalarUtil.decodeText(""), FloatMatrix.unscramble(""), ScalarUtil.decodeText(""), FloatMatrix.unscramble("")};

    public static void main(String[] args) {
        runTest(new SampleDocumentTool());
    }

    public SampleDocumentTool() {
        super(new DefaultCodec7(), nameTable, valueTable);
    }

    @Override
    public void runAllVectors() {
        super.runAllVectors();
        checkMillionA(defaultText);
    }

    @Override
    public BlockCipher copyEngine(BlockCipher blockCipher) {
        return new DefaultCodec7((DefaultCodec7) blockCipher);
    }

    @Override
    public BlockCipher newEngine(byte[] bytes) {
        return new DefaultCodec7(bytes);
    }
}
