/*
 * Runs a self-test that first runs every child test in array order and then, when a block cipher
 * is given, checks that the cipher rejects misuse. An exception thrown by a child stops the chain
 * before the cipher checks. The cipher checks must run in a fixed order: the uninitialised-cipher
 * check comes before verifyCipher, because verifyCipher calls init and would leave the cipher
 * initialised.
 */
package com.spire.pdf.packages;

public abstract class CipherChain extends SelfTestBase {
    private CipherConfig[] children;
    private BlockCipher2 cipher;
    private KeyParameter key;

    public CipherChain(CipherConfig[] areaSelfTests, BlockCipher2 cipher,
                       KeyParameter key) {
        this.children = areaSelfTests;
        this.cipher = cipher;
        this.key = key;
    }

    // buffers that are too short must be rejected in both directions
    private void verifyCipher(BlockCipher2 cipher) {
        int blockSize = cipher.getBlockSize();
        byte[] block = new byte[blockSize];
        byte[] smallBlock = new byte[block.length / 2];

        cipher.init(true, key);
        try {
            cipher.processBlock(smallBlock, 0, block, 0);
            fail(CipherError.decodeString(""));
        } catch (DataLengthException e) {
        }

        try {
            cipher.processBlock(block, 0, smallBlock, 0);
            fail(CipherErrorTwo.decodeString(""));
        } catch (DataLengthException e) {
        }

        cipher.init(false, key);
        try {
            cipher.processBlock(smallBlock, 0, block, 0);
            fail(CipherError.decodeString(""));
        } catch (DataLengthException e) {
        }

        try {
            cipher.processBlock(block, 0, smallBlock, 0);
            fail(CipherErrorTwo.decodeString(""));
        } catch (DataLengthException e) {
        }
    }

    @Override
    public void process() throws Exception {
        int count = 0;
        while (count != children.length) {
            children[count++].performTest();
        }
        // Without a cipher, only the child tests run.
        if (cipher != null) {
            byte[] input = new byte[128];
            // an uninitialised cipher must refuse to process
            try {
                cipher.processBlock(input, 0, input, 0);
                fail(CipherErrorTwo.decodeString(""));
            } catch (IllegalStateException e) {
            }
            verifyCipher(cipher);
        }
    }

    @Override
    public abstract String getLabel();
}
