package com.spire.pdf.packages;

/**
 * A tag entry that only describes the offset and length of a data block;
 * reading or writing its value is not supported.
 */
public final class PrimitiveTypeDescriptor extends ExifTag {

    private final PrimitiveStream owner;
    private final long offset;
    private final int bits;
    private final long length;

    public PrimitiveTypeDescriptor(PrimitiveStream owner, int bits, int tagType, long offset, long length) {
        super(tagType);
        this.owner = owner;
        this.offset = offset;

        this.bits = bits;
        this.length = length;
    }

    @Override
    public int getDataType() {
        return  TypeUtil.bitsToBytes(bits,8);
    }

    @Override
    public void readData(PrimitiveStream is, long offset) {
        throw new NotImplementedException();
    }

    /** Where the data block starts; only this kind of entry knows it. */
    public long getOffset() {
        return offset;
    }

    @Override
    public long getCount() {
        throw new NotImplementedException();
    }

    @Override
    public long readLength(PrimitiveStream is) {
        throw new NotImplementedException();
    }

    @Override
    public void writeData(PrimitiveStream os, long position) {
        throw new NotImplementedException();
    }

    @Override
    public Object getValue() {
        throw new NotImplementedException();
    }

    @Override
    public void setValue(Object value) {
        throw new NotImplementedException();
    }

    @Override
    public ExifTag createEmpty() {
        return new PrimitiveTypeDescriptor(owner, bits, getId(), offset, length);
    }

    /**
     * Gets the length.
     *
     * @return The length.
     */
    public long getLength() {
        return length;
    }

    @Override
    public String toString() {
        return StringUtils2.concatAll(LabelStrings.decode(""), TypeRegistry4.getName(TiffTags.class, getId()), JoinStrings.decode(""),
                TypeRegistry4.getName(ExifType.class, getDataType()), LabelStrings.decode(""), ResourceStrings2.formatValue(getOffset()),
                JoinStrings.decode(""), ResourceStrings2.formatValue(length));
    }

    /**
     * Gets the owner.
     *
     * @return The owner.
     */
    public PrimitiveStream getOwner() {
        return owner;
    }
}
