package com.spire.pdf.packages;

public class ImageInfo {
    private final Image owner;

    private final FontTableHeader data;

    private RawHeader descriptor;

    private int index = -1;

    private boolean inverted = false;

    public ImageInfo(Image p, FontTableHeader data) {
        this.owner = p;
        this.data = data;
    }

    public ImageInfo(Image owner, FontTableHeader data, RawHeader descriptor) {
        this.owner = owner;
        this.data = data;
        this.descriptor = descriptor;
    }

    public int getMaxColors() {
        return descriptor == null ? -1 : descriptor.typeB == 0 ? 256 : descriptor.typeB;
    }

    public boolean isInverted() {
        return inverted;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Image getOwner() {
        return owner;
    }

    public int getIndex() {
        return index;
    }

    public int getMaxSamples() {
        return descriptor == null ? -1 : descriptor.typeA == 0 ? 256 : descriptor.typeA;
    }

    public FontTableHeader getData() {
        return data;
    }

    public int getBitDepth() {
        return descriptor == null ? -1 : descriptor.shortB;
    }

    public boolean isLowBitDepth() {
        return descriptor != null && descriptor.shortB <= 8;
    }

    public RawHeader getDescriptor() {
        return descriptor;
    }

    public int getPaletteSize() {
        final int MAX_SIZE = 24;

        int bitdepth = descriptor.shortB == 32 ? MAX_SIZE : descriptor.shortB;
        return bitdepth != -1 ? 1 << bitdepth : -1;
    }

    public void setInverted(boolean b) {
        this.inverted = b;
    }

    public void setDescriptor(RawHeader descriptor) {
        this.descriptor = descriptor;
    }
}
