package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * The ANSI X9.23 padding of a block cipher's last block: random bytes (zeros when no random
 * source is given) and, in the last byte, the number of bytes added.
 */
public class NullEngine implements CipherAlgorithm {
    private SecureRandom random;

    @Override
    public String getAlgorithmName() {
        return CipherAlgorithmNames.decryptString("");
    }

    @Override
    public int addPadding(byte[] in, int inOff) {
        byte code = (byte) (in.length - inOff);
        while (inOff < in.length - 1) {
            in[inOff] = this.random == null ? 0 : (byte) this.random.nextInt();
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
