package com.spire.pdf.packages;

/**
 * Hands out the array a raster buffer keeps its samples in, as the buffer holds it (not copied):
 * the bytes, shorts, ints, floats or doubles of its first bank. A buffer of another kind has no
 * array to give.
 */
public final class DataBufferReader {

    private static final DataBufferReader INSTANCE = new DataBufferReader();

    private DataBufferReader() {
    }

    public static DataBufferReader getInstance() {
        return INSTANCE;
    }

    public Object getData(RasterBuffer buffer) {
        if (buffer instanceof ChunkedByteBuffer2) {
            return ((ChunkedByteBuffer2) buffer).getFirstChunk();
        }
        if (buffer instanceof ShortMatrix) {
            return ((ShortMatrix) buffer).getData();
        }
        if (buffer instanceof IntBandRaster) {
            return ((IntBandRaster) buffer).getFirstRow();
        }
        if (buffer instanceof FloatDataBuffer) {
            return ((FloatDataBuffer) buffer).getData();
        }
        if (buffer instanceof DoubleDataBuffer) {
            return ((DoubleDataBuffer) buffer).getData();
        }
        throw new IllegalArgumentException("no sample array in a " + (buffer == null ? "null buffer" : buffer.getClass().getName()));
    }
}
