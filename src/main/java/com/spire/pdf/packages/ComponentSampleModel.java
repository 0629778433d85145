/*
 * Maps a pixel coordinate and band to a bank and an element offset, and reads and writes samples
 * through that mapping. The constructor checks the strides, bank indices and band offsets, then
 * derives the bank count and the band count. getSample and setSample check bounds and go through
 * getOffset. The data-element methods loop over the bands and convert each sample to or from the
 * data type's element array. createDataBuffer sizes every bank for the last sample the layout can
 * reach.
 */
package com.spire.pdf.packages;

/**
 * The layout of pixels whose samples each take one data element: sample b of the pixel at
 * (x, y) lies in bank bankIndices[b] at y * scanlineStride + x * pixelStride + bandOffsets[b].
 * Interleaved layouts keep all bands in one bank side by side; banded ones give each band a
 * bank of its own.
 */
public abstract class ComponentSampleModel extends SampleModel {
    protected int[] bandOffsets;
    protected int[] bankIndices;
    protected int numBanks;
    protected int scanlineStride;
    protected int pixelStride;
    /** The data elements a pixel takes: one for each band. */
    protected int numDataElements;

    public ComponentSampleModel(int dataType, int w, int h, int pixelStride, int scanlineStride,
                                int[] bankIndices, int[] bandOffsets) {
        // The band count comes from bandOffsets.length; bankIndices must have the same length, or
        // the constructor throws.
        super(dataType, w, h, bandOffsets.length);
        if (pixelStride < 0 || scanlineStride < 0) {
            throw new IllegalArgumentException("Strides must not be negative.");
        }
        if (bankIndices.length != bandOffsets.length) {
            throw new IllegalArgumentException("Each band needs a bank and an offset.");
        }
        this.pixelStride = pixelStride;
        this.scanlineStride = scanlineStride;
        this.bankIndices = bankIndices.clone();
        this.bandOffsets = bandOffsets.clone();
        // numBanks is the largest bank index plus one, so gaps count: bank indices {0, 2} give
        // three banks, though bank 1 is never used.
        int maxBank = 0;
        for (int bank : this.bankIndices) {
            if (bank < 0) {
                throw new IllegalArgumentException("Bank indices must not be negative.");
            }
            maxBank = Math.max(maxBank, bank);
        }
        this.numBanks = maxBank + 1;
        this.numDataElements = bandOffsets.length;
    }

    /**
     * Returns a copy of the same offsets as getBandOffsets, so a caller cannot change the layout
     * through it.
     */
    public int[] getOffsets() {
        return bandOffsets.clone();
    }

    public int[] getBandOffsets() {
        return bandOffsets.clone();
    }

    public int[] getBankIndices() {
        return bankIndices.clone();
    }

    public int getScanlineStride() {
        return scanlineStride;
    }

    public int getPixelStride() {
        return pixelStride;
    }

    /** Where sample b of the pixel at (x, y) lies in its bank. */
    public int getOffset(int x, int y, int b) {
        // Example: width 10, pixelStride 3, scanlineStride 30, bandOffsets {0, 1, 2}: sample 2 of
        // pixel (4, 1) lies at 1*30 + 4*3 + 2 = 44.
        return y * scanlineStride + x * pixelStride + bandOffsets[b];
    }

    @Override
    public int getNumDataElements() {
        return numDataElements;
    }

    @Override
    public int[] getSampleSizes() {
        int[] sizes = new int[numBands];
        java.util.Arrays.fill(sizes, RasterBuffer.bitsForType(dataType));
        return sizes;
    }

    @Override
    public int getSampleSize(int band) {
        return RasterBuffer.bitsForType(dataType);
    }

    @Override
    public int getSample(int x, int y, int b, RasterBuffer data) {
        // checkBounds tests x and y only; a band outside the range fails on the array index
        // instead.
        checkBounds(x, y);
        return data.getSample(bankIndices[b], getOffset(x, y, b));
    }

    @Override
    public void setSample(int x, int y, int b, int s, RasterBuffer data) {
        checkBounds(x, y);
        data.setSample(bankIndices[b], getOffset(x, y, b), s);
    }

