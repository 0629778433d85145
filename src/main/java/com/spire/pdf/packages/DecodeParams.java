package com.spire.pdf.packages;

/**
 * How a run of compressed sample data is decoded: the compression mode (0 for PackBits run
 * lengths, which the decoder reads; any other it reports as not decoded), the depth of the
 * samples, and the compressed bytes.
 */
public class DecodeParams extends CloneableBase<DecodeParams> {
    public int mode;
    public int nestingDepth;
    public byte[] data;

    @Override
    public DecodeParams Clone() {
        DecodeParams copy = new DecodeParams();
        CloneTo(copy);
        return copy;
    }

    @Override
    public void CloneTo(DecodeParams target) {
        target.mode = mode;
        target.nestingDepth = nestingDepth;
        target.data = data;
    }
}
