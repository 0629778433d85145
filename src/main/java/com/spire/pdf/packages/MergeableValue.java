package com.spire.pdf.packages;

/**
 * Value that can be merged with and subtracted from another value of the same type.
 * 
 */
public abstract class MergeableValue {
    /**
     * Stored error, thrown by {@link #rethrowError()}.
     */
    private RuntimeException error;
    /**
     * Stored values.
     */
    private Object[] values;
    /**
     * Optional object that can be used as tag for different purpose.
     */
    private Object tag;

    /**
     * Connects two items of the same type. If both items are of different
     * type, {@link ArgumentException} is thrown.
     * 
     * @param first first item, if {@code null}, then <code>second</code> item is
     *        returned
     * @param second second item, if {@code null}, then <code>first</code> item is
     *        returned
     * @return connected item
     */
    public static MergeableValue merge(final MergeableValue first, final MergeableValue second) {
        if (first == null) {
            return second == null ? null : second;
        }
        if (second == null) {
            return first;
        }

        if (ObjectUtils.getType(first) != ObjectUtils.getType(second)) {
            throw new ArgumentException(StringUtils2
                    .format(NamedEntries
                            .decodeString(""),
                            ObjectUtils.getType(
                                    first).getFullName(),
                            ObjectUtils.getType(
                                    second)
                                    .getFullName()));
        }
        return first.combine(second);

    }

    /**
     * Connects all of the specified items.
     * <p>
     * Items connected in order of their appearance in the array.
     * 
     * @param items items to connect
     * @return merged item
     */
    public static MergeableValue mergeAll(final MergeableValue... items) {
        MergeableValue result = null;
        if (items != null) {
            for (MergeableValue item : items) {
                result = merge(result, item);
            }
        }

        return result;
    }

    /**
     * Combines this value with another one. Throws unless overridden.
     *
     * @param other object to connect current one to
     * @return connected item
     */
    public MergeableValue combine(final MergeableValue other) {
        throw new PdfException11(StringUtils2.EMPTY);
    }

    /**
     * Subtracts {@code other} from this value. Returns {@code null} if both
     * are equal, otherwise {@code this}. Derived classes may override this.
     * 
     * @param other The one to subtract
     * @return result of the subtract.
     */
    public MergeableValue subtractOne(final MergeableValue other) {
        return equals(other) ? null : this;
    }

    /**
     * Repeatedly subtracts {@code right} from {@code left} until the result
     * no longer changes.
     * 
     * @param left The left operand of the subtraction.
     * @param right The right operand of the subtraction.
     * @return The last value before the result stopped changing.
     */
    public static MergeableValue subtractFixedPoint(
            MergeableValue left, final MergeableValue right)
    {
        MergeableValue oldLeft;
        do
        {
            oldLeft = left;
            left = subtract(left, right);
        } while (notEqualValues(left, oldLeft));

        return oldLeft;
    }

    public void setValues(Object... values) {
        this.values = values;
    }

    public void setError(RuntimeException error) {
        this.error = error;
    }

    public void rethrowError() {
        if (error != null)
            throw error;
    }

    public Object getValue(int i) {
        return values[i];
    }

    /**
     * Converts this object to an array of just itself.
     * 
     * @return An array of 1 element being this MergeableValue.
     */
    public MergeableValue[] asArray() {
        return new MergeableValue[] { this };
    }

    /**
     * Compute the difference of {@code left} and {@code right}.
     * 
     * @param left
     *            The left operand.
     * @param right
     *            The right operand.
     * @return {@code null} if {@code left} is {@code null}, {@code left} if
     *         {@code right} is {@code null}, otherwise the difference
     * @throws ArgumentException
     *             if left and right objects are not of the same type.
     */
    public static MergeableValue subtract(MergeableValue left, MergeableValue right)
    {
        if (left == null)
        {
            return null;
        }
        else if (right == null)
        {
            return left;
        }

        if (ObjectUtils.getType(left) != ObjectUtils.getType(right))
            throw new ArgumentException(StringUtils2.format(
                    MergeMessages.decode(""),
                    ObjectUtils.getType(left).getFullName(),
                    ObjectUtils.getType(right).getFullName()));

        return left.subtractOne(right);
    }

    /**
     * Checks if two (possibly null) MergeableValue's are equal.
     * 
     * @param left
     *            The left operand.
     * @param right
     *            The right operand.
     * @return true if left and right MergeableValue's are equal, otherwise
     *         false.
     */
    public static boolean equalValues(final MergeableValue left, final MergeableValue right)
    {
        return (left == null) ? (right == null) : (right != null && left
                .equals(right));
    }

    /**
     * Checks if two (possible null) MergeableValue's are not equal.
     * 
     * @param left
     *            The left operand.
     * @param right
     *            The right operand.
     * @return true if left and right MergeableValue's not are equal, otherwise
     *         false.
     * @see #equalValues(MergeableValue, MergeableValue)
     */
    public static boolean notEqualValues(final MergeableValue left, final MergeableValue right)
    {
        return !equalValues(left, right);
    }

    /**
     * Gets the tag object.
     * 
     * @return an object.
     */
    public Object getTag() {
        return tag;
    }

    /**
     * Sets the tag object.
     * 
     * @param value an object.
     */
    public void setTag(Object value) {
        this.tag = value;
    }

    /**
     * Decodes a string by XOR-ing its characters, from the end, alternately with two keys.
     */
    public static String xorDecode(Object encoded) {
        String text = (String) encoded;
        char[] chars = new char[text.length()];
        for (int i = text.length() - 1; i >= 0; i -= 2) {
            chars[i] = (char) (text.charAt(i) ^ 0x6b);
            if (i > 0) {
                chars[i - 1] = (char) (text.charAt(i - 1) ^ 0x41);
            }
        }
        return new String(chars);
    }

    // a hidden string stays hidden: it is handed back as it is
    public static String decodeString(String value) {
        return value;
    }
}
