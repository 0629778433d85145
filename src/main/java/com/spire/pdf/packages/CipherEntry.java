package com.spire.pdf.packages;

/**
 * One known-answer check of a block cipher: with its parameters, the cipher must turn the input
 * into the expected output block by block, and turn that output back into the input.
 * Input and output are given as hexadecimal text.
 */
public class CipherEntry extends CipherConfig implements ObjectKind {
    private final int id;
    private final BlockCipher2 engine;
    private final CipherParameters2 parameters;
    private final byte[] input;
    private final byte[] output;

    public CipherEntry(int id, BlockCipher2 engine, CipherParameters2 parameters, String input, String output) {
        this.id = id;
        this.engine = engine;
        this.parameters = parameters;
        this.input = ByteCodec4.encodeStringToBytes(input);
        this.output = ByteCodec4.encodeStringToBytes(output);
    }

    @Override
    public String getName() {
        return engine.getAlgorithmName() + " " + id;
    }

    @Override
    public String getKindName() {
        return getName();
    }

    /**
     * The vector runners call the check by this name.
     */
    @Override
    public void runTests() throws Exception {
        performTest();
    }

    @Override
    public void performTest() throws Exception {
        byte[] encrypted = process(true, input);
        if (!areEqual(encrypted, output)) {
            failMismatch(getName(), HexUtil.encodeRange(output, 0, output.length),
                    HexUtil.encodeRange(encrypted, 0, encrypted.length));
        }
        byte[] decrypted = process(false, encrypted);
        if (!areEqual(decrypted, input)) {
            failMismatch(getName(), HexUtil.encodeRange(input, 0, input.length),
                    HexUtil.encodeRange(decrypted, 0, decrypted.length));
        }
    }

    /** Runs the check and answers its outcome rather than throwing. */
    @Override
    public CheckResult getKind() {
        try {
            performTest();
            return new ResultRecord(true, getName());
        } catch (Exception e) {
            return new ResultRecord(false, getName() + ": " + e.getMessage(), e);
        }
    }

    private byte[] process(boolean forEncryption, byte[] data) {
        engine.init(forEncryption, parameters);
        int blockSize = engine.getBlockSize();
        byte[] result = new byte[data.length];
        for (int offset = 0; offset + blockSize <= data.length; offset += blockSize) {
            engine.processBlock(data, offset, result, offset);
        }
        return result;
    }
}
