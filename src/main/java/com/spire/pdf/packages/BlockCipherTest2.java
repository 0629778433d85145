/*
 * Runs a self-test that sends one block through each listed block cipher and mode, and then
 * decrypts it back. performTest picks each cipher pair and its parameters. checkRoundTrip makes
 * the reference ciphertext with the first instance. checkCipherPass replays each direction to
 * confirm that init and reset both bring a cipher back to its starting state. Any mismatch or
 * DataLengthException is reported through failTest or failMismatch.
 */
package com.spire.pdf.packages;

public class BlockCipherTest2 extends SelfTestBase {
    /**
     * Encrypts a fresh block-sized plaintext with cipher1 to get the reference ciphertext. It then
     * checks that cipher1 reproduces that ciphertext, and that cipher2, initialised for
     * decryption, turns it back into the plaintext.
     */
    private void checkRoundTrip(String name, boolean check2Rounds, BlockCipher2 cipher1, BlockCipher2 cipher2, CipherParameters2 params) throws PdfException8 {
        cipher1.init(true, params);

        byte[] plain = new byte[cipher1.getBlockSize()];
        // Ciphers whose algorithm name contains the marker string get 2*blockSize+2 bytes of
        // ciphertext room, for example 34 bytes for a 16-byte block. All others get exactly one
        // block.
        byte[] enc = new byte[cipher1.getAlgorithmName().indexOf(ValueStore.decodeString("")) > -1 ? cipher1.getBlockSize() * 2 + 2 : cipher1.getBlockSize()];
        cryptBlocks(cipher1, true, plain, enc);

        checkCipherPass(name, check2Rounds, cipher1, params, true, plain, enc);

        cipher2.init(false, params);

        checkCipherPass(name, check2Rounds, cipher2, params, false, enc, plain);
    }

    /**
     * checkEncrypt and checkDecrypt differ only in check2Rounds. Here it is true, so the cipher
     * must give the same output for the same block twice in a row without being reinitialised.
     */
    private void checkEncrypt(String name, BlockCipher2 cipher1, BlockCipher2 cipher2, CipherParameters2 params) throws PdfException8 {
        checkRoundTrip(name, true, cipher1, cipher2, params);
    }

    /**
     * Checks one direction in up to three ways, each writing into a buffer of expected's length: a
     * repeated run when check2Rounds is set, a run after processBlock followed by init, and a run
     * after processBlock followed by reset.
     */
    private void checkCipherPass(String name, boolean check2Rounds, BlockCipher2 cipher, CipherParameters2 params, boolean forEncryption, byte[] input, byte[] expected) throws PdfException8 {
        byte[] actual = new byte[expected.length];
        cryptBlocks(cipher, forEncryption, input, actual);
        if (check2Rounds) {
            // The second run overwrites the first, so a match against expected shows that
            // processing one block left no state that changes the next result.
            cryptBlocks(cipher, forEncryption, input, actual);
            if (!ArrayUtils.areEqual(actual, expected)) {
                failTest(name + (forEncryption ? (Asn1ObjectReader.unmaskString("")) : (ValueStore.decodeString(""))) + (Asn1ObjectReader.unmaskString("")));
            }
        }

        // An extra block is processed first, so the comparison below passes only if init fully
        // restores the starting state.
        cipher.processBlock(input, 0, actual, 0);
        cipher.init(forEncryption, params);
        try {
            cryptBlocks(cipher, forEncryption, input, actual);
        } catch (DataLengthException e) {
            failTest(name + (ValueStore.decodeString("")));
        }

        if (!ArrayUtils.areEqual(actual, expected)) {
            failMismatch(name + (Asn1ObjectReader.unmaskString("")), new String(ByteCodec4.encodeToBytes(expected)), new String(ByteCodec4.encodeToBytes(actual)));
        }

        // This is the same check as above, except that reset, rather than init, must undo the
        // extra block.
        cipher.processBlock(input, 0, actual, 0);
        cipher.reset();
        try {
            cryptBlocks(cipher, forEncryption, input, actual);
        } catch (DataLengthException e) {
            failTest(name + (ValueStore.decodeString("")));
        }

        if (!ArrayUtils.areEqual(actual, expected)) {
            failTest(name + (Asn1ObjectReader.unmaskString("")));
        }
    }

    public static void main(String[] args) {
        runSelfTest(new BlockCipherTest2());
    }

    private void checkDecrypt(String name, BlockCipher2 cipher1, BlockCipher2 cipher2, CipherParameters2 params) throws PdfException8 {
        checkRoundTrip(name, false, cipher1, cipher2, params);
    }

