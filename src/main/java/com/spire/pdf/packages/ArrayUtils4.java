package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Comparer;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.util.Comparator;

/**
 * Helper methods for working with arrays.
 */
@Deprecated
public final class ArrayUtils4
{
    /**
     * A private constructor.
     */
    private ArrayUtils4()
    {
    }

    /**
     * Not supported; always throws {@link NotImplementedException}.
     */
    public static Object[] newMultiArray(RuntimeType2 type, int[] lengths, int[] offsets)
    {
        throw new NotImplementedException();
    }

    /**
     * Returns the index of the first entry equal to the given value, or -1.
     *
     * @param arr	The array to be searched.
     * @param value	Value to be searched.
     * @return Index of the first matching entry, or -1.
     */
    public static int indexOfObject(Object[] arr, Object value)
    {
        return indexOfObjectRange(arr, value, 0, arr.length);
    }

    /**
     * Sets an element at the given position in the array.
     *
     * @param array The array to be modified.
     * @param value The new value.
     * @param pos   The index of the element to be set.
     */
    public static void setElement(Object array, Object value, int pos)
    {
        if(array == null)
        {
            throw new NullValueException();
        }

        Array.set(array, pos, value);
    }

    /**
     * Reverses the part of the array.
     *
     * @param array	Array to be reversed.
     * @param index	Array start.
     * @param count	Number of element needed to reverse array.
     */
    public static void reverseIntRange(int[] array, int index, int count)
    {
        if (array == null)
            throw new NullValueException(ResourceStrings.resolve(""));
        if (index < 0 || count < 0)
            throw new CalendarException(index < 0 ? "" : "");
        if (array.length - index < count)
            throw new CalendarException("");

        int i = index;
        int j = index + count - 1;
        int temp;
        while (i < j) {
            temp = array[i];
            array[i++] = array[j];
            array[j--] = temp;
        }
    }

    /**
     * Clears part of the array.
     *
     * @param array	Array to clear.
     * @param index	Array start.
     * @param count	Number of elements to clear.
     */
    public static void clearBooleanRange(boolean[] array, int index, int count)
    {
        java.util.Arrays.fill(array, index, index + count, false);
    }

    /**
     * Reverses the array.
     *
     * @param array	Array to be reversed.
     */
    public static void reverseBooleans(boolean[] array)
    {
        reverseBooleanRange(array, 0, array.length);
    }

    /**
     * Checks if the range of bytes fits inside the array.
     *
     * @param array	Array.
     * @param start	Start of the range.
     * @param size	Number of elements to be checked.
     */
    public static void checkByteRange(byte[] array, int start, int size)
    {
        if (array == null)
            throw new NullValueException("");
        if (size < 0)
            throw new CalendarException("");
        if (start < 0)
            throw new CalendarException(ResourceStrings.resolve(""));
        if (start > array.length - size)
            throw new CalendarException(StringResources.resolve(""));
    }

    /**
     * Sorts a sub range of an array of bytes.
     *
     * @param array	The array to be sorted.
     * @param start	Start of the range.
     * @param size	Number of elements to be sorted.
     */
    public static void sortByteRange(byte[] array, int start, int size)
    {
        java.util.Arrays.sort(array, start, start + size);
    }

    /**
     * Sorts a given array of objects.
     *
     * @param array	The array to be sorted.
     * @param cmp	The comparator used for sorting.
     */
    @SuppressWarnings("unchecked")
    public static void sortObjects(Object[] array, Comparator cmp)
    {
        java.util.Arrays.sort(array, cmp);
    }

    /**
     * Reverses the array.
     *
     * @param array	Array to be reversed.
     * @param index	Array start.
     * @param count	Number of element needed to reverse array.
     */
    public static void reverseFloatRange(float[] array, int index, int count)
    {
        if (array == null)
            throw new NullValueException(ResourceStrings.resolve(""));
        if (index < 0 || count < 0)
            throw new CalendarException(index < 0 ? "" : "");
        if (array.length - index < count)
            throw new CalendarException("");

        int i = index;
        int j = index + count - 1;
        float temp;
        while (i < j) {
            temp = array[i];
            array[i++] = array[j];
            array[j--] = temp;
        }
    }

