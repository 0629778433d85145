/*
 * Self-test that pushes block cipher setups through encryption and decryption and compares the
 * results with stored byte vectors, then checks length handling at doFinal. main hands a new
 * instance to runTest, and runTests calls each check with a fresh engine and parameters, so no
 * cipher state carries from one case to the next. Each case runs through BufferedBlockCipher and
 * most also through AltBufferedBlockCipher, with the same or separate expected output. The static
 * vectors are filled once by the static initializer before any check reads them.
 */
package com.spire.pdf.packages;

public class CipherSelfTest4 extends CipherConfig
{
    /**
     * In runTests, testVectorOne and testVectorTwo are plaintext inputs, and testVectorThree, Four
     * and Five are their expected ciphertexts in cases one, two and three.
     */
    public static byte[] testVectorOne;
    public static byte[] testVectorTwo;
    public static byte[] testVectorThree;
    public static byte[] testVectorFour;
    public static byte[] testVectorFive;
    
    /**
     * The output buffer is sized to the input, so this only fits ciphers whose output length
     * equals their input length.
     */
    private void verifyRoundTrip(final int n, final BlockCipher2 blockCipher2, final CipherParameters2 cipherParameters2, final byte[] array, final byte[] array2) throws Exception {
        final byte[] array3 = new byte[array.length];
        BufferedCipherBase bufferedCipherBase = new BufferedBlockCipher(blockCipher2);
        bufferedCipherBase.init(true, cipherParameters2);
        // processBytes returns how many bytes it wrote, and doFinal writes the rest starting at
        // that offset.
        final int processBytes = bufferedCipherBase.processBytes(array, 0, array.length, array3, 0);
        bufferedCipherBase.doFinal(array3, processBytes);
        if (!this.areEqual(array2, array3)) {
            // The failure message carries the expected and actual bytes as encoded by ByteCodec4.
            this.fail(new StringBuilder().insert(0, StringDecoder.decode("")).append(new String(ByteCodec4.encodeToBytes(array2))).append(ParameterSpec.decodeString("")).append(new String(ByteCodec4.encodeToBytes(array3))).toString());
        }
        // Re-init switches to decryption and resets the buffer; the same output array is
        // overwritten by decrypting the expected bytes, which must give back the original input.
        bufferedCipherBase.init(false, cipherParameters2);
        final int processBytes2 = bufferedCipherBase.processBytes(array2, 0, array2.length, array3, 0);
        bufferedCipherBase.doFinal(array3, processBytes2);
        if (!this.areEqual(array, array3)) {
            this.fail(new StringBuilder().insert(0, StringDecoder.decode("")).append(new String(ByteCodec4.encodeToBytes(array))).append(ParameterSpec.decodeString("")).append(new String(ByteCodec4.encodeToBytes(array3))).toString());
        }
    }
    
    /**
     * Checks that the unpadded AES wrapper rejects a partial final block in both directions but
     * accepts an exact block.
     */
    private void verifyPaddingChecks() throws PdfException8 {
        final BufferedCipherBase bufferedCipherBase = new BufferedBlockCipher(new AesEngine());
        final KeyParameter cipherParam = new KeyParameter(new byte[bufferedCipherBase.getBlockSize()]);
        bufferedCipherBase.init(true, cipherParam);
        // The output array holds whatever one block of input can produce, enough for every
        // processBytes and doFinal call below.
        final byte[] array = new byte[bufferedCipherBase.getUpdateOutputSize(bufferedCipherBase.getBlockSize())];
        // One byte short of a block is left pending, so doFinal must throw DataLengthException;
        // reaching fail means no error was raised.
        bufferedCipherBase.processBytes(new byte[bufferedCipherBase.getBlockSize() - 1], 0, bufferedCipherBase.getBlockSize() - 1, array, 0);
        try {
            bufferedCipherBase.doFinal(array, 0);
            this.fail(StringDecoder.decode(""));
        }
        catch (DataLengthException ex) {}
        // init is called again to discard the rejected partial block before feeding a full one,
        // whose doFinal must not throw.
        bufferedCipherBase.init(true, cipherParam);
        bufferedCipherBase.processBytes(new byte[bufferedCipherBase.getBlockSize()], 0, bufferedCipherBase.getBlockSize(), array, 0);
        try {
            bufferedCipherBase.doFinal(array, 0);
        }
        catch (DataLengthException ex2) {
            this.fail(ParameterSpec.decodeString(""));
        }
        // The same two length checks are repeated for decryption.
        bufferedCipherBase.init(false, cipherParam);
        bufferedCipherBase.processBytes(new byte[bufferedCipherBase.getBlockSize() - 1], 0, bufferedCipherBase.getBlockSize() - 1, array, 0);
        try {
            bufferedCipherBase.doFinal(array, 0);
            this.fail(StringDecoder.decode(""));
        }
        catch (DataLengthException ex3) {}
        bufferedCipherBase.init(false, cipherParam);
        bufferedCipherBase.processBytes(new byte[bufferedCipherBase.getBlockSize()], 0, bufferedCipherBase.getBlockSize(), array, 0);
        try {
            bufferedCipherBase.doFinal(array, 0);
        }
        catch (DataLengthException ex4) {
            this.fail(ParameterSpec.decodeString(""));
        }
        // A mode wrapper must be rejected by the buffered cipher
        try {
            new BufferedBlockCipher(new CounterMode(new BlockCipherEngine()));
            this.fail(StringDecoder.decode(""));
        }
        catch (IllegalArgumentException ex5) {}
    }
    
