package com.spire.pdf.packages;

/**
 * The ISO/IEC 7816-4 padding of a block cipher's last block: a single 0x80 byte and then zero
 * bytes to the block's end, so a full block of padding is added when the data fills its last
 * block exactly.
 */
public class TwofishEngine implements CipherAlgorithm {

    @Override
    public String getAlgorithmName() {
        return "ISO7816-4";
    }

    @Override
    public int addPadding(byte[] in, int inOff) {
        int added = in.length - inOff;
        in[inOff] = (byte) 0x80;
        inOff++;
        while (inOff < in.length) {
            in[inOff] = 0;
            inOff++;
        }
        return added;
    }

    @Override
    public int padCount(byte[] in) throws PdfException8 {
        int count = in.length - 1;
        while (count > 0 && in[count] == 0) {
            count--;
        }
        if (in[count] != (byte) 0x80) {
            throw new PdfException8(CipherAlgorithmNames.decryptString(""));
        }
        return in.length - count;
    }
}
