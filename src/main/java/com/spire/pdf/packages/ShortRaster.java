/*
 * Lays out pixels whose bands share one 8-, 16- or 32-bit element in a single-bank buffer. The
 * constructor turns each band's mask into a shift and a bit width. Every sample and element access
 * goes through offsetOf, which checks the coordinate and finds the pixel's element. Sample access
 * then masks and shifts within that element, while element access moves the whole packed value.
 */
package com.spire.pdf.packages;

/**
 * The layout of pixels whose samples are packed together into one data element: the pixel at
 * (x, y) is element y * scanlineStride + x of the buffer's first bank, and band b takes the bits
 * of bitMasks[b] within it.
 */
public class ShortRaster extends SampleModel {
    private final int[] bitMasks;
    private final int[] bitOffsets;
    private final int[] bitSizes;
    private final int scanlineStride;

    public ShortRaster(int dataType, int w, int h, int[] bitMasks) {
        // With no stride given, the stride equals the width, so rows follow each other with no
        // padding.
        this(dataType, w, h, w, bitMasks);
    }

    public ShortRaster(int dataType, int w, int h, int scanlineStride, int[] bitMasks) {
        super(dataType, w, h, bitMasks.length);
        // Any other data type is rejected before a field is set.
        if (dataType != RasterBuffer.TYPE_UINT8 && dataType != RasterBuffer.TYPE_UINT16
                && dataType != RasterBuffer.TYPE_INT32) {
            throw new IllegalArgumentException("Unsupported data type " + dataType);
        }
        // The masks are cloned, so later changes to the caller's array cannot change this layout.
        this.bitMasks = bitMasks.clone();
        this.scanlineStride = scanlineStride;
        this.bitOffsets = new int[numBands];
        this.bitSizes = new int[numBands];
        for (int b = 0; b < numBands; b++) {
            int mask = this.bitMasks[b];
            // A zero mask leaves offset and size at 0, so that band always reads 0 and writing it
            // leaves the element unchanged.
            if (mask != 0) {
                // For example, mask 0x0F00 gives offset 8 from its trailing zeros and size 4 from
                // its set bits.
                bitOffsets[b] = Integer.numberOfTrailingZeros(mask);
                bitSizes[b] = Integer.bitCount(mask);
            }
        }
    }

    /** The bit mask of each band. */
    public int[] getBitCounts() {
        return bitMasks.clone();
    }

    /** The bit offset of each band within a pixel's element. */
    public int[] getBitOffsets() {
        return bitOffsets.clone();
    }

    /** The number of bands packed into each pixel. */
    public int getNumElements() {
        return numBands;
    }

    public int getScanlineStride() {
        return scanlineStride;
    }

    private int offsetOf(int x, int y) {
        // The check is against the model's width and height, not the buffer's length, and fails
        // before the buffer is touched.
        if (x < 0 || y < 0 || x >= width || y >= height) {
            throw new ArrayIndexOutOfBoundsException("Coordinate out of bounds: " + x + ", " + y);
        }
        // With stride 10, pixel (3, 2) is element 23.
        return y * scanlineStride + x;
    }

    @Override
    public int getNumDataElements() {
        return 1;
    }

    @Override
    public int getSample(int x, int y, int b, RasterBuffer data) {
        int pixel = data.getSample(0, offsetOf(x, y));
        // Pixel 0x1A3C with mask 0x0F00 gives 0x0A00, shifted by 8 to 10; the unsigned shift keeps
        // a top-bit mask from sign-extending.
        return (pixel & bitMasks[b]) >>> bitOffsets[b];
    }

    @Override
    public void setSample(int x, int y, int b, int s, RasterBuffer data) {
        int offset = offsetOf(x, y);
        int pixel = data.getSample(0, offset);
        // The band's old bits are cleared, then the shifted sample is masked so an oversized value
        // cannot spill into other bands: s = 0x1F at offset 8 under mask 0x0F00 stores only
        // 0x0F00.
        pixel = (pixel & ~bitMasks[b]) | ((s << bitOffsets[b]) & bitMasks[b]);
        data.setSample(0, offset, pixel);
    }

    /** The packed pixel as a one-element array of the data type. */
    @Override
    public Object getDataElements(int x, int y, Object obj, RasterBuffer data) {
        int pixel = data.getSample(0, offsetOf(x, y));
        switch (dataType) {
            case RasterBuffer.TYPE_UINT8: {
                // A caller's array is reused when given; an array of another type fails the cast.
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
        switch (dataType) {
            case RasterBuffer.TYPE_UINT8:
                // Masking stops sign extension, so a byte 0xF0 stores 240 rather than -16.
                pixel = ((byte[]) obj)[0] & 0xFF;
                break;
            case RasterBuffer.TYPE_UINT16:
                pixel = ((short[]) obj)[0] & 0xFFFF;
                break;
            default:
                // The default branch serves TYPE_INT32, the only other type the constructor
                // accepts.
                pixel = ((int[]) obj)[0];
                break;
        }
        data.setSample(0, offsetOf(x, y), pixel);
    }

    @Override
    public int[] getSampleSizes() {
        return bitSizes.clone();
    }

    @Override
    public int getSampleSize(int band) {
        return bitSizes[band];
    }

    @Override
    public SampleModel createCompatibleSampleModel(int w, int h) {
        // The new model takes the new width as its stride rather than this model's stride.
        return new ShortRaster(dataType, w, h, bitMasks);
    }

    @Override
    public SampleModel createSubsetSampleModel(int[] bands) {
        // Bands are taken in the order given. Stride and size are kept, so the subset reads the
        // same buffer.
        int[] masks = new int[bands.length];
        for (int i = 0; i < bands.length; i++) {
            masks[i] = bitMasks[bands[i]];
        }
        return new ShortRaster(dataType, width, height, scanlineStride, masks);
    }

    /** A buffer of one bank, large enough for the last row. */
    @Override
    public RasterBuffer createDataBuffer() {
        // Width 8, height 3 and stride 10 give 28 elements, since the last row needs only its
        // width.
        int size = scanlineStride * (height - 1) + width;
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
