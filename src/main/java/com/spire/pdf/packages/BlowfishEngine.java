package com.spire.pdf.packages;

/**
 * The trailing bit complement padding of a block cipher's last block: the bytes added are all
 * ones where the last data bit is 0 and all zeros where it is 1, so the padding always differs
 * from the data's last bit.
 */
public class BlowfishEngine implements CipherAlgorithm {

    @Override
    public String getAlgorithmName() {
        return "TBC";
    }

    @Override
    public int addPadding(byte[] in, int inOff) {
        int added = in.length - inOff;
        byte last = inOff > 0 ? in[inOff - 1] : in[in.length - 1];
        byte code = (last & 0x01) == 0 ? (byte) 0xff : (byte) 0x00;
        while (inOff < in.length) {
            in[inOff] = code;
            inOff++;
        }
        return added;
    }

    @Override
    public int padCount(byte[] in) throws PdfException8 {
        byte code = in[in.length - 1];
        int index = in.length - 1;
        while (index > 0 && in[index - 1] == code) {
            index--;
        }
        return in.length - index;
    }
}