    /** The pixel's samples as an array of the data type's elements, filled into obj where one is given. */
    @Override
    public Object getDataElements(int x, int y, Object obj, RasterBuffer data) {
        checkBounds(x, y);
        switch (dataType) {
            case RasterBuffer.TYPE_UINT8: {
                // A given obj must be an array of the data type's element kind with at least
                // numBands entries.
                byte[] out = obj == null ? new byte[numBands] : (byte[]) obj;
                for (int b = 0; b < numBands; b++) {
                    out[b] = (byte) getSample(x, y, b, data);
                }
                return out;
            }
            case RasterBuffer.TYPE_UINT16:
            case RasterBuffer.TYPE_INT16: {
                short[] out = obj == null ? new short[numBands] : (short[]) obj;
                for (int b = 0; b < numBands; b++) {
                    out[b] = (short) getSample(x, y, b, data);
                }
                return out;
            }
            case RasterBuffer.TYPE_INT32: {
                int[] out = obj == null ? new int[numBands] : (int[]) obj;
                for (int b = 0; b < numBands; b++) {
                    out[b] = getSample(x, y, b, data);
                }
                return out;
            }
            case RasterBuffer.TYPE_FLOAT32: {
                float[] out = obj == null ? new float[numBands] : (float[]) obj;
                for (int b = 0; b < numBands; b++) {
                    // Samples arrive through getSample as ints, so the float and double arrays
                    // hold whole numbers.
                    out[b] = getSample(x, y, b, data);
                }
                return out;
            }
            case RasterBuffer.TYPE_FLOAT64: {
                double[] out = obj == null ? new double[numBands] : (double[]) obj;
                for (int b = 0; b < numBands; b++) {
                    out[b] = getSample(x, y, b, data);
                }
                return out;
            }
            default:
                throw new IllegalArgumentException("Unknown data type " + dataType);
        }
    }

    @Override
    public void setDataElements(int x, int y, Object obj, RasterBuffer data) {
        checkBounds(x, y);
        for (int b = 0; b < numBands; b++) {
            int s;
            switch (dataType) {
                case RasterBuffer.TYPE_UINT8:
                    // Masking reads UINT8 and UINT16 as unsigned, so byte -1 becomes 255; INT16
                    // keeps its sign.
                    s = ((byte[]) obj)[b] & 0xFF;
                    break;
                case RasterBuffer.TYPE_UINT16:
                    s = ((short[]) obj)[b] & 0xFFFF;
                    break;
                case RasterBuffer.TYPE_INT16:
                    s = ((short[]) obj)[b];
                    break;
                case RasterBuffer.TYPE_INT32:
                    s = ((int[]) obj)[b];
                    break;
                case RasterBuffer.TYPE_FLOAT32:
                    // Casting truncates toward zero: 2.7 is stored as 2.
                    s = (int) ((float[]) obj)[b];
                    break;
                case RasterBuffer.TYPE_FLOAT64:
                    s = (int) ((double[]) obj)[b];
                    break;
                default:
                    throw new IllegalArgumentException("Unknown data type " + dataType);
            }
            setSample(x, y, b, s, data);
        }
    }

    /** A buffer with a bank for each bank index, each large enough for the layout's last sample. */
    @Override
    public RasterBuffer createDataBuffer() {
        int maxOffset = 0;
        for (int offset : bandOffsets) {
            maxOffset = Math.max(maxOffset, offset);
        }
        // Example: width 10, height 5, pixelStride 3, scanlineStride 30, offsets {0, 1, 2} give
        // 30*4 + 3*9 + 2 + 1 = 150, one more than pixel (9, 4) band 2's offset 149.
        int size = scanlineStride * (height - 1) + pixelStride * (width - 1) + maxOffset + 1;
        switch (dataType) {
            case RasterBuffer.TYPE_UINT8:
                // The buffer class follows the data type, and each one is given size and numBanks.
                return new ChunkedByteBuffer2(size, numBanks);
            case RasterBuffer.TYPE_UINT16:
            case RasterBuffer.TYPE_INT16:
                return new ShortMatrix(size, numBanks);
            case RasterBuffer.TYPE_INT32:
                return new IntBandRaster(size, numBanks);
            case RasterBuffer.TYPE_FLOAT32:
                return new FloatDataBuffer(size, numBanks);
            case RasterBuffer.TYPE_FLOAT64:
                return new DoubleDataBuffer(size, numBanks);
            default:
                throw new IllegalArgumentException("Unknown data type " + dataType);
        }
    }

    private void checkBounds(int x, int y) {
        // Coordinates must lie in 0 to width-1 and 0 to height-1.
        if (x < 0 || y < 0 || x >= width || y >= height) {
            throw new ArrayIndexOutOfBoundsException("Coordinate out of bounds: " + x + ", " + y);
        }
    }
}
