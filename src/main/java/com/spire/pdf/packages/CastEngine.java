package com.spire.pdf.packages;

/**
 * The zero byte padding of a block cipher's last block: zero bytes to the block's end, none
 * where the data fills it. Data that ends in zero bytes loses them when the padding is removed.
 */
public class CastEngine implements CipherAlgorithm {

    @Override
    public String getAlgorithmName() {
        return "ZeroByte";
    }

    @Override
    public int addPadding(byte[] in, int inOff) {
        int added = in.length - inOff;
        while (inOff < in.length) {
            in[inOff] = 0;
            inOff++;
        }
        return added;
    }

    @Override
    public int padCount(byte[] in) throws PdfException8 {
        int count = in.length;
        while (count > 0 && in[count - 1] == 0) {
            count--;
        }
        return in.length - count;
    }
}
