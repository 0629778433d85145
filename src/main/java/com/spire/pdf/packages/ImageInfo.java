/*
 * Holds what is known about one image in two separate groups. One ties the image to its owning
 * Image and FontTableHeader data, with an optional RawHeader descriptor from which colour, sample
 * and bit-depth figures are derived, plus a mutable index and inverted flag. The other is a flat
 * set of header values that only the long constructor fills and dump prints. That constructor
 * leaves owner, data and descriptor null, so getMaxColors, getMaxSamples and getBitDepth then
 * return -1 and isLowBitDepth returns false.
 */
package com.spire.pdf.packages;

public class ImageInfo {
    private final Image owner;

    private final FontTableHeader data;

    /**
     * May stay null: only the three-argument constructor and setDescriptor set it.
     */
    private RawHeader descriptor;

    /**
     * Stays -1 until setIndex is called.
     */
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

    // What an image file's header tells, as an image codec reports it and dump writes it out.
    private String description;
    private int bitsPerPixel;
    private java.util.List metadata;
    private Object pixelFormat;
    private String colorSpace;
    private int height;
    private String mimeType;
    private int imageCount;
    private int horizontalUnits;
    private float verticalResolution;
    private int verticalUnits;
    private float horizontalResolution;
    private int width;
    private boolean progressive;
    private boolean transparent;
    private boolean usesPalette;
    private int componentCount;
    private String compression;

    public ImageInfo(String description, int bitsPerPixel, java.util.List metadata, Object pixelFormat,
            String colorSpace, int height, String mimeType, int imageCount, int horizontalUnits,
            float verticalResolution, int verticalUnits, float horizontalResolution, int width,
            boolean progressive, boolean transparent, boolean usesPalette, int componentCount, String compression) {
        // Owner and data are final, so this constructor must give them a value; header-only
        // objects get null.
        this.owner = null;
        this.data = null;
        this.description = description;
        this.bitsPerPixel = bitsPerPixel;
        this.metadata = metadata;
        this.pixelFormat = pixelFormat;
        this.colorSpace = colorSpace;
        this.height = height;
        this.mimeType = mimeType;
        this.imageCount = imageCount;
        this.horizontalUnits = horizontalUnits;
        this.verticalResolution = verticalResolution;
        this.verticalUnits = verticalUnits;
        this.horizontalResolution = horizontalResolution;
        this.width = width;
        this.progressive = progressive;
        this.transparent = transparent;
        this.usesPalette = usesPalette;
        this.componentCount = componentCount;
        this.compression = compression;
    }

    /** Writes what the header tells, one value a line, each line led by the prefix. */
    public void dump(java.io.PrintWriter out, String prefix) {
        // Values print through string concatenation, so a string field that was never given a
        // value shows as null rather than failing.
        out.println(prefix + "Format: " + this.description);
        out.println(prefix + "Mime type: " + this.mimeType);
        out.println(prefix + "Pixel format: " + this.pixelFormat);
        out.println(prefix + "Colour space: " + this.colorSpace);
        out.println(prefix + "Width: " + this.width);
        out.println(prefix + "Height: " + this.height);
        out.println(prefix + "Bits per pixel: " + this.bitsPerPixel);
        out.println(prefix + "Components: " + this.componentCount);
        out.println(prefix + "Images: " + this.imageCount);
        out.println(prefix + "Horizontal resolution: " + this.horizontalResolution + " (" + this.horizontalUnits + ")");
        out.println(prefix + "Vertical resolution: " + this.verticalResolution + " (" + this.verticalUnits + ")");
        out.println(prefix + "Progressive: " + this.progressive);
        out.println(prefix + "Transparent: " + this.transparent);
        out.println(prefix + "Uses palette: " + this.usesPalette);
        out.println(prefix + "Compression: " + this.compression);
        // A null metadata list adds no lines; otherwise each item is printed on its own line
        // through its string form.
        if (this.metadata != null) {
            for (Object item : this.metadata) {
                out.println(prefix + item);
            }
        }
    }

    public int getMaxColors() {
        // A typeB of 0 is read as 256, so 0 gives 256 and 16 gives 16; without a descriptor the
        // result is -1.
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
        // Same rule as getMaxColors, applied to typeA.
        return descriptor == null ? -1 : descriptor.typeA == 0 ? 256 : descriptor.typeA;
    }

    public FontTableHeader getData() {
        return data;
    }

    public int getBitDepth() {
        return descriptor == null ? -1 : descriptor.shortB;
    }

    public boolean isLowBitDepth() {
        // Depths of 8 or less count as low; without a descriptor the answer is false.
        return descriptor != null && descriptor.shortB <= 8;
    }

    public RawHeader getDescriptor() {
        return descriptor;
    }

    public int getPaletteSize() {
        // Needs a descriptor, since shortB is read without a null check. A depth of 32 is capped
        // at 24, giving 1 << 24 = 16777216 entries; a depth of 8 gives 256, and a stored -1 gives
        // -1.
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
