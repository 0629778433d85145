package com.spire.pdf.packages;

import java.io.IOException;

/**
 * A field of a TIFF image file directory as it is written: its tag, its field type, the number
 * of values and their bytes. Values of up to four bytes stand in the entry itself; longer ones
 * are written apart, and the entry holds their offset.
 */
public class DirectoryEntry {

    /** The most bytes a value may take to stand in the entry itself. */
    private static final int INLINE_LENGTH = 4;

    public final int tagId;
    public final CodecBase tagInfo;
    public final FixedWidthCodec fieldType;
    public final int count;
    public final String description;
    private byte[] bytes;
    private final TiffValueItem valueObject;

    public DirectoryEntry(CodecBase tagInfo, FixedWidthCodec fieldType, int count, byte[] bytes) {
        this.tagId = tagInfo.id;
        this.tagInfo = tagInfo;
        this.fieldType = fieldType;
        this.count = count;
        this.bytes = bytes;
        this.description = tagInfo.name;
        this.valueObject = isInline() ? null : new TiffValueItem(tagInfo.name, bytes);
    }

    /** An entry of one value of the tag's first field type, zero for now: an offset written later. */
    public static DirectoryEntry createEntry(CodecBase tagInfo, int byteOrder) throws PackageException {
        FixedWidthCodec type = tagInfo.codecs[0];
        return new DirectoryEntry(tagInfo, type, 1, type.writeValue(new int[] { 0 }, byteOrder));
    }

    /** An entry of the given tag holding one text, as the text field type writes it. */
    public static DirectoryEntry createText(int tag, int byteOrder, String value) throws PackageException {
        return create(tag, SignatureAttributes2.MESSAGE_DIGEST, byteOrder, value);
    }

    /** An entry of the given tag holding the values as rationals. */
    public static DirectoryEntry createRationals(int tag, int byteOrder, Double[] values) throws PackageException {
        return create(tag, SignatureAttributes2.SIGNATURE_POLICY, byteOrder, values);
    }

    private static DirectoryEntry create(int tag, FixedWidthCodec type, int byteOrder, Object value)
            throws PackageException {
        byte[] bytes = type.writeValue(value, byteOrder);
        CodecBase tagInfo = new CodecBase("GPS tag " + tag, tag, type, -1);
        return new DirectoryEntry(tagInfo, type, bytes.length / type.width, bytes);
    }

    /**
     * Replaces the value's bytes with others of the same length, as offsets are filled in once
     * the layout of the file is known.
     */
    public void setData(byte[] data) {
        if (data.length != bytes.length) {
            throw new IllegalArgumentException("The new value of " + description + " has another length.");
        }
        this.bytes = data;
        if (valueObject != null) {
            valueObject.setData(data);
        }
    }

    /** Whether the value stands in the entry itself. */
    public boolean isInline() {
        return bytes.length <= INLINE_LENGTH;
    }

    /** The value written apart from the entry, or null when it stands in the entry. */
    public TiffValueItem getValueObject() {
        return valueObject;
    }

    /** Writes the entry: tag, field type, count, then the value or its offset. */
    public void write(EndianOutputStream output) throws IOException, PackageException {
        output.writeInt16(tagId);
        output.writeInt16(fieldType.size);
        output.writeInt32(count);
        if (isInline()) {
            output.writeRaw(bytes);
            for (int i = bytes.length; i < INLINE_LENGTH; i++) {
                output.write(0);
            }
        } else {
            output.writeInt32(valueObject.getValue());
        }
    }
}
