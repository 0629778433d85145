package com.spire.pdf.packages;

/**
 * A JPEG frame: its start-of-frame marker, its size, its components and the largest
 * sampling factors among them. Also holds the way back to some hidden strings, which
 * stay hidden: that method hands back the text it is given, as it is.
 */
public class PartInfo {

    private byte marker;

    private PackedNibbleRecord[] components;

    private int width;

    private int height;

    private int maxHorizontalSampling;

    private int maxVerticalSampling;

    private int mcusPerLine;

    public PartInfo(byte marker, PackedNibbleRecord[] components) {
        this.marker = marker;
        this.components = components;
    }

    public static String decodeString(String value) {
        return value;
    }

    /** SOF2, SOF6, SOF10 and SOF14 start progressive frames. */
    public boolean isProgressive() {
        int code = marker & 0xff;
        return code == 0xc2 || code == 0xc6 || code == 0xca || code == 0xce;
    }

    public PackedNibbleRecord[] getComponents() {
        return components;
    }

    public PackedNibbleRecord[] getRecords() {
        return components;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getImageWidth() {
        return width;
    }

    public int getImageHeight() {
        return height;
    }

    public int getMaxHorizontalSampling() {
        return maxHorizontalSampling;
    }

    public void setMaxHorizontalSampling(int value) {
        this.maxHorizontalSampling = value;
    }

    public int getMaxVerticalSampling() {
        return maxVerticalSampling;
    }

    public void setMaxVerticalSampling(int value) {
        this.maxVerticalSampling = value;
    }

    public int getMaxHSampling() {
        return maxHorizontalSampling;
    }

    public int getMaxVSampling() {
        return maxVerticalSampling;
    }

    public void setComponentWidth(int value) {
        this.maxHorizontalSampling = value;
    }

    public void setComponentHeight(int value) {
        this.maxVerticalSampling = value;
    }

    public int getMcusPerLine() {
        return mcusPerLine;
    }

    public void setMcusPerLine(int value) {
        this.mcusPerLine = value;
    }
}
