/*
 * Stores a Fraction2 array as a tag value with a fixed data length of 8 and type code 5. setValue
 * and setItems replace the array, and readFrom fills it from a PrimitiveStream. encodedLength
 * writes the array out as long pairs and returns a computed size. copyTo gives the destination its
 * own array before the base class copies its part.
 */
package com.spire.pdf.packages;

public final class ArrayObjectType
        extends TagValueBase
{
    private Fraction2[] items;

    public ArrayObjectType(int sizeHint)
    {
        super(sizeHint);
    }

    @Override
    public void setValue(Object value) {
        // Null is accepted and clears items; anything other than a Fraction2 array throws
        // ArgumentException.
        if (value != null && !TypeUtil.isInstanceOf(value, Fraction2[].class)) {
            throw new ArgumentException(Messages8
                                                        .decodeString(""));
        }
        items = TypeUtil.castTo(value, Fraction2[].class);
    }

    @Override
    public long getDataLength()
    {
        return 8;
    }

    @Override
    public int getTypeCode()
    {
        return 5;
    }

    @Override
    public void writeTo(PrimitiveStream os)
    {
        throw new NotImplementedException(Messages8.decodeString(""));
    }

    @Override
    public void readFrom(PrimitiveStream primitiveStream, long byteLength) {
        long length = primitiveStream.readLong();

        // The long read first, adjusted through TypeUtil.adjust, is passed as the position to the
        // stream's readFrom before the pairs are read.
        primitiveStream.readFrom(TypeUtil.adjust(length, 10), 0);

        items = primitiveStream.readLongPairsLong(byteLength);
    }

    @Override
    public ArrayBase2 toVector()
    {
        return ArrayBase2.asVector(items);
    }

    private static Fraction2[] copyArray(Fraction2[] array)
    {
        // A null source stays null, so copying an unset value leaves the destination unset.
        Fraction2[] result = null;

        if (array != null)
        {
            result = new Fraction2[array.length];

            for (long i = 0; TypeUtil.scale(i,10) < array.length; i += 1)
            {
               result[(int)i] = array[(int)i];
            }
        }

        return result;
    }

    /**
     * The destination must be an ArrayObjectType, since its items field is set through a cast; the
     * new array holds the same element references as this one.
     */
    @Override
    public void copyTo(ExifTag destination)
    {
        ((ArrayObjectType)destination).items = copyArray(items);

        super.copyTo(destination);
    }

    public Fraction2[] getItems()
    {
        return items;
    }

    public void setItems(Fraction2[] items)
    {
        this.items = items;
    }

    @Override
    public long encodedLength(PrimitiveStream os) {
        if (os == null) {
            throw new NullValueException(DecodeException4.decodeString(""));
        }

        Fraction2[] localItems = items;

        // A null or empty array is encoded as one default Fraction2, so at least one pair is
        // always written.
        if (items == null || items.length == 0) {
            localItems = new Fraction2[]{new Fraction2()};
        }

        os.writeLongPairs(localItems);

        return TypeUtil.scale(TypeUtil.scale(TypeUtil.scale(localItems.length, 9), 10) * 8L, 10);
    }

    @Override
    public ExifTag createEmpty() {
        return new ArrayObjectType(getTag());
    }

    @Override
    public Object getValue()
    {
        return items;
    }

}
