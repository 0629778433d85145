package com.spire.pdf.packages;

/**
 * The pixel data of a bitmap locked in memory: its size, its pixel format code, the number of
 * bytes from one row to the next (negative for a bottom-up bitmap) and the address of the first
 * row.
 */
public class BlockOptions {
    private final int width;
    private final int height;
    private final int stride;
    private final int formatCode;
    private final LongWrapper scan0;

    public BlockOptions(int width, int height, int stride, int formatCode, LongWrapper scan0) {
        this.width = width;
        this.height = height;
        this.stride = stride;
        this.formatCode = formatCode;
        this.scan0 = scan0;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getStride() {
        return stride;
    }

    public int getFormatCode() {
        return formatCode;
    }

    /**
     * The address of the first row of pixels.
     */
    public LongWrapper getScan0() {
        return scan0;
    }

    public LongWrapper getDataPointer() {
        return scan0;
    }

    public LongWrapper getAddress() {
        return scan0;
    }

    public LongWrapper getBuffer() {
        return scan0;
    }

    /** A copy of the locked bytes: every row, stride bytes each, from the first row on. */
    public byte[] getBytes() {
        byte[] bytes = new byte[Math.abs(stride) * height];
        BufferAccess.readBytes(scan0, bytes, 0, bytes.length);
        return bytes;
    }

    /** The address of the first row of pixels, as a handle. */
    public IntPtr getOffset() {
        return new IntPtr(LongWrapper.toLongValue(scan0));
    }
}
