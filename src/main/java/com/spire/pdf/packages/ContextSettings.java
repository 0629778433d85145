/*
 * Holds mutable settings exposed through plain getters and setters: a converter, a mode palette,
 * offset, length and count integers, a color transform table and an alpha channel buffer. Every
 * field starts unset (null or zero) until its setter is called.
 */
package com.spire.pdf.packages;

public class ContextSettings {
    private PixelFormat converter;
    private ColorPalette mode;
    private int offset;
    private int length;
    private int count;

    private ColorTransform table;

    private AlphaChannel buffer;

    public ContextSettings() {
    }

    public void setOffset(int value) {
        offset = value;
    }

    public void setConverter(PixelFormat con) {
        // Only the converter is guarded; a null here throws, so getConverter returns null only
        // when no setter call has happened yet.
        if (con == null)
            throw new NullValueException("value");
        converter = con;
    }

    public AlphaChannel getBuffer() {
        return buffer;
    }

    public void setCount(int value) {
        count = value;
    }

    public ColorTransform getTable() {
        return table;
    }

    public int getOffset() {
        return offset;
    }

    public PixelFormat getConverter() {
        return converter;
    }

    public int getLength() {
        return length;
    }

    public void setBuffer(AlphaChannel value) {
        buffer = value;
    }

    public void setLength(int value) {
        length = value;
    }

    public int getCount() {
        return count;
    }

    public ColorPalette getMode() {
        return mode;
    }

    public void setTable(ColorTransform value) {
        table = value;
    }

    public void setMode(ColorPalette value) {
        mode = value;
    }
}
