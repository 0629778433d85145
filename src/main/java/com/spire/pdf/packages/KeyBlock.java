/*
 * Holds a block with an 8-byte ASCII name, a 3-byte tag and a data payload. It writes the block as
 * three header bytes followed by the name, the tag and the data in chunks. The name and tag
 * setters always mark the block modified, but setData does so only when the array reference
 * changes.
 */
package com.spire.pdf.packages;

public class KeyBlock extends ImageSegment {
    public static final int KEY_SIZE = 8;
    public static final int TAG_SIZE = 3;
    public static final int RECORD_TYPE = 14;
    public static final byte FLAG_BYTE = -1;
    public static final byte END_BYTE = 11;
    private byte[] data;
    private final byte[] tag = new byte[TAG_SIZE];
    private final byte[] name = new byte[KEY_SIZE];

    public KeyBlock() {
    }

    public KeyBlock(String name, byte[] tag, byte[] data) {
        setName(name);
        setTag(tag);
        setData(data);
        // Clears the flag the setters just raised, so a newly built block starts unmodified.
        markModified(false);
    }

    public String getName() {
        String name = CodePageEncoding.asciiEncoding().getString(this.name, 0, KEY_SIZE);
        // Removes trailing characters in TypeUtil.charRange(0, 9), which strips the zero padding
        // setName adds to short names.
        return StringUtils2.trimEnd(name, TypeUtil.charRange(0, 9));
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public void writeTo(InputSource target) {
        if (target == null) {
            throw new NullValueException("stream");
        }

        target.writeByte((byte) 0x21);
        target.writeByte((byte) 0xFF);
        // 0xFF and 0x0B equal FLAG_BYTE and END_BYTE. 0x0B is also KEY_SIZE plus TAG_SIZE, the
        // number of name and tag bytes written next.
        target.writeByte((byte) 0x0B);
        target.write(name, 0, KEY_SIZE);
        target.write(tag, 0, TAG_SIZE);
        BufferCodec.writeChunked(data, target);
    }

    public void setData(byte[] value) {
        // The comparison is by reference, so passing the same array back after editing it in place
        // does not mark the block modified.
        if (data != value) {
            data = value;
            markModified(true);
        }
    }

    public void setName(String value) {
        if (value == null) {
            ArrayBase2.clearRange(ArrayBase2.asVector(name), 0, KEY_SIZE);
        } else {
            byte[] bytes = CodePageEncoding.asciiEncoding().encodeString(value);
            // Names longer than 8 bytes are cut. For "ABC", three bytes are copied and bytes 3 to
            // 7 are cleared.
            ArrayBase2.copyElementsChecked(ArrayBase2.asVector(bytes), 0, ArrayBase2.asVector(name), 0,
                    PdfMath.minInt(bytes.length, KEY_SIZE));
            if (bytes.length < KEY_SIZE) {
                ArrayBase2.clearRange(ArrayBase2.asVector(name), bytes.length, KEY_SIZE - bytes.length);
            }
        }

        markModified(true);
    }

    public void setTag(byte[] value) {
        if (value == null) {
            ArrayBase2.clearRange(ArrayBase2.asVector(tag), 0, TAG_SIZE);
        } else {
            // Tags longer than 3 bytes are cut, and a 1-byte tag has bytes 1 and 2 cleared.
            ArrayBase2.copyElementsChecked(ArrayBase2.asVector(value), 0, ArrayBase2.asVector(tag), 0,
                    PdfMath.minInt(value.length, TAG_SIZE));
            if (value.length < TAG_SIZE) {
                ArrayBase2.clearRange(ArrayBase2.asVector(tag), value.length, TAG_SIZE - value.length);
            }
        }

        markModified(true);
    }

    public byte[] getTag() {
        // Returns the internal array itself, so changes made through it alter the tag without
        // marking the block modified.
        return tag;
    }
}
