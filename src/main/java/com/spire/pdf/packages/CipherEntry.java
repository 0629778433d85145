package com.spire.pdf.packages;

/**
 * One known-answer check of a block cipher: with its parameters, the cipher must turn the input
 * into the expected output block by block, and turn that output back into the input: the
 * iterated check run once. Input and output are given as hexadecimal text.
 */
public class CipherEntry extends IteratedCipherSpec {
    private final int id;
    private final BlockCipher2 engine;

    public CipherEntry(int id, BlockCipher2 engine, CipherParameters2 parameters, String input, String output) {
        super(id, 1, engine, parameters, input, output);
        this.id = id;
        this.engine = engine;
    }

    @Override
    public String getName() {
        return engine.getAlgorithmName() + " " + id;
    }

    /**
     * The vector runners call the check by this name.
     */
    @Override
    public void runTests() throws Exception {
        performTest();
    }
}
