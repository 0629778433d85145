/*
 * Holds the IHDR fields as plain ints and moves them to and from a 13-byte record: getRecord packs
 * them, readFrom unpacks the same offsets, and copyFrom copies them field by field from another
 * chunk of this class. The setters check nothing, so any range the PNG format sets on these values
 * is left to the caller.
 */
package com.spire.pdf.packages;

/**
 * The PNG image header chunk (IHDR): the image's width and height, bit depth, colour type and
 * its compression, filter and interlace methods, as thirteen bytes that start the file's chunks.
 */
public class ImageHeaderChunk extends AbstractNamedObject {
    public static final String TYPE = "IHDR";

    private int width;
    private int height;
    private int bitDepth;
    private int colorType;
    private int compressionMethod;
    private int filterMethod;
    private int interlaceMethod;

    public ImageHeaderChunk(ImageLayout layout) {
        super(TYPE, layout);
    }

    @Override
    public ObjectType2 getValueNode() {
        return ObjectType2.NA;
    }

    @Override
    public ChecksumBlock getRecord() {
        // The record is 13 bytes: width at 0 and height at 4, four bytes each, then one byte each
        // for bit depth, colour type, compression, filter and interlace at 8 to 12; readFrom reads
        // back the very same offsets.
        ChecksumBlock record = newRecord(13, true);
        PngStreamUtils.intToBytesAt(this.width, record.data, 0);
        PngStreamUtils.intToBytesAt(this.height, record.data, 4);
        // Each byte field keeps only the low eight bits of its int, so these values are expected
        // to lie in 0 to 255.
        record.data[8] = (byte) this.bitDepth;
        record.data[9] = (byte) this.colorType;
        record.data[10] = (byte) this.compressionMethod;
        record.data[11] = (byte) this.filterMethod;
        record.data[12] = (byte) this.interlaceMethod;
        return record;
    }

    @Override
    public void readFrom(ChecksumBlock record) {
        this.width = PngStreamUtils.readIntAt(record.data, 0);
        this.height = PngStreamUtils.readIntAt(record.data, 4);
        // The mask reads each byte as unsigned: a stored 0xFF would be -1 as a Java byte and comes
        // back as 255.
        this.bitDepth = record.data[8] & 0xFF;
        this.colorType = record.data[9] & 0xFF;
        this.compressionMethod = record.data[10] & 0xFF;
        this.filterMethod = record.data[11] & 0xFF;
        this.interlaceMethod = record.data[12] & 0xFF;
    }

    @Override
    public void copyFrom(RegisteredElement property) {
        // The cast means only another ImageHeaderChunk can be copied from; any other element
        // throws ClassCastException.
        ImageHeaderChunk other = (ImageHeaderChunk) property;
        this.width = other.width;
        this.height = other.height;
        this.bitDepth = other.bitDepth;
        this.colorType = other.colorType;
        this.compressionMethod = other.compressionMethod;
        this.filterMethod = other.filterMethod;
        this.interlaceMethod = other.interlaceMethod;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getBitDepth() {
        return this.bitDepth;
    }

    public void setBitDepth(int bitDepth) {
        this.bitDepth = bitDepth;
    }

    /** The colour type: 1 palette, 2 colour and 4 alpha, added. */
    public int getColorType() {
        return this.colorType;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public int getCompressionMethod() {
        return this.compressionMethod;
    }

    public void setCompressionMethod(int compressionMethod) {
        this.compressionMethod = compressionMethod;
    }

    public int getFilterMethod() {
        return this.filterMethod;
    }

    public void setFilterMethod(int filterMethod) {
        this.filterMethod = filterMethod;
    }

    /** The interlace method: 0 none, 1 Adam7. */
    public int getInterlaceMethod() {
        return this.interlaceMethod;
    }

    public void setInterlaceMethod(int interlaceMethod) {
        this.interlaceMethod = interlaceMethod;
    }
}
