package com.spire.pdf.packages;

/**
 * The ANSI X9.23 padding of a block cipher's last block: zero bytes and, in the last byte, the
 * number of bytes added.
 */
public class NullEngine implements CipherAlgorithm {
    @Override
    public String getAlgorithmName() {
        return CipherAlgorithmNames.decryptString("");
    }

    @Override
    public int addPadding(byte[] in, int inOff) {
        byte code = (byte) (in.length - inOff);
        while (inOff < in.length - 1) {
            in[inOff] = 0;
            inOff++;
        }
        in[inOff] = code;
        return code;
    }

    @Override
    public int padCount(byte[] in) throws PdfException8 {
        int count = in[in.length - 1] & 0xff;
        if (count > in.length) {
            throw new PdfException8(CipherAlgorithmNames.decryptString(""));
        }
        return count;
    }
}
