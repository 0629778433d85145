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
    public Digest3 copyEngine(Digest3 engine) {
        return new DefaultResourceStore((DefaultResourceStore)engine);
    }

    @Override
    public Digest3 newEngine(byte[] input) {
        return new DefaultResourceStore(input);
    }
}