    /**
     * Processes one block from offset 0. For marker-named ciphers that are decrypting, a second
     * block is read at offset blockSize and written over the same output start, so the output ends
     * up holding the second block's result.
     */
    private static void cryptBlocks(BlockCipher2 cipher, boolean forEncryption, byte[] input, byte[] output) throws PdfException8 {
        cipher.processBlock(input, 0, output, 0);
        if (cipher.getAlgorithmName().indexOf(ValueStore.decodeString("")) > -1 && !forEncryption) {
            cipher.processBlock(input, cipher.getBlockSize(), output, 0);
        }
    }

    @Override
    public void performTest() throws Exception {
        // Tests bare engines, each as a pair of separate instances. Each gets a 16-byte key,
        // except KFa, BlockCipherEngine and KeyedBlockEngine7 with 8 bytes and CipherKeySpec with
        // 24.
        checkEncrypt(ValueStore.decodeString(""), new KeyedBlockEngine(), new KeyedBlockEngine(), new EAa(new byte[16]));
        checkEncrypt(Asn1ObjectReader.unmaskString(""), new AesEngine(), new AesEngine(), new EAa(new byte[16]));
        checkEncrypt(ValueStore.decodeString(""), new KeyedBlockEngine2(), new KeyedBlockEngine2(), new EAa(new byte[16]));
        checkEncrypt(Asn1ObjectReader.unmaskString(""), new AesEngine(), new AesEngine(), new EAa(new byte[16]));
        checkEncrypt(ValueStore.decodeString(""), new KeyedBlockEngine3(), new KeyedBlockEngine3(), new EAa(new byte[16]));
        checkEncrypt(Asn1ObjectReader.unmaskString(""), new KeyedBlockEngine4(), new KeyedBlockEngine4(), new EAa(new byte[16]));
        checkEncrypt(ValueStore.decodeString(""), new AesEngine(), new AesEngine(), new EAa(new byte[16]));
        checkEncrypt(Asn1ObjectReader.unmaskString(""), new KeyedBlockEngine5(), new KeyedBlockEngine5(), new EAa(new byte[16]));
        checkEncrypt(ValueStore.decodeString(""), new KeyedBlockEngine4(), new KeyedBlockEngine4(), new EAa(new byte[16]));
        checkEncrypt(Asn1ObjectReader.unmaskString(""), new KFa(), new KFa(), new EAa(new byte[8]));
        checkEncrypt(ValueStore.decodeString(""), new BlockCipherEngine(), new BlockCipherEngine(), new EAa(new byte[8]));
        checkEncrypt(Asn1ObjectReader.unmaskString(""), new KeyedBlockEngine7(), new KeyedBlockEngine7(), new EAa(new byte[8]));
        checkEncrypt(ValueStore.decodeString(""), new CipherKeySpec(), new CipherKeySpec(), new EAa(new byte[24]));
        checkEncrypt(Asn1ObjectReader.unmaskString(""), new KeyedBlockEngine6(), new KeyedBlockEngine6(), new EAa(new byte[16]));
        checkEncrypt(ValueStore.decodeString(""), new XteaEngine(), new XteaEngine(), new EAa(new byte[16]));

        // Wrapped engines skip the repeat check. Wrappers that take an IV get a 16-byte IV around
        // AesEngine and an 8-byte IV around KFa, while qDa and FeedbackModeCipher get only a key.
        checkDecrypt(Asn1ObjectReader.unmaskString(""), new BlockCipherCore(new AesEngine()), new BlockCipherCore(new AesEngine()), new ParametersWithIV(new EAa(new byte[16]), new byte[16]));
        checkDecrypt(ValueStore.decodeString(""), new CounterMode(new AesEngine()), new CounterMode(new AesEngine()), new ParametersWithIV(new EAa(new byte[16]), new byte[16]));
        checkDecrypt(Asn1ObjectReader.unmaskString(""), new OfbMode(new AesEngine(), 128), new OfbMode(new AesEngine(), 128), new ParametersWithIV(new EAa(new byte[16]), new byte[16]));
        checkDecrypt(ValueStore.decodeString(""), new CfbMode(new AesEngine(), 128), new CfbMode(new AesEngine(), 128), new ParametersWithIV(new EAa(new byte[16]), new byte[16]));
        checkDecrypt(Asn1ObjectReader.unmaskString(""), new IvBlockCipherMode(new KFa()), new IvBlockCipherMode(new KFa()), new ParametersWithIV(new EAa(new byte[8]), new byte[8]));
        checkDecrypt(ValueStore.decodeString(""), new qDa(new AesEngine()), new qDa(new AesEngine()), new EAa(new byte[16]));
        checkDecrypt(Asn1ObjectReader.unmaskString(""), new FeedbackModeCipher(new AesEngine(), false), new FeedbackModeCipher(new AesEngine(), false), new EAa(new byte[16]));
    }

    @Override
    public String getName() {
        return Asn1ObjectReader.unmaskString("");
    }
}
