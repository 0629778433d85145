/*
 * Runs the DigestTestBase harness over a DefaultResourceStore engine. main hands a new instance to
 * runTest, and runAllVectors adds a checkMillionA pass after the inherited vectors. The two
 * factory overrides create engines either fresh from input bytes or as copies of an existing one.
 */
package com.spire.pdf.packages;

public class CommandLineTool
        extends DigestTestBase {
    private static String[] argNames = new String[] {
            "",
            "",
            Matrix.decode(""),
            MapBoolean.decodeString("") };

    private static String[] argDescriptions = new String[] {
            Matrix.decode(""),
            MapBoolean.decodeString(""),
            Matrix.decode(""),
            MapBoolean.decodeString("") };

    private static String footer = "";

    public CommandLineTool() {
        super(new DefaultResourceStore(), argNames, argDescriptions);
    }

    public static void main(String[] args) { runTest(new CommandLineTool()); }

    @Override
    public void runAllVectors() {
        super.runAllVectors();
        checkMillionA(footer);
    }

    @Override
    public BlockCipher copyEngine(BlockCipher engine) {
        // The cast assumes the engine came from this class's own factories; any other BlockCipher
        // type throws ClassCastException.
        return new DefaultResourceStore((DefaultResourceStore)engine);
    }

    @Override
    public BlockCipher newEngine(byte[] input) {
        return new DefaultResourceStore(input);
    }
}