    /**
     * Returns the lower bound of the specified dimension in the array.
     *
     * @param array	Array.
     * @param rank	Rank.
     * @return Lower bound.
     */
    public static int getLowerBound(Object array, int rank)
    {
        if (array == null)
            throw new NullValueException();
        int arrayDepth = getArrayDepth(array);
        if (rank < 0 || arrayDepth - 1 < rank)
            throw new ArgumentException(ResourceStrings.resolve(""));
        return 0;
    }

    /**
     * Reverses the array.
     *
     * @param array	Array to be reversed.
     */
    public static void reverseBytes(byte[] array)
    {
        reverseByteRange(array, 0, array.length);
    }

    /**
     * Not supported; always throws {@link NotImplementedException}.
     */
    public static Object[] newSubArray(RuntimeType2 arrayType, int source, int srcIdx, int length)
    {
        throw new NotImplementedException();
    }

    /**
     * Clones the given array.
     *
     * @param source	Source array.
     * @return Cloned array.
     */
    public static Object cloneArray(Object source)
    {
        Object clonedElements = null;
        if (source instanceof int[])
            clonedElements = ((int[]) source).clone();
        else if (source instanceof Object[])
            clonedElements = ((Object[]) source).clone();
        else if (source instanceof byte[])
            clonedElements = ((byte[]) source).clone();
        else if (source instanceof char[])
            clonedElements = ((char[]) source).clone();
        else if (source instanceof short[])
            clonedElements = ((short[]) source).clone();
        else if (source instanceof long[])
            clonedElements = ((long[]) source).clone();
        else if (source instanceof float[])
            clonedElements = ((float[]) source).clone();
        else if (source instanceof double[])
            clonedElements = ((double[]) source).clone();

        return clonedElements;
    }

    /**
     * Fills the array with the given value.
     *
     * @param array	Array to be filled.
     * @param start	Start of the range to be filled.
     * @param count	Number of elements to be filled.
     * @param value	Value to be filled.
     */
    public static void fillByteRange(byte[] array, int start, int count, byte value)
    {
        java.util.Arrays.fill(array, start, start + count, value);
    }

