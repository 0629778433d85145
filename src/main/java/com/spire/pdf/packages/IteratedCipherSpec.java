package com.spire.pdf.packages;

/**
 * One iterated known-answer check of a block cipher: with its parameters, the cipher applied the
 * given number of times over its own output must turn the input into the expected output, and
 * applied as many times in reverse must turn that output back into the input.
 * Input and output are given as hexadecimal text.
 */
public class IteratedCipherSpec extends CipherConfig implements ObjectKind {
    private final int id;
    private final int iterations;
    private final BlockCipher2 engine;
    private final CipherParameters2 parameters;
    private final byte[] input;
    private final byte[] output;

    public IteratedCipherSpec(int id, int iterations, BlockCipher2 engine, CipherParameters2 parameters, String input, String output) {
        this.id = id;
        this.iterations = iterations;
        this.engine = engine;
        this.parameters = parameters;
        this.input = ByteCodec4.encodeStringToBytes(input);
        this.output = ByteCodec4.encodeStringToBytes(output);
    }

    @Override
    public String getName() {
        return engine.getAlgorithmName() + " " + id + " x" + iterations;
    }

    @Override
    public String getKindName() {
        return getName();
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
        byte[] result = data.clone();
        for (int i = 0; i < iterations; i++) {
            for (int offset = 0; offset + blockSize <= result.length; offset += blockSize) {
                engine.processBlock(result, offset, result, offset);
            }
        }
        return result;
    }
}
