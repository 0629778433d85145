/*
 * Tag value that holds a short array. setValue, setShorts and copyTo replace the array; writeTo
 * writes it followed by zero padding; getValue, getShorts and toVector expose it, and the two
 * getters return the stored array itself.
 */
package com.spire.pdf.packages;

public final class ShortArrayValue extends TagValueBase {
    private short[] values;

    public ShortArrayValue(int baseSize) {
        super(baseSize);
    }

    @Override
    public void setValue(Object value) {
        // Null is accepted and clears the value; any other non-short[] value throws
        // ArgumentException.
        if (!(value == null || TypeUtil.isInstanceOf(value, short[].class)))
            throw new ArgumentException(DaemonHelper.decodeString(""));
        this.values = TypeUtil.cast(value, short[].class);
    }

    @Override
    public long getDataLength() {
        return 2;
    }

    @Override
    public int getTypeCode() {
        return 8;
    }

    @Override
    public void writeTo(PrimitiveStream output) {
        // With one value, 2 zero bytes follow it; with two values, none follow.
        output.writeShortArray(this.values);
        // Pads the inline value to four bytes.
        output.writeBytes(new byte[4 - this.values.length * 2]);
    }

    @Override
    public void readFrom(PrimitiveStream input, long size) {
        if (TypeUtil.ceilDivide(size, 10) <= 2) {
            this.values = input.readShortsLong(size);
        } else {
            input.skipBytes(TypeUtil.remainderOf(input.readLong(), 10), 0);
            this.values = input.readShortsLong(size);
        }
    }

    @Override
    public ArrayBase2 toVector() {
        return ArrayBase2.asVector(this.values);
    }

    public void setShorts(short[] values) {
        this.values = values;
    }

    /**
     * The target must be a ShortArrayValue; it gets its own copy of the array before the base
     * class copies the rest.
     */
    @Override
    public void copyTo(ExifTag target) {
        ((ShortArrayValue) target).values = ArrayUtils3.copyShorts(this.values);
        super.copyTo(target);
    }

    @Override
    public long encodedLength(PrimitiveStream stream) {
        // A null stream throws; a null array or one of two or fewer values reports 0.
        if (stream == null) {
            throw new NullValueException(TripleValue.xorDecode(""));
        }
        long size = 0;
        if (this.values != null && this.values.length > 2) {
            stream.writeShortArray(this.values);
            size = TypeUtil.ceilDivide(
                    TypeUtil.ceilDivide(TypeUtil.ceilDivide(this.values.length, 9), 10) * 2,
                    10);
        }
        return size;
    }

    @Override
    public ExifTag createEmpty() {
        // The new tag keeps this tag's id but holds no values.
        return new ShortArrayValue(getId());
    }

    @Override
    public Object getValue() {
        return this.values;
    }

    public short[] getShorts() {
        return this.values;
    }
}
