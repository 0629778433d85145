package com.spire.pdf.packages;

/**
 * One scan of a progressive JPEG: the components it codes, the band of coefficients from
 * spectralStart to spectralEnd, the bit positions of successive approximation (the high one of
 * the previous scan, the low one that this scan shifts by), and the size of its MCU in blocks.
 * The static lookups return the library's hidden strings as they are: they stay hidden.
 */
public class BlockGroup {
    /** The indexes of the frame's components that the scan codes. */
    public int[] components;

    public byte spectralStart;

    public byte spectralEnd;

    private int successiveHigh;

    private int pointTransform;

    private int mcuWidth;

    private int mcuHeight;

    private int[] mcuComponents;

    public BlockGroup() {
    }

    public BlockGroup(byte spectralStart, byte spectralEnd, int successiveHigh, int pointTransform,
            int componentCount) {
        this(spectralStart, spectralEnd, successiveHigh, pointTransform, new int[componentCount]);
    }

    public BlockGroup(byte spectralStart, byte spectralEnd, int successiveHigh, int pointTransform,
            int[] components) {
        this.spectralStart = spectralStart;
        this.spectralEnd = spectralEnd;
        this.successiveHigh = successiveHigh;
        this.pointTransform = pointTransform;
        this.components = components;
    }

    public int getSuccessiveHigh() {
        return successiveHigh;
    }

    /**
     * The low bit position of successive approximation: how far the coefficients are shifted.
     */
    public int getPointTransform() {
        return pointTransform;
    }

    public int getMcuWidth() {
        return mcuWidth;
    }

    public void setMcuWidth(int mcuWidth) {
        this.mcuWidth = mcuWidth;
    }

    public int getMcuHeight() {
        return mcuHeight;
    }

    public void setMcuHeight(int mcuHeight) {
        this.mcuHeight = mcuHeight;
    }

    /**
     * For each block of the MCU, the index of the component it belongs to.
     */
    public int[] getMcuComponents() {
        return mcuComponents;
    }

    public void setMcuComponents(int[] mcuComponents) {
        this.mcuComponents = mcuComponents;
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }
}
