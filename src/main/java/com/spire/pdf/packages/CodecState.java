package com.spire.pdf.packages;

import java.io.IOException;
import java.lang.reflect.Array;

/**
 * One entry of an image file directory: the tag it stands under, the type and number of its
 * values, and the values themselves. Up to four bytes of values stand in the entry itself; longer
 * values stand elsewhere in the file, at the offset the entry gives, and are read from there.
 * The codecs read the entry under several names; each name holds the same value.
 */
public class CodecState {

    /** The tag of the entry (also read as its context and its owner). */
    public final CodecBase tag;
    public final CodecBase context;
    public final CodecBase owner;

    /** The number of the tag. */
    public final int code;

    /** The number of the field type of the values. */
    public final int type;

    /** The codec of the field type (also read as the entry's codec). */
    public final FixedWidthCodec fieldType;
    public final FixedWidthCodec codec;

    /** The number of values (also read as the value and element count). */
    public final int count;
    public final int valueCount;
    public final int elementSize;

    /** The four value bytes of the entry itself (also read as its offset and inline value). */
    public final byte[] value;
    public final byte[] offset;
    public final byte[] inlineValue;
    public final byte[] inlineBuffer;

    /** The byte order the values are written in (also read as the mode and the flags). */
    public final int byteOrder;
    public final int mode;
    public final int flags;

    /** Where in the file the values stand when they do not fit in the entry. */
    private final long valueOffset;

    /** The values read from the file when they do not fit in the entry. */
    public byte[] externalBuffer;

    public CodecState(CodecBase tag, int type, FixedWidthCodec fieldType, int count, long valueOffset,
                      byte[] valueBytes, int byteOrder) {
        this.tag = tag;
        this.context = tag;
        this.owner = tag;
        this.code = tag.id;
        this.type = type;
        this.fieldType = fieldType;
        this.codec = fieldType;
        this.count = count;
        this.valueCount = count;
        this.elementSize = count;
        this.value = valueBytes;
        this.offset = valueBytes;
        this.inlineValue = valueBytes;
        this.inlineBuffer = valueBytes;
        this.byteOrder = byteOrder;
        this.mode = byteOrder;
        this.flags = byteOrder;
        this.valueOffset = valueOffset;
    }

    /** The length of the values in bytes. */
    public int getValueLength() {
        return fieldType.width * count;
    }

    /** Reads the values that do not fit in the entry from the file, at the entry's offset. */
    public void writeTo(AbstractNamedStream file) throws IOException {
        if (!fieldType.fitsInline(this)) {
            externalBuffer = file.readRange((int) valueOffset, getValueLength());
        }
    }

    /**
     * The span of the file that the values take when they do not fit in the entry (its offset and
     * length), or null when they stand in the entry itself.
     */
    public SortableDescriptor getDescriptor() {
        if (fieldType.fitsInline(this)) {
            return null;
        }
        return new PairDescriptor((int) valueOffset, getValueLength());
    }

    /** Forgets the values read from the file, so that they are read again when asked for. */
    public void reset() {
        externalBuffer = null;
    }

    /** The values as integers; one value gives an array of one. */
    public int[] getValues() throws CodecException {
        Object values = fieldType.readValue(this);
        if (values instanceof Number) {
            return new int[] {((Number) values).intValue()};
        }
        if (values == null || !values.getClass().isArray()) {
            throw new CodecException("the values of tag " + tag.name + " are not numbers: " + values);
        }
        int[] result = new int[Array.getLength(values)];
        for (int i = 0; i < result.length; i++) {
            result[i] = ((Number) Array.get(values, i)).intValue();
        }
        return result;
    }

    /** The values as text: one value as it is, more values separated by commas. */
    public String describeValue() throws CodecException {
        Object values = fieldType.readValue(this);
        if (values == null || !values.getClass().isArray()) {
            return String.valueOf(values);
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < Array.getLength(values); i++) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(Array.get(values, i));
        }
        return text.toString();
    }

    /** The name of the entry's tag. */
    public String getKey() {
        return tag.name;
    }

    /** The entry's values as text, or the reason they cannot be read. */
    public String getValue() {
        try {
            return describeValue();
        } catch (CodecException e) {
            return e.getMessage();
        }
    }
}
