package com.spire.pdf.packages;

/**
 * A JPEG frame: its start-of-frame marker, its size, its components and the largest
 * sampling factors among them. Also holds the way back to some hidden strings, which
 * stay hidden: that method hands back the text it is given, as it is.
 */
public class PartInfo {

    private byte marker;

    private byte precision;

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

    /**
     * Reads a start-of-frame segment after its marker: length, sample precision, height, width,
     * then for each component its id, sampling factors (high nibble horizontal, low vertical)
     * and quantization table.
     */
    public static PartInfo parse(ByteStreamReader reader, byte marker) {
        int[] value = {0};
        reader.readShort(value);
        reader.readUnsignedByte(value);
        byte precision = (byte) value[0];
        reader.readShort(value);
        int height = value[0];
        reader.readShort(value);
        int width = value[0];
        reader.readUnsignedByte(value);
        PackedNibbleRecord[] components = new PackedNibbleRecord[value[0]];
        for (int i = 0; i < components.length; i++) {
            PackedNibbleRecord component = new PackedNibbleRecord();
            reader.readUnsignedByte(value);
            component.setHeader((byte) value[0]);
            reader.readUnsignedByte(value);
            component.nibbles = (byte) value[0];
            reader.readUnsignedByte(value);
            component.setFlags((byte) value[0]);
            components[i] = component;
        }
        PartInfo frame = new PartInfo(marker, components);
        frame.precision = precision;
        frame.setHeight(height);
        frame.setWidth(width);
        return frame;
    }

    public byte getPrecision() {
        return precision;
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
