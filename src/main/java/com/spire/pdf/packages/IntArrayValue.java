/*
 * Holds an int array as a tag value with type code 3 and writes each element as a short int.
 * Arrays of up to two elements are read and written inline in a four-byte slot. readFrom follows a
 * stored offset for larger arrays, and encodedLength writes them to the target stream and reports
 * their size.
 */
package com.spire.pdf.packages;

public final class IntArrayValue extends TagValueBase {

    private int[] values;

    public IntArrayValue(int type) {
        super(type);
    }

    @Override
    public void setValue(Object value) {
        // Only null or an int[] passes this check; anything else throws ArgumentException.
        if (value != null && !TypeUtil.isInstance(value, int[].class)) {
            throw new ArgumentException(JpegDecoder.unscramble(""));
        }

        values = TypeUtil.cast(value, int[].class);
    }

    @Override
    public long getDataLength() {
        return TypeCodes2.TWO;
    }

    @Override
    public int getTypeCode() {
        return 3;
    }

    @Override
    public void writeTo(PrimitiveStream stream) {
        stream.writeShortInts(values);
        // Padding fills the inline slot to four bytes: one value writes 2 bytes plus 2 bytes of
        // padding, and two values write 4 bytes with no padding.
        byte[] padding = new byte[4 - values.length * 2];
        stream.write(padding);
    }

    @Override
    public void readFrom(PrimitiveStream stream, long length) {
        long intCount = TypeUtil.convertToLong(length, 10);
        // Up to two values are read in place. Otherwise a long offset is read first, and the
        // stream moves there before reading.
        if (intCount <= 2) {
            values = stream.readShortIntsLong(length);
        } else {
            // larger values are stored at an offset
            stream.seek(TypeUtil.convert(stream.readLong(), 10), 0);
            values = stream.readShortIntsLong(length);
        }
    }

    @Override
    public ArrayBase2 toVector() {
        return ArrayBase2.asVector(values);
    }

    @Override
    public void copyTo(ExifTag destination) {
        ((IntArrayValue) destination).values = ArrayUtils3.copyIntArray(values);
        super.copyTo(destination);
    }

    public void setValues(int[] value) {
        values = value;
    }

    @Override
    public long encodedLength(PrimitiveStream target) {
        if (target == null) {
            throw new NullValueException(SignedDataParser.decode(""));
        }

        long result = 0;
        // Only arrays longer than two take space outside the inline slot. For 3 values the result
        // is 3 × 2 = 6 bytes; smaller or null arrays report 0.
        if (values != null && values.length > 2) {
            target.writeShortInts(values);
            result = TypeUtil.convertToLong(TypeUtil.convertToLong(TypeUtil.convertToLong(values.length, 9), 10) * 2L, 10);
        }

        return result;
    }

    @Override
    public ExifTag createEmpty() {
        return new IntArrayValue(getTagId());
    }

    @Override
    public Object getValue() {
        return values;
    }

    public int[] getValues() {
        return values;
    }
}