    /**
     * Returns the index of the last entry with the given value in the given
     * array range.
     *
     * @param array	The array.
     * @param value	Value to be searched.
     * @param start	Start index of the range to be searched.
     * @param count	Number of elements to be searched.
     * @return Index pf the last entry with the given value if at least one
     * entry with the given value is in the range.
     */
    public static int lastIndexOfObject(Object[] array, Object value, int start, int count)
    {
        if (array == null)
            throw new NullValueException(StringResources.resolve(""));
        if (array.length == 0)
            return -1;
        if (start < 0 || start >= array.length)
            throw new CalendarException(ResourceStrings.resolve(""));
        if (count < 0 || count > (start + 1))
            throw new CalendarException(StringResources.resolve(""));

        for (int i = start, last = start - count + 1; i >= last; i--) {
            if (ObjectUtils.areEqual(value, array[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Reverses the array.
     *
     * @param array	Array to be reversed.
     * @param index	Array start.
     * @param count	Number of element needed to reverse array.
     */
    public static void reverseBooleanRange(boolean[] array, int index, int count)
    {
        if (array == null)
            throw new NullValueException(ResourceStrings.resolve(""));
        if (index < 0 || count < 0)
            throw new CalendarException(index < 0 ? "" : "");
        if (array.length - index < count)
            throw new CalendarException("");

        int i = index;
        int j = index + count - 1;
        boolean temp;
        while (i < j) {
            temp = array[i];
            array[i++] = array[j];
            array[j--] = temp;
        }
    }

    /**
     * Reverses the array.
     *
     * @param array	Array to be reversed.
     */
    public static void reverseFloats(float[] array)
    {
        reverseFloatRange(array, 0, array.length);
    }

    /**
     * Returns the upper bound of the specified dimension in the array.
     *
     * @param array	Array.
     * @param rank	Rank.
     * @return Upper bound.
     */
    public static int getUpperBound(Object array, int rank)
    {
        if (array == null)
            throw new NullValueException(StringResources.resolve(""));
        int arrayDepth = getArrayDepth(array);
        if (rank < 0 || (arrayDepth - 1 < rank))
            throw new ArgumentException(ResourceStrings.resolve(""));

        // descend through the first element of each outer dimension
        Object element = array;
        for (int size = 0; size < rank; size++) {
            element = Array.get(element, 0);
            if (element == null) {
                return -1;
            }
        }

        return Array.getLength(element) - 1;
    }

    /**
     * Copies the given range from the source to the destination array.
     *
     * @param source	Source array.
     * @param srcIdx	Source index.
     * @param dest		Destination array.
     * @param destIdx	Destination index.
     * @param length	Number of element.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ParseResult2<T>> void copyCloneableRange(T[] source, int srcIdx,
                                                              T[] dest, int destIdx, int length) {
        if (source == null)
            throw new NullValueException("src");

        if (dest == null)
            throw new NullValueException(ResourceStrings.resolve(""));

        if (length < 0)
            throw new CalendarException("", StringResources.resolve(""));

        if (srcIdx < 0)
            throw new CalendarException(ResourceStrings.resolve(""), StringResources.resolve(""));

        if (destIdx < 0)
            throw new CalendarException(ResourceStrings.resolve(""), StringResources.resolve(""));

        if (srcIdx > source.length - length)
            throw new ArgumentException("");

        if (destIdx > dest.length - length) {
            String message = StringUtils2.format(ResourceStrings.resolve(""), StringResources.resolve(""));
            throw new ArgumentException(message, StringUtils2.EMPTY);
        }

        int max = srcIdx + length;
        for (int i = srcIdx, j = destIdx; i < max; i++, j++) {
            ParseResult2 clonedElement = source[i].Clone();
            dest[j] = (T) clonedElement;
        }
    }

    /**
     * Clears part of the array.
     *
     * @param array	Array to clear.
     * @param index	Array start.
     * @param count	Number of elements to clear.
     */
    public static void clearCharRange(char[] array, int index, int count) {
        java.util.Arrays.fill(array, index, index + count, (char) 0);
    }

    /**
     * Checks if a certain range of integers is inside the array.
     *
     * @param array	The array.
     * @param index	Index where the range starts.
     * @param length	Length of the range.
     */
    public static void checkIntRange(int[] array, int index, int length) {
        if (length < 0)
            throw new CalendarException("");
        if (index < 0)
            throw new CalendarException(ResourceStrings.resolve(""));
        if ((index > array.length - length))
            throw new CalendarException(StringResources.resolve(""));
    }

    /**
     * Gets the index of the first position of the specified byte in an array of bytes.
     *
     * @param inputArray The input bytes array for searching.
     * @param value      The byte to get its first position's index in the array.
     * @param start      The start position for searching the first target byte.
     * @param count      The number of bytes for searching the first target byte.
     * @return The position index of the first search result in the target array.
     */
    public static int indexOfByte(byte[] inputArray, byte value, int start, int count) {
        if (inputArray == null)
            throw new NullValueException(ResourceStrings.resolve(""));

        if (start < 0 || start > inputArray.length)
            throw new CalendarException(StringResources.resolve(""));

        int end = start + count;
        if (count < 0 || end > inputArray.length)
            throw new CalendarException(ResourceStrings.resolve(""));

        for (int i = start; i < end; i++) {
            if (value == inputArray[i]) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Joins a range of floats, each followed by a delimiter.
     */
    public static String floatsToString(float[] array, int start, int count)
    {
        final String DELIMETER = ResourceStrings.resolve("");

        // append each number followed by the delimiter
        StringBuilder result = new StringBuilder("");
        while (count > 0) {
            float n = array[start];
            result.append(n + DELIMETER);
            start++;
            count--;
        }

        return result.append("").toString();
    }

    /**
     * Gets the index of the first position of the specified value in a range of an array of integers.
     *
     * @param array The input integers array for searching.
     * @param value The value to get its first position's index in the array.
     * @param start The start position for searching the specified value.
     * @param count The number of elements for searching the the specified value.
     * @return The position index of the first search result in the target array.
     */
    public static int indexOfIntRange(int[] array, int value, int start, int count) {
        if (array == null)
            throw new NullPointerException(StringResources.resolve(""));

        if (start < 0 || start > array.length)
            throw new CalendarException(ResourceStrings.resolve(""));

        int end = start + count;
        if (count < 0 || end > array.length)
            throw new CalendarException(StringResources.resolve(""));

        for (int i = start; i < end; i++) {
            if (value == array[i]) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Sorts a given array of integers.
     *
     * @param array The array to be sorted.
     */
    public static void sortInts(int[] array) {
        java.util.Arrays.sort(array);
    }

    /**
     * Searches a range of the specified array for the specified
     * object using the binary search algorithm.
     */
    public static int binarySearchWithComparator(Object[] array, int index, int count, Object value, Comparator comparator) {
        int lo = index;
        int hi = index + count - 1;
        int med, res;

        if (comparator == null)
            comparator = Comparer.Default;

        while (lo <= hi) {
            med = lo + ((hi - lo) / 2);
            Object medVal = array[med];
            try {
                res = comparator.compare(medVal, value);
            } catch (Exception ex) {
                throw new InvalidStateException(ResourceStrings.resolve(""), ex);
            }
            if (res == 0)
                return med;
            if (res > 0)
                hi = med - 1;
            else
                lo = med + 1;
        }

        return (~lo);
    }

    /**
     * Creates a new array instance.
     *
     * @param arrType The array type.
     * @param length  The array length.
     * @return The new array.
     */
    public static Object[] newDefaultArray(RuntimeType2 arrType, int length) {
        Class jCls = arrType.getJavaClass();
        Object[] array = (Object[]) newTypedArray(jCls, length);

        if (arrType.isPrimitive()) {
            int i = 0;
            for (Object defVal : array) {
                if (jCls.equals(Boolean.class)) {
                    array[i] = false;
                } else if (jCls.equals(Character.class)) {
                    array[i] = '\u0000';
                } else if (jCls.equals(Double.class)) {
                    array[i] = 0D;
                } else if (jCls.equals(Float.class)) {
                    array[i] = 0F;
                } else if (jCls.equals(Byte.class)) {
                    array[i] = (byte) 0;
                } else if (jCls.equals(Integer.class)) {
                    array[i] = 0;
                } else if (jCls.equals(Long.class)) {
                    array[i] = 0L;
                } else {
                    array[i] = 0;
                }
                i++;
            }
        }

        return array;
    }

    /**
     * Converts a range of bytes to characters; control characters become '.'
     * and values above 0x7f are shifted by 0x490.
     */
    public static String bytesToIsoString(byte[] array, int startIndex, int length)
    {
        StringBuilder result = new StringBuilder();
        while (length > 0) {
            char edChar = (char) array[startIndex];
            if (Character.isISOControl(edChar))
                edChar = '.';
            else if (edChar > 0x7f)
                edChar += 0x490;
            result.append(edChar);
            length--;
            startIndex++;
        }

        return result.toString();
    }

    /**
     * Reverses the array.
     *
     * @param array	Array to be reversed.
     */
    public static void reverseChars(char[] array) {
        reverseCharRange(array, 0, array.length);
    }

    /**
     * Converts a byte array to a short array.
     *
     * @param array Source byte array.
     * @return The converted short array.
     */
    public static short[] bytesToShorts(byte[] array) {
        short[] shortArr = new short[array.length];
        int k = 0;

        for (int i = 0; i < shortArr.length;) {
            shortArr[k] = (short) (array[k] & 0xff);
            k++;
            i = k;
        }

        return shortArr;
    }

    /**
     * Clears part of the array.
     *
     * @param array	Array to clear.
     * @param index	Array start.
     * @param count	Number of elements to clear.
     */
    public static void clearLongRange(long[] array, int index, int count)
    {
        java.util.Arrays.fill(array, index, index + count, 0);
    }

    /**
     * Sorts a given array of strings.
     *
     * @param array	The array to be sorted.
     * @param cmp	The comparator used for sorting.
     */
    public static void sortStringsWithComparator(String[] array, Comparator cmp)
    {
        java.util.Arrays.sort(array, cmp);
    }

    /**
     * Returns the size of the specified dimension in the array.
     *
     * @param array	Array.
     * @param rank	Rank.
     * @return Dimension length.
     */
    public static int getDimensionLength(Object array, int rank)
    {
        if (array == null)
            throw new NullValueException(StringResources.resolve(""));
        return getUpperBound(array, rank) + 1;
    }

    /**
     * Searches all the elements of a one-dimensional sorted array for a value,
     * using a comparator.
     *
     * @param array	Array containing elements to search.
     * @param elem	Element to be searched.
     * @param cmp	Comparator for comparing elements.
     * @return Index of the element in the array if found, otherwise bitwise
     * compliment of the next bigger element's index.
     */
    public static int binarySearchAll(Object[] array, Object elem, Comparator cmp)
    {
        if (array == null)
            throw new NullValueException(StringResources.resolve(""));

        if (getArrayDepth(array) > 1)
            throw new RankException(ResourceStrings.resolve(""));
        if (array.length == 0)
            return -1;
        if (cmp == null && elem != null && !(elem instanceof Comparable))
            throw new ArgumentException(StringResources.resolve(""));
        return binarySearchWithComparator(array, getLowerBound(array, 0), getDimensionLength(array, 0), elem, cmp);
    }

    /**
     * Gets the index of the first position of the specified int in an array of integers.
     *
     * @param inputArray The input integers array for searching.
     * @param value      The value to get its first position's index in the array.
     * @return The position index of the first search result in the target array.
     */
    public static int indexOfInt(int[] inputArray, int value) {
        return indexOfIntRange(inputArray, value, 0, inputArray.length);
    }

    /**
     * Creates an array of a non-primitive type.
     *
     * When the type derives from CloneableBase, every item is created with
     * its no-argument constructor.
     *
     * @param clazz  The Java type.
     * @param length The array length.
     * @return The new array.
     */
    public static <T> T[] newTypedArray(Class<T> clazz, int length) {
        Class aClass = CloneableBase.class;
        boolean isCloneable = aClass.isAssignableFrom(clazz);

        Object obj = java.lang.reflect.Array.newInstance(clazz, length);
        T[] array = (T[])obj;
        T element = null;
        if (isCloneable) {
            try {
                Constructor<T> ctor = clazz.getConstructor();
                for (int i = 0; i < array.length; i++) {
                    element = ctor.newInstance();
                    array[i] = element;
                }
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        }

        return array;
    }

    /**
     * Dumps the bytes in lines of 16: the formatted values, a separator and
     * the character form of the same bytes.
     */
    public static String dumpBytes(byte[] array, int startIndex, int length)
    {
        int lineLengh = 16;
        StringBuilder newStr = new StringBuilder();
        int restOfLength = length - startIndex;
        int charCount = lineLengh;
        for (int i = startIndex; i < restOfLength; i += lineLengh) {
            if ((i + lineLengh) > restOfLength) {
                charCount = restOfLength - i;
            }
            newStr.append(formatBytes(array, i, charCount))
                    .append(ResourceStrings.resolve(""))
                    .append(bytesToIsoString(array, i, charCount))
                    .append("\n");
        }

        return newStr.toString();
    }

    /**
     * Formats each byte of the range and joins the results, each followed by a space.
     *
     * @param array      Source byte array.
     * @param startIndex first position.
     * @param length     length.
     * @return converted string.
     */
    public static String formatBytes(byte[] array, int startIndex, int length)
    {
        final String SPLITTER = " ";
        StringBuilder newStr = new StringBuilder();

        while (length > 0) {
            String formatted = IntegerHelper.formatIntWithPattern(array[startIndex] & 0xff, StringResources.resolve(""));
            newStr.append(formatted).append(SPLITTER);
            startIndex += 1;
            length -= 1;
        }

        return newStr.toString();
    }

    /**
     * Returns the index of the last entry with the given value in the given
     * range, searching backwards from start, or -1.
     */
    public static int lastIndexOfIntRange(int[] array, int value, int start, int count)
    {
        if (array == null)
            throw new NullValueException(ResourceStrings.resolve(""));
        if (array.length == 0)
            return -1;
        if (start < 0 || start >= array.length)
            throw new CalendarException(StringResources.resolve(""));
        if (count < 0 || count > (start + 1))
            throw new CalendarException(ResourceStrings.resolve(""));

        for (int i = start, last = start - count + 1; i >= last; i--) {
            if (value == array[i])
                return i;
        }

        return -1;
    }

    /**
     * Searches a specific range of an array for a value
     * using the binary search algorithm.
     *
     * @param array	Array containing elements to search.
     * @param index	Start index of the range.
     * @param count	Number of elements to search.
     * @param value	Value to be searched.
     * @return Index of the value if found, otherwise a negative number.
     */
    public static int binarySearchInRange(Object[] array, int index, int count, Object value)
    {
        if (array == null)
            throw new NullValueException(ResourceStrings.resolve(""));
        if (getArrayDepth(array) > 1)
            throw new RankException(StringResources.resolve(""));
        if (index < getLowerBound(array, 0))
            throw new CalendarException(
                    "",
                    ResourceStrings.resolve(""));
        if (count < 0)
            throw new CalendarException(
                    "",
                    StringResources.resolve(""));
        if (index > getLowerBound(array, 0) + getDimensionLength(array, 0) - count)
            throw new ArgumentException(ResourceStrings.resolve(""));

        if (array.length == 0)
            return -1;

        if (value != null && !(value instanceof Comparable))
            throw new ArgumentException(StringResources.resolve(""));
        return binarySearchWithComparator(array, index, count, value, null);
    }

    /**
     * Gets the index of the first position of the specified object in an array.
     *
     * @param inputArray The input array for searching.
     * @param value      The object to get its first position's index in the array.
     * @param start      The start position for searching the first target object.
     * @param count      The number of elements for searching the first target object.
     * @return The position index of the first search result in the target array.
     */
    public static int indexOf(Object[] inputArray, Object value, int start, int count) {
        return indexOfObjectRange(inputArray, value, start, count);
    }

    public static int indexOfObjectRange(Object[] inputArray, Object value, int start, int count) {
        if (inputArray == null)
            throw new NullValueException(StringResources.resolve(""));

        if (start < 0 || start > inputArray.length)
            throw new CalendarException(ResourceStrings.resolve(""));

        int end = start + count;
        if (count < 0 || end > inputArray.length)
            throw new CalendarException(StringResources.resolve(""));

        if (value == null) {
            for (int i = start; i < end; i++) {
                if (inputArray[i] == null) {
                    return i;
                }
            }
        } else {
            for (int i = start; i < end; i++) {
                if (value.equals(inputArray[i])) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Joins a range of doubles, each followed by a delimiter.
     */
    public static String doublesToString(double[] array, int start, int count)
    {
        final String DELIMETER = StringResources.resolve("");

        // append each number followed by the delimiter
        StringBuilder result = new StringBuilder("");
        while (count > 0) {
            double n = array[start];
            result.append(n + DELIMETER);
            start++;
            count--;
        }

        return result.append("").toString();
    }

    /**
     * Reverses the array.
     *
     * @param array	Array to be reversed.
     * @param index	Array start.
     * @param count	Number of element needed to reverse array.
     */
    public static void reverseCharRange(char[] array, int index, int count)
    {
        if (array == null)
            throw new NullValueException(StringResources.resolve(""));
        if (index < 0 || count < 0)
            throw new CalendarException(index < 0 ? "" : "");
        if (array.length - index < count)
            throw new CalendarException("");

        int i = index;
        int j = index + count - 1;
        char temp;
        while (i < j) {
            temp = array[i];
            array[i++] = array[j];
            array[j--] = temp;
        }
    }

    /**
     * Returns the depth of the array.
     *
     * @param array Array.
     * @return Number of array dimensions.
     */
    public static int getArrayDepth(Object array)
    {
        int depth = 0;
        Class klass = array.getClass();
        while (klass.isArray()) {
            klass = klass.getComponentType();
            depth++;
        }

        return depth;
    }

    /**
     * Reverses the array.
     *
     * @param array	Array to be reversed.
     * @param index	Array start.
     * @param count	Number of element needed to reverse array.
     */
    public static void reverseObjectRange(Object[] array, int index, int count)
    {
        if (array == null)
            throw new NullValueException(StringResources.resolve(""));
        if (index < 0 || count < 0)
            throw new CalendarException(index < 0 ? "" : "");
        if (array.length - index < count)
            throw new CalendarException("");

        int i = index;
        int j = index + count - 1;
        Object temp;
        while (i < j) {
            temp = array[i];
            array[i++] = array[j];
            array[j--] = temp;
        }
    }

    /**
     * Searches an entire one-dimensional sorted array for a value using the natural comparator.
     *
     * @param array	Array containing elements to search.
     * @param elem	Object to be searched.
     * @return Index of the element in the array if found, otherwise bitwise
     * compliment of the next bigger element's index.
     */
    public static int binarySearchElement(Object[] array, Object elem)
    {
        if (array == null)
            throw new NullValueException(ResourceStrings.resolve(""));

        if (elem == null)
            return -1;

        if (getArrayDepth(array) > 1)
            throw new RankException(StringResources.resolve(""));
        if (array.length == 0)
            return -1;
        if (!(elem instanceof Comparable))
            throw new ArgumentException(ResourceStrings.resolve(""));
        return binarySearchWithComparator(array, getLowerBound(array, 0), getDimensionLength(array, 0), elem, null);
    }

    /**
     * Determines whether the target array contains the target byte sequence
     * at the first position holding the sequence's first byte.
     *
     * @param targetArray The target array to be searched.
     * @param byteSeq     The target byte sequence to search.
     * @return Return true if the sequence matches there, otherwise false.
     */
    public static boolean containsByteSequence(byte[] targetArray, byte[] byteSeq) {
        if (targetArray == null || byteSeq == null)
            return false;

        byte firstByte = byteSeq[0];
        int targetLength = targetArray.length;
        int seqLength = byteSeq.length;
        if (seqLength > targetLength)
            return false;

        for (int i = 0; i < targetLength; i++) {
            if (targetArray[i] != firstByte)
                continue;

            // only the first occurrence of the first byte is examined
            int maxIndex = i + seqLength;
            if (maxIndex > targetLength)
                return false;
            for (int j = 1, k = i + 1; k < maxIndex; k++, j++) {
                if (targetArray[k] != byteSeq[j])
                    return false;
            }
            return true;
        }

        return false;
    }

    /**
     * Sorts a sub range of an array of integers.
     *
     * @param array	The array to be sorted.
     * @param start	Start of the range.
     * @param size	Number of elements to be sorted.
     */
    public static void sortIntRange(int[] array, int start, int size)
    {
        java.util.Arrays.sort(array, start, start + size);
    }

    /**
     * Not supported; always throws {@link NotImplementedException}.
     */
    public static Object[] newArrayByDims(RuntimeType2 type, int... sizes)
    {
        throw new NotImplementedException();
    }

    /**
     * Clears part of the array.
     *
     * @param array	Array to clear.
     * @param index	Array start.
     * @param count	Number of elements to clear.
     */
    public static void clearByteRange(byte[] array, int index, int count)
    {
        java.util.Arrays.fill(array, index, index + count, (byte) 0);
    }

    /**
     * Copies an array.
     *
     * @param source     The source array to be copied.
     * @param srcIndex   Index of the first element to be copied.
     * @param dest       The destination array.
     * @param destIndex  Index where to start copy into the destination array.
     * @param length     Number of elements to be copied.
     */
    public static void copyArrayElements(Object source, int srcIndex, Object dest,
                                         int destIndex, int length) {
        if (dest == null)
            throw new NullValueException(ResourceStrings.resolve(""));

        // nothing is copied when both arrays hold only nulls
        if (isAllNull(source) && isAllNull(dest))
            return;

        if (source.getClass().getComponentType() != dest.getClass().getComponentType()
                && source.getClass().getComponentType() != Object.class
                && dest.getClass().getComponentType() != Object.class)
            throw new CastException(source.getClass().getComponentType() + StringResources.resolve("")
                    + dest.getClass().getComponentType());

        if (CloneableBase.class.isAssignableFrom(source.getClass().getComponentType())) {
            Object[] tmpSource = new Object[length];
            for (int i = 0, idx = 0; i < length; idx++) {
                Object sourceElement = java.lang.reflect.Array.get(source, srcIndex + idx);
                Object clonedElement = ((CloneableBase) sourceElement).Clone();
                java.lang.reflect.Array.set(tmpSource, idx, clonedElement);
                i++;
            }

            System.arraycopy(tmpSource, 0, dest, destIndex, length);
        } else {
            System.arraycopy(source, srcIndex, dest, destIndex, length);
        }
    }

    /**
     * Not supported; always throws {@link NotImplementedException}.
     */
    public static Object[] newArrayByLongDims(RuntimeType2 type, long... sizes)
    {
        throw new NotImplementedException();
    }

    /**
     * Clears part of the array.
     *
     * @param array	Array to clear.
     * @param index	Array start.
     * @param count	Number of elements to clear.
     */
    public static void clearObjectRange(Object[] array, int index, int count)
    {
        java.util.Arrays.fill(array, index, index + count, null);
    }

    /**
     * Sorts a given array of strings.
     *
     * @param array	The array to be sorted.
     */
    public static void sortStrings(String[] array)
    {
        java.util.Arrays.sort(array);
    }

    /**
     * Converts a short array to a byte array.
     *
     * @param array Source short array.
     * @return The converted byte array.
     */
    public static byte[] shortsToBytes(short[] array) {
        byte[] byteArr = new byte[array.length];
        int k = 0;

        for (int i = 0; i < byteArr.length;) {
            byteArr[k] = (byte) (array[k] & 0xff);
            k++;
            i = k;
        }

        return byteArr;
    }

    /**
     * Searches a specific range of an array for a value with a comparator.
     *
     * @param array	Array containing elements to search.
     * @param index	Index of the range.
     * @param count	Length of the range.
     * @param value	Value to be searched.
     * @param cmp	Comparator.
     * @return Index of the value if found, otherwise a negative number.
     */
    public static int binarySearchInRangeChecked(Object[] array, int index, int count, Object value, Comparator cmp)
    {
        if (array == null)
            throw new NullValueException(ResourceStrings.resolve(""));
        if (getArrayDepth(array) > 1)
            throw new RankException(StringResources.resolve(""));
        if (index < getLowerBound(array, 0))
            throw new CalendarException(
                    "",
                    ResourceStrings.resolve(""));
        if (count < 0)
            throw new CalendarException(
                    "",
                    StringResources.resolve(""));
        if (index > getLowerBound(array, 0) + getDimensionLength(array, 0) - count)
            throw new ArgumentException(ResourceStrings.resolve(""));

        if (array.length == 0)
            return -1;

        if (cmp == null && value != null && !(value instanceof Comparable))
            throw new ArgumentException(StringResources.resolve(""));

        return binarySearchWithComparator(array, index, count, value, cmp);
    }

    /**
     * Clears part of the array.
     *
     * @param array	Array to clear.
     * @param index	Array start.
     * @param count	Number of elements to clear.
     */
    public static void clearIntRange(int[] array, int index, int count)
    {
        java.util.Arrays.fill(array, index, index + count, 0);
    }

    /**
     * Clears part of the array.
     *
     * @param array	Array to clear.
     * @param index	Array start.
     * @param count	Number of elements to clear.
     */
    public static void clearShortRange(short[] array, int index, int count)
    {
        java.util.Arrays.fill(array, index, index + count, (short) 0);
    }

    /**
     * Checks if all elements in an array are null.
     *
     * @param arr The array to be checked.
     * @return Return true if all elements in the array are null, otherwise return false.
     */
    private static boolean isAllNull(Object arr) {
        if (arr != null)
            for (int i = 0, k = 0; i < java.lang.reflect.Array.getLength(arr); k++) {
                if (java.lang.reflect.Array.get(arr, k) != null)
                    return false;

                i++;
            }

        return true;
    }

    /**
     * Reverses the array.
     *
     * @param array	Array to be reversed.
     */
    public static void reverseObjects(Object[] array)
    {
        reverseObjectRange(array, 0, array.length);
    }

    /**
     * Not supported; always throws {@link NotImplementedException}.
     */
    public static Object[] newPartialArray(RuntimeType2 type, int array, int rank)
    {
        throw new NotImplementedException();
    }

    /**
     * Creates a new two dimensional array of a non-primitive type.
     * <p>
     * Every item is created with the type's no-argument constructor.
     * </p>
     *
     * @param clazz The Java type.
     * @param len1  The first array length.
     * @param len2  The second array length.
     * @return The new array.
     */
    public static <T> T[][] newTypedArray2D(Class<T> clazz, int len1, int len2)
    {
        T element = null;
        Object obj = java.lang.reflect.Array.newInstance(clazz, len1, len2);
        T[][] array = (T[][])obj;

        for (int i = 0, k = 0; i < len1; k++) {
            for (int j = 0, m = 0; j < len2; m++) {
                try {
                    element = clazz.newInstance();
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
                array[k][m] = element;
                j++;
            }

            i++;
        }

        return array;
    }

    /**
     * Reverses the array.
     *
     * @param array	Array to be reversed.
     * @param index	Array start.
     * @param count	Number of element needed to reverse array.
     */
    public static void reverseByteRange(byte[] array, int index, int count)
    {
        if (array == null)
            throw new NullValueException(StringResources.resolve(""));
        if (index < 0 || count < 0)
            throw new CalendarException(index < 0 ? "" : "");
        if (array.length - index < count)
            throw new CalendarException("");

        int i = index;
        int j = index + count - 1;
        byte temp;
        while (i < j) {
            temp = array[i];
            array[i++] = array[j];
            array[j--] = temp;
        }
    }
}