    /**
     * Same check as verifyRoundTrip but through AltBufferedBlockCipher, so a case given to both
     * must pass under both wrappers.
     */
    private void verifyRoundTripAlt(final int n, final BlockCipher2 blockCipher2, final CipherParameters2 cipherParameters2, final byte[] array, final byte[] array2) throws Exception {
        final byte[] array3 = new byte[array.length];
        BufferedCipherBase bufferedCipherBase = new AltBufferedBlockCipher(blockCipher2);
        bufferedCipherBase.init(true, cipherParameters2);
        final int processBytes = bufferedCipherBase.processBytes(array, 0, array.length, array3, 0);
        bufferedCipherBase.doFinal(array3, processBytes);
        if (!this.areEqual(array2, array3)) {
            this.fail(new StringBuilder().insert(0, StringDecoder.decode("")).append(new String(ByteCodec4.encodeToBytes(array2))).append(ParameterSpec.decodeString("")).append(new String(ByteCodec4.encodeToBytes(array3))).toString());
        }
        bufferedCipherBase.init(false, cipherParameters2);
        final int processBytes2 = bufferedCipherBase.processBytes(array2, 0, array2.length, array3, 0);
        bufferedCipherBase.doFinal(array3, processBytes2);
        if (!this.areEqual(array, array3)) {
            this.fail(new StringBuilder().insert(0, StringDecoder.decode("")).append(new String(ByteCodec4.encodeToBytes(array))).append(ParameterSpec.decodeString("")).append(new String(ByteCodec4.encodeToBytes(array3))).toString());
        }
    }
    
    /**
     * runTest comes from CipherConfig and is given a new instance to run.
     */
    public static void main(final String[] array) {
        runTest(new CipherSelfTest4());
    }
    
