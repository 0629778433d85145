package com.spire.pdf.packages;

import java.util.Arrays;

/**
 * A buffered cipher as a stream of it reads and writes through it: each call hands back the bytes
 * the call gives out, whole blocks as they fill, and the last ones when the data ends.
 */
public class Name {

    private final BufferedCipherBase cipher;

    public Name(BufferedCipherBase cipher) {
        this.cipher = cipher;
    }

    /** The name of the cipher's algorithm. */
    public String getAlgorithmName() {
        return cipher.getCipher().getAlgorithmName();
    }

    /** Sets the cipher up to encrypt or to decrypt with the key. */
    public void init(boolean forEncryption, CipherParameters2 params) {
        cipher.init(forEncryption, params);
    }

    /** The size of the cipher's blocks; a stream reads its input in pieces of that size. */
    public int getBufferSize() {
        return cipher.getBlockSize();
    }

    /** The output of the given input, whole blocks only; the rest waits for more input. */
    public byte[] process(byte[] input, int offset, int length) {
        byte[] output = new byte[Math.max(0, cipher.getLastBlockOffset(length))];
        int written = cipher.processBytes(input, offset, length, output, 0);
        return written == output.length ? output : Arrays.copyOf(output, written);
    }

    /** The output of one more byte: a block when it fills one, else nothing. */
    public byte[] processByte(byte input) {
        byte[] output = new byte[cipher.getLastBlockOffset(1)];
        int written = cipher.processByte(input, output, 0);
        return written == output.length ? output : Arrays.copyOf(output, written);
    }

    /** The output of the last input and of what was waiting, after which the cipher is reset. */
    public byte[] finishDecode(byte[] input, int offset, int length) throws PdfException8 {
        byte[] output = new byte[cipher.getOutputSize(length)];
        int written = cipher.processBytes(input, offset, length, output, 0);
        written += cipher.doFinal(output, written);
        return Arrays.copyOf(output, written);
    }

    /** The output of what was waiting, after which the cipher is reset. */
    public byte[] finish() {
        byte[] output = new byte[cipher.getOutputSize(0)];
        try {
            return Arrays.copyOf(output, cipher.doFinal(output, 0));
        } catch (PdfException8 ex) {
            throw new CryptoException(ex.getMessage());
        }
    }
}
