/*
 * Lets doFinal use a chosen padding scheme and hands over to PaddedBlockCipher when none is given.
 * It works on the inherited buf, bufOff, forEncryption and cipher, so it must follow the calls
 * that fill buf, and it always calls reset() at the end, even when it throws.
 */
package com.spire.pdf.packages;

/**
 * A block cipher run over data of any length whose last block is padded: by default with
 * the pad length repeated (as {@link PaddedBlockCipher} does), else by the padding given.
 */
public class BlockCipherMode extends PaddedBlockCipher {

    private final CipherAlgorithm padding;

    public BlockCipherMode(BlockCipher2 cipher) {
        this(cipher, null);
    }

    public BlockCipherMode(BlockCipher2 cipher, CipherAlgorithm padding) {
        super(cipher);
        this.padding = padding;
    }

    @Override
    public int doFinal(byte[] out, int outOff) throws DataLengthException, IllegalStateException, PdfException8 {
        if (padding == null) {
            return super.doFinal(out, outOff);
        }
        int blockSize = cipher.getBlockSize();
        int written = 0;
        try {
            if (forEncryption) {
                // A full buffer goes out as one block first and a whole padding block follows, so
                // two blocks of room are needed; for 16-byte blocks, out.length must be at least
                // outOff + 32.
                if (bufOff == blockSize) {
                    if (outOff + 2 * blockSize > out.length) {
                        throw new DataLengthException(Integer.toString(out.length));
                    }
                    written = cipher.processBlock(buf, 0, out, outOff);
                    bufOff = 0;
                }
                padding.addPadding(buf, bufOff);
                written += cipher.processBlock(buf, 0, out, outOff + written);
            } else {
                if (bufOff != blockSize) {
                    throw new DataLengthException(Integer.toString(bufOff));
                }
                // Decrypts in place, then drops the trailing pad bytes that the padding counts, so
                // only the message is copied out.
                written = cipher.processBlock(buf, 0, buf, 0);
                written -= padding.padCount(buf);
                System.arraycopy(buf, 0, out, outOff, written);
            }
            return written;
        } finally {
            reset();
        }
    }
}
