package com.spire.pdf.packages;

/**
 * Holds a width, an offset and flags.
 */
public class SizedHeader {

    /**
     * The width.
     */
    private int width;

    /**
     * The offset.
     */
    private int offset;

    /**
     * The flags.
     */
    private int flags;

    /**
     * Creates a new instance with width 8, offset 0 and flags 0.
     */
    public SizedHeader() {
        setWidth(8);
        setOffset(0);
        setFlags(0);
    }

    /**
     * Gets the width.
     */
    public int getWidth() {
        return width;
    }

    /**
     * Gets the flags.
     */
    public int getFlags() {
        return flags;
    }

    /**
     * Gets the offset.
     */
    public int getOffset() {
        return offset;
    }

    /**
     * Sets the flags.
     *
     * @param value The flags.
     */
    public void setFlags(int value) {
        flags = value;
    }

    /**
     * Sets the offset.
     *
     * @param value The offset.
     */
    public void setOffset(int value) {
        offset = value;
    }

    /**
     * Sets the width.
     *
     * @param value The width.
     */
    public void setWidth(int value) {
        width = value;
    }

}
