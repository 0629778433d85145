/*
 * Self-test run through CipherConfig.runTest. It checks TwoPassCipher over AesEngine and
 * CipherKeySpec by encrypting a known plaintext with a supplied SecureRandom, comparing the result
 * with the expected bytes, and decrypting the expected bytes back. runPaddingChecks builds
 * ciphertexts by encrypting buffers in place with a raw BlockCipherCore. It then requires the
 * decrypting TwoPassCipher to reject each one with a PdfException8 carrying one exact message. The
 * last checks require a doFinal before init, or processBytes in decrypt mode, to throw
 * IllegalStateException, and a half-block doFinal to throw PdfException8.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class CipherSelfTest2
        extends CipherConfig {
    /**
     * Both generators receive this test instance; round 1 encrypts with primaryRandom and round 2
     * with secondaryRandom.
     */
    public SecureRandom primaryRandom = new PatternRandom(this);
    public SecureRandom secondaryRandom = new AlternateRandom(this);

    private void runPaddingChecks()
            throws PdfException8 {
        byte[] key = ByteCodec4.encodeStringToBytes(StringDecoderB6.decode(""));
        byte[] iv = ByteCodec4.encodeStringToBytes(AltStringDecoder.decode(""));

        // One decrypting cipher is initialized here and then used for all four rejection checks in
        // this method.
        ByteTransform cipher = new TwoPassCipher(new AesEngine());
        cipher.init(false, new ParametersWithIV(new KeyParameter(key), iv));

        byte[] data = ByteCodec4.encodeStringToBytes(StringDecoderB6.decode(""));

        // Overwrites data in place, so the bytes passed to doFinal are raw block-cipher output
        // rather than output of TwoPassCipher.
        encryptBlocks(key, iv, data);

        // The check passes only if doFinal throws PdfException8 with exactly the expected message;
        // returning normally or throwing with another message calls fail.
        try {
            cipher.doFinal(data, 0, data.length);

            fail(AltStringDecoder.decode(""));
        } catch (PdfException8 e) {
            if (!e.getMessage().equals(StringDecoderB6.decode(""))) {
                fail(AltStringDecoder.decode(""));
            }
        }

        checkDecryptWithPadding(key, iv, ByteCodec4.encodeStringToBytes(StringDecoderB6.decode("")), cipher);

        checkDecryptWithPadding(key, iv, ByteCodec4.encodeStringToBytes(AltStringDecoder.decode("")), cipher);

        checkDecryptWithPadding(key, iv, ByteCodec4.encodeStringToBytes(StringDecoderB6.decode("")), cipher);
    }

    /**
     * Same check as the first case in runPaddingChecks, applied to a different buffer with the
     * caller's cipher.
     */
    private void checkDecryptWithPadding(byte[] key, byte[] iv, byte[] data, ByteTransform cipher) {
        encryptBlocks(key, iv, data);
        try {
            cipher.doFinal(data, 0, data.length);

            fail(AltStringDecoder.decode(""));
        } catch (PdfException8 e) {
            if (!e.getMessage().equals(StringDecoderB6.decode(""))) {
                fail(AltStringDecoder.decode(""));
            }
        }
    }

    /**
     * Runs the block cipher over the buffer twice, both passes in place. Each pass handles the
     * block at offset 0 and then moves in steps of 8 bytes while the step end is below the length,
     * so a 16-byte buffer is processed at offsets 0 and 8.
     */
    private void encryptBlocks(byte[] key, byte[] iv, byte[] data) {
        BlockCipher2 cipher = new BlockCipherCore(new AesEngine());
        cipher.init(true, new ParametersWithIV(new KeyParameter(key), iv));

        int next1 = 0;
        int offset1 = 0;
        while (next1 < data.length) {
            next1 = offset1 + 8;
            cipher.processBlock(data, offset1, data, offset1);
            offset1 = next1;
        }

        next1 = 0;
        offset1 = 0;
        while (next1 < data.length) {
            next1 = offset1 + 8;
            cipher.processBlock(data, offset1, data, offset1);
            offset1 = next1;
        }
    }

    public static void main(String[] args) {
        runTest(new CipherSelfTest2());
    }

    /**
     * Encrypts with processBytes and compares against expected, then decrypts expected with
     * doFinal and compares against plain; each failure message includes roundNo and both arrays
     * encoded by ByteCodec4.
     */
    private void runRoundTrip(int roundNo, BlockCipher2 engine, byte[] key, byte[] iv, SecureRandom random, byte[] plain, byte[] expected)
            throws Exception {
        ByteTransform cipher = new TwoPassCipher(engine);

        // The SecureRandom is passed, wrapped in CipherParams, only for encryption; the decrypt
        // init at 257 uses bare key and IV parameters.
        cipher.init(true, new CipherParams(new ParametersWithIV(new KeyParameter(key), iv), random));

        byte[] encrypted = cipher.processBytes(plain, 0, plain.length);
        if (!ArrayUtils.areEqual(encrypted, expected)) {
            fail(new StringBuilder().insert(0, StringDecoderB6.decode("")).append(roundNo).append(AltStringDecoder.decode("")).append(new String(ByteCodec4.encodeToBytes(expected))).append(StringDecoderB6.decode("")).append(new String(ByteCodec4.encodeToBytes(encrypted))).toString());
        }

        cipher.init(false, new ParametersWithIV(new KeyParameter(key), iv));

        byte[] decrypted = cipher.doFinal(expected, 0, expected.length);
        if (!ArrayUtils.areEqual(decrypted, plain)) {
            fail(new StringBuilder().insert(0, AltStringDecoder.decode("")).append(roundNo).append(StringDecoderB6.decode("")).append(new String(ByteCodec4.encodeToBytes(plain))).append(AltStringDecoder.decode("")).append(new String(ByteCodec4.encodeToBytes(decrypted))).toString());
        }
    }

    @Override
    public void performTests()
            throws Exception {
        runRoundTrip(1, new AesEngine(), ByteCodec4.encodeStringToBytes(StringDecoderB6.decode("")), ByteCodec4.encodeStringToBytes(AltStringDecoder.decode("")), this.primaryRandom, ByteCodec4.encodeStringToBytes(StringDecoderB6.decode("")), ByteCodec4.encodeStringToBytes(AltStringDecoder.decode("")));

        runRoundTrip(2, new CipherKeySpec(), ByteCodec4.encodeStringToBytes(StringDecoderB6.decode("")), ByteCodec4.encodeStringToBytes(AltStringDecoder.decode("")), this.secondaryRandom, ByteCodec4.encodeStringToBytes(StringDecoderB6.decode("")), ByteCodec4.encodeStringToBytes(AltStringDecoder.decode("")));

        runPaddingChecks();

        // Zero key and IV on a single 16-byte buffer; only the exception type matters in these
        // state checks.
        ByteTransform cipher = new TwoPassCipher(new AesEngine());
        ParametersWithIV params = new ParametersWithIV(new KeyParameter(new byte[16]), new byte[16]);
        byte[] buffer = new byte[16];
        try {
            cipher.init(true, params);

            // Encrypt-mode doFinal must throw IllegalStateException; a PdfException8 is reported
            // through failWithCause with the exception attached.
            cipher.doFinal(buffer, 0, buffer.length);

            fail(StringDecoderB6.decode(""));
        } catch (IllegalStateException e) {
        } catch (PdfException8 e) {
            failWithCause(new StringBuilder().insert(0, AltStringDecoder.decode("")).append(e).toString(), e);
        }

        try {
            cipher.init(false, params);

            // processBytes after a decrypt init must throw IllegalStateException.
            cipher.processBytes(buffer, 0, buffer.length);

            fail(StringDecoderB6.decode(""));
        } catch (IllegalStateException e) {
        }

        try {
            cipher.init(false, params);
            // Decrypting only 8 of the 16 bytes must throw PdfException8.
            cipher.doFinal(buffer, 0, buffer.length / 2);

            fail(AltStringDecoder.decode(""));
        } catch (PdfException8 e) {
        }
    }

    @Override
    public String getName() {
        return AltStringDecoder.decode("");
    }
}
