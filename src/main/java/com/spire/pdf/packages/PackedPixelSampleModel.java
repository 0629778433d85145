/*
 * getSample and setSample turn a pixel position into an element offset and a bit shift within the
 * first bank. The data-element methods pass the pixel through them. The band argument is ignored,
 * since there is one band. The compatible model, the subset model and the data buffer are all
 * sized from the same bits per pixel and row stride.
 */
package com.spire.pdf.packages;

/**
 * The layout of one-band pixels of 1, 2 or 4 bits, several to a data element: row y starts at
 * element y * scanlineStride of the buffer's first bank, and the pixel at x takes the bits
 * (x * bits) within the row, the first pixel in the element's highest bits.
 */
public class PackedPixelSampleModel extends SampleModel {
    private final int bits;
    private final int elementBits;
    private final int scanlineStride;

    public PackedPixelSampleModel(int dataType, int w, int h, int bits) {
        // The default stride rounds the row's bits up to whole elements. For a width of 10, 4 bits
        // and 8-bit elements, that is (40 + 7) / 8 = 5 elements per row.
        this(dataType, w, h, bits, (w * bits + elementSize(dataType) - 1) / elementSize(dataType));
    }

    public PackedPixelSampleModel(int dataType, int w, int h, int bits, int scanlineStride) {
        super(dataType, w, h, 1);
        this.bits = bits;
        this.elementBits = elementSize(dataType);
        this.scanlineStride = scanlineStride;
    }

    /**
     * Only 8-, 16- and 32-bit element types are taken. Any other type throws
     * IllegalArgumentException while the model is being constructed.
     */
    private static int elementSize(int dataType) {
        switch (dataType) {
            case RasterBuffer.TYPE_UINT8:
                return 8;
            case RasterBuffer.TYPE_UINT16:
                return 16;
            case RasterBuffer.TYPE_INT32:
                return 32;
            default:
                throw new IllegalArgumentException("Unsupported data type " + dataType);
        }
    }

    @Override
    public int getNumDataElements() {
        return 1;
    }

    @Override
    public int getSample(int x, int y, int b, RasterBuffer data) {
        // For example, with 2 bits, 8-bit elements and x = 5: bit is 10, so the element is index 1
        // of the row. The shift is 8 - 2 - 2 = 4, so the pixel is bits 5 and 4 of that element.
        int bit = x * bits;
        int element = data.getSample(0, y * scanlineStride + bit / elementBits);
        int shift = elementBits - bits - bit % elementBits;
        // The unsigned shift keeps a set top bit of a 32-bit element from spreading as a sign, and
        // the mask keeps just the pixel's bits.
        return (element >>> shift) & ((1 << bits) - 1);
    }

    @Override
    public void setSample(int x, int y, int b, int s, RasterBuffer data) {
        int bit = x * bits;
        int offset = y * scanlineStride + bit / elementBits;
        int shift = elementBits - bits - bit % elementBits;
        // Read, modify, write: ~mask clears only this pixel's bits, so its neighbours in the
        // element are kept. Masking s drops its excess high bits, so with 2 bits a sample of 7 is
        // stored as 3.
        int mask = ((1 << bits) - 1) << shift;
        int element = data.getSample(0, offset);
        data.setSample(0, offset, (element & ~mask) | ((s << shift) & mask));
    }

    /** The pixel's value as a one-element array of the data type. */
    @Override
    public Object getDataElements(int x, int y, Object obj, RasterBuffer data) {
        int pixel = getSample(x, y, 0, data);
        switch (dataType) {
            case RasterBuffer.TYPE_UINT8: {
                // An array passed in is filled and returned. It must match the data type, or the
                // cast throws ClassCastException.
                byte[] out = obj == null ? new byte[1] : (byte[]) obj;
                out[0] = (byte) pixel;
                return out;
            }
            case RasterBuffer.TYPE_UINT16: {
                short[] out = obj == null ? new short[1] : (short[]) obj;
                out[0] = (short) pixel;
                return out;
            }
            default: {
                int[] out = obj == null ? new int[1] : (int[]) obj;
                out[0] = pixel;
                return out;
            }
        }
    }

    @Override
    public void setDataElements(int x, int y, Object obj, RasterBuffer data) {
        int pixel;
        if (obj instanceof byte[]) {
            // & 0xFF undoes the byte's sign extension, so a stored 0x80 gives 128, not -128. &
            // 0xFFFF does the same for short.
            pixel = ((byte[]) obj)[0] & 0xFF;
        } else if (obj instanceof short[]) {
            pixel = ((short[]) obj)[0] & 0xFFFF;
        } else {
            // Any other object is cast to int[], so an array of another type throws
            // ClassCastException.
            pixel = ((int[]) obj)[0];
        }
        setSample(x, y, 0, pixel, data);
    }

    @Override
    public int[] getSampleSizes() {
        return new int[]{bits};
    }

    @Override
    public int getSampleSize(int band) {
        return bits;
    }

    @Override
    public SampleModel createCompatibleSampleModel(int w, int h) {
        // The new model gets the default stride for its own width, not this model's stride.
        return new PackedPixelSampleModel(dataType, w, h, bits);
    }

    @Override
    public SampleModel createSubsetSampleModel(int[] bands) {
        // Only the band list {0} is accepted. Any other list, including an empty one, throws
        // IllegalArgumentException.
        if (bands.length != 1 || bands[0] != 0) {
            throw new IllegalArgumentException("One band only");
        }
        // The subset keeps this model's stride, so it reads the same buffer layout.
        return new PackedPixelSampleModel(dataType, width, height, bits, scanlineStride);
    }

    /** A buffer of one bank, a row of scanlineStride elements for each row of pixels. */
    @Override
    public RasterBuffer createDataBuffer() {
        // One element count covers every row, stride times height. A stride wider than the pixels
        // need leaves unused elements at each row's end.
        int size = scanlineStride * height;
        switch (dataType) {
            case RasterBuffer.TYPE_UINT8:
                return new ChunkedByteBuffer2(size, 1);
            case RasterBuffer.TYPE_UINT16:
                return new ShortMatrix(size, 1);
            default:
                return new IntBandRaster(size, 1);
        }
    }
}
