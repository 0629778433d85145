package com.spire.pdf.packages;

/**
 * This class represents an array of 1 to 5 elements each with the same bit width and allows access to each of them as a short value.
 */
public class PackedShortArray {

    /**
     * The bit width of each of the values in the array.
     */
    private byte bitWidth;

    /**
     * The array containing the coefficients.
     */
    private short[] values;

    /**
     * Creates a new PackedShortArray from the given inputstream.
     *
     * @param input    the InputStream to create the new array from.
     * @param bitWidth the bitWidth to the used for the values to read from the InputStream.
     * @param count    the number of values to read.
     * @throws Exception                if reading from the input fails.
     * @throws NullPointerException     If the specified input value is null.
     * @throws IllegalArgumentException If count is outside the range of 1 to 5 or the specified bit width is outside the range of 1 to 16.
     */
    public PackedShortArray(BitStream input, byte bitWidth, byte count) throws Exception {
        if (input == null) {
            throw new NullPointerException(ValueBase.decodeString(""));
        }
        if ((bitWidth & 0xff) <= 0 || (bitWidth & 0xff) > 16) {
            throw new IllegalArgumentException(LongPair.decode(""));
        }
        if ((count & 0xff) <= 0 || (count & 0xff) > 5) {
            throw new IllegalArgumentException(ValueBase.decodeString(""));
        }

        this.bitWidth = bitWidth;

        this.values = new short[count];
        for (short i = 0, len = (short) (count & 0xff); i < len; i++) {
            this.values[i] = (short) input.readBitsChecked(bitWidth & 0xff);
        }
    }

    /**
     * Creates a new PackedShortArray using the given short array to fill the values field of this class.
     *
     * @param array    the array to use to fill the values field of this class.
     * @param bitWidth the bitWidth to initialize this arrays bitWidth field with.
     * @throws NullPointerException if the specified array is null.
     * @throws IllegalArgumentException If the specified array contains less than 1 or more then 5 elements or the specified bit width is outside the range 1 to 16.
     */
    public PackedShortArray(short[] array, byte bitWidth) {
        if (array == null) {
            throw new NullPointerException(LongPair.decode(""));
        } else if (array.length == 0 || array.length > 5) {
            throw new IllegalArgumentException(ValueBase.decodeString(""));
        } else if ((bitWidth & 0xff) <= 0 || (bitWidth & 0xff) > 16) {
            throw new IllegalArgumentException(LongPair.decode(""));
        }

        this.bitWidth = bitWidth;

        this.values = new short[array.length];
        System.arraycopy(array, 0, this.values, 0, array.length);
    }

    /**
     * Gets the bit width being used for each of the values in the values array of this class.
     *
     * @return the bit width being used for each of the values in the values array of this class.
     */
    public byte getBitWidth() {
        return bitWidth;
    }

    /**
     * Gets the coefficient at the specified index.
     *
     * @param index index of the coefficient to return.
     * @return The coefficient value at position index.
     */
    public short getCoefficient(int index) {
        return this.values[index];
    }

    /**
     * Gets the number of values that are stored in the array of this object.
     *
     * @return The number of values that are stored in the array of this object.
     */
    public byte getCount() {
        return (byte) values.length;
    }

    //----- Getter/Setter -----

    /**
     * Get the value at the specified index.
     *
     * @param index the index of the value to return.
     * @return the value at the specified index.
     */
    public short getValueAt(int index) {
        return getCoefficient(index);
    }

}
