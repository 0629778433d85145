package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * The ISO 10126-2 padding of a block cipher's last block: random bytes and, in the last byte,
 * the number of bytes added.
 */
public class Rc4Engine implements CipherAlgorithm {
    private SecureRandom random = new SecureRandom();

    @Override
    public String getAlgorithmName() {
        return CipherAlgorithmNames.decryptString("");
    }

    @Override
    public int addPadding(byte[] in, int inOff) {
        byte code = (byte) (in.length - inOff);
        while (inOff < in.length - 1) {
            in[inOff] = (byte) this.random.nextInt();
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
