package com.spire.pdf.packages;

/**
 * A buffer of unsigned 16-bit samples in one bank: each sample reads back as 0..65535.
 */
public final class ShortRaster2 extends RasterBuffer {
    private final short[] data;

    public ShortRaster2(int size) {
        this(new short[size], size);
    }

    public ShortRaster2(short[] data, int size) {
        super(RasterBuffer.TYPE_UINT16, size);
        this.data = data;
    }

    @Override
    public int getSample(int bank, int offset) {
        return data[samples[bank] + offset] & 0xFFFF;
    }

    @Override
    public void setSample(int bank, int offset, int value) {
        data[samples[bank] + offset] = (short) value;
        resumeNotify();
    }
}