    /**
     * Runs every vector case and then the padding checks; the first failure stops the run, because
     * fail is called from inside the checks.
     */
    @Override
    public void runTests() throws Exception {
        final byte[] array = new byte[0];
        final byte[] array2 = { 1, 2, 3, 4, 5, 6, 7, 8 };
        // Case one runs AES directly under the given key with no IV; cases two and three wrap an
        // engine in BlockCipherCore with the eight-byte IV array2.
        this.verifyRoundTrip(1, new AesEngine(), new KeyParameter(array), CipherSelfTest4.testVectorOne, CipherSelfTest4.testVectorThree);
        this.verifyRoundTrip(2, new BlockCipherCore(new AesEngine()), new CipherIvParams(new KeyParameter(array), array2), CipherSelfTest4.testVectorOne, CipherSelfTest4.testVectorFour);
        this.verifyRoundTrip(3, new BlockCipherCore(new BaseProvider()), new CipherIvParams(new KeyParameter(new byte[0]), array2), CipherSelfTest4.testVectorTwo, CipherSelfTest4.testVectorFive);
        // The first decoded value is the key shared by every later case; the rest pair off as
        // inputs and expected outputs.
        final byte[] encodeStringToBytes = ByteCodec4.encodeStringToBytes(StringDecoder.decode(""));
        final byte[] encodeStringToBytes2 = ByteCodec4.encodeStringToBytes(ParameterSpec.decodeString(""));
        final byte[] encodeStringToBytes3 = ByteCodec4.encodeStringToBytes(StringDecoder.decode(""));
        final byte[] encodeStringToBytes4 = ByteCodec4.encodeStringToBytes(ParameterSpec.decodeString(""));
        final byte[] encodeStringToBytes5 = ByteCodec4.encodeStringToBytes(StringDecoder.decode(""));
        final byte[] encodeStringToBytes6 = ByteCodec4.encodeStringToBytes(ParameterSpec.decodeString(""));
        final byte[] encodeStringToBytes6Out = ByteCodec4.encodeStringToBytes(StringDecoder.decode(""));
        // Cases four to six wrap BlockCipherEngine in BlockCipherCore with a 16-byte IV, each
        // pairing one input with its expected output.
        this.verifyRoundTrip(4, new BlockCipherCore(new BlockCipherEngine()), new CipherIvParams(new KeyParameter(encodeStringToBytes), new byte[16]), encodeStringToBytes2, encodeStringToBytes3);
        this.verifyRoundTrip(5, new BlockCipherCore(new BlockCipherEngine()), new CipherIvParams(new KeyParameter(encodeStringToBytes), new byte[16]), encodeStringToBytes4, encodeStringToBytes5);
        this.verifyRoundTrip(6, new BlockCipherCore(new BlockCipherEngine()), new CipherIvParams(new KeyParameter(encodeStringToBytes), new byte[16]), encodeStringToBytes6, encodeStringToBytes6Out);
        // The same three cases through the alternate wrapper expect the very same outputs, so both
        // wrappers must agree on these inputs.
        this.verifyRoundTripAlt(4, new BlockCipherCore(new BlockCipherEngine()), new CipherIvParams(new KeyParameter(encodeStringToBytes), new byte[16]), encodeStringToBytes2, encodeStringToBytes3);
        this.verifyRoundTripAlt(5, new BlockCipherCore(new BlockCipherEngine()), new CipherIvParams(new KeyParameter(encodeStringToBytes), new byte[16]), encodeStringToBytes4, encodeStringToBytes5);
        this.verifyRoundTripAlt(6, new BlockCipherCore(new BlockCipherEngine()), new CipherIvParams(new KeyParameter(encodeStringToBytes), new byte[16]), encodeStringToBytes6, encodeStringToBytes6Out);
        final byte[] encodeStringToBytes7 = ByteCodec4.encodeStringToBytes(ParameterSpec.decodeString(""));
        final byte[] encodeStringToBytes8 = ByteCodec4.encodeStringToBytes(StringDecoder.decode(""));
        final byte[] encodeStringToBytes9 = ByteCodec4.encodeStringToBytes(ParameterSpec.decodeString(""));
        final byte[] encodeStringToBytes10 = ByteCodec4.encodeStringToBytes(StringDecoder.decode(""));
        // Case seven expects encodeStringToBytes9 here but encodeStringToBytes8 through the
        // alternate wrapper, so the two wrappers differ on this input.
        this.verifyRoundTrip(7, new BlockCipherCore(new BlockCipherEngine()), new CipherIvParams(new KeyParameter(encodeStringToBytes), new byte[16]), encodeStringToBytes7, encodeStringToBytes9);
        // Case eight passes the input array itself as the IV, so its expected output
        // encodeStringToBytes10 depends on that IV.
        this.verifyRoundTrip(8, new BlockCipherCore(new BlockCipherEngine()), new CipherIvParams(new KeyParameter(encodeStringToBytes), encodeStringToBytes7), encodeStringToBytes7, encodeStringToBytes10);
        this.verifyRoundTripAlt(7, new BlockCipherCore(new BlockCipherEngine()), new CipherIvParams(new KeyParameter(encodeStringToBytes), new byte[16]), encodeStringToBytes7, encodeStringToBytes8);
        // Runs last, after every vector case has passed.
        this.verifyPaddingChecks();
    }
    
    @Override
    public String getTestName() {
        // The name is decoded at each call rather than stored.
        return ParameterSpec.decodeString("");
    }
    
    static {
        // Runs once when the class loads, so the vectors exist before main or runTests reads them.
        CipherSelfTest4.testVectorOne = ByteCodec4.encodeStringToBytes(ParameterSpec.decodeString(""));
        CipherSelfTest4.testVectorTwo = ByteCodec4.encodeStringToBytes(StringDecoder.decode(""));
        CipherSelfTest4.testVectorThree = ByteCodec4.encodeStringToBytes(ParameterSpec.decodeString(""));
        CipherSelfTest4.testVectorFour = ByteCodec4.encodeStringToBytes(StringDecoder.decode(""));
        CipherSelfTest4.testVectorFive = ByteCodec4.encodeStringToBytes(ParameterSpec.decodeString(""));
    }
}
