package com.spire.pdf.packages;

/**
 * The PKCS #7 padding of a block cipher's last block: every byte added holds the number of bytes
 * added, so a full block of padding is added when the data fills its last block exactly.
 */
public class DesEngine implements CipherAlgorithm {

    /**
     * Checks a decrypted last block, as {@link #padCount(byte[])} does.
     *
     * @throws PdfException8 if the block does not end in valid padding
     */
    public int init(byte[] block) throws PdfException8 {
        return padCount(block);
    }

    @Override
    public String getAlgorithmName() {
        return "PKCS7";
    }

    @Override
    public int addPadding(byte[] in, int inOff) {
        byte code = (byte) (in.length - inOff);
        while (inOff < in.length) {
            in[inOff] = code;
            inOff++;
        }
        return code;
    }

    @Override
    public int padCount(byte[] in) throws PdfException8 {
        int count = in[in.length - 1] & 0xff;
        byte countByte = (byte) count;
        // look at every byte, so the time taken does not tell where the padding went wrong
        boolean failed = count > in.length | count == 0;
        for (int i = 0; i < in.length; i++) {
            failed |= (in.length - i <= count) & (in[i] != countByte);
        }
        if (failed) {
            throw new PdfException8(CipherAlgorithmNames.decryptString(""));
        }
        return count;
    }
}
