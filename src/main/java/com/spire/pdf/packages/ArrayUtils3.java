/*
 * Static array helpers: copies of primitive arrays that tolerate null, zero fills that check their
 * range first, argument checks for an ArrayBase2 range, element-by-element equality of two
 * ArrayBase2 values, and a character unmasking routine. Each copy method returns null for null
 * input; otherwise it fills a new array of the same length with System.arraycopy, so the caller
 * can change the copy without touching the source. The clear methods and checkRange run every
 * check before they write, so bad arguments throw before any element changes.
 */
package com.spire.pdf.packages;

public class ArrayUtils3
{
    /**
     * Null gives null and an empty array gives a new empty array; copyDoubles, copyLongs,
     * copyIntArray, copyShorts and copyBytes below all follow the same pattern.
     */
    public static float[] copyFloats(float[] original)
    {
        float[] array = null;

        if (original != null)
        {
            array = new float[original.length];
            System.arraycopy(original, 0, array, 0, original.length);
        }

        return array;
    }

    public static double[] copyDoubles(double[] original)
    {
        double[] array = null;

        if (original != null)
        {
            array = new double[original.length];
            System.arraycopy(original, 0, array, 0, original.length);
        }

        return array;
    }

    public static long[] copyLongs(long[] original)
    {
        long[] array = null;

        if (original != null)
        {
            array = new long[original.length];
            System.arraycopy(original, 0, array, 0, original.length);
        }

        return array;
    }
    
    /**
     * Java sets every element to zero; a negative size throws NegativeArraySizeException.
     */
    public static int[] newIntArray(int size)
    {
        int[] array = new int[size];

        return array;
    }

    public static int[] copyIntArray(int[] original)
    {
        int[] array = null;

        if (original != null)
        {
            array = new int[original.length];
            System.arraycopy(original, 0, array, 0, original.length);
        }

        return array;
    }
    
    /**
     * Does the same as copyIntArray, and cloneBytes does the same as copyBytes.
     */
    public static int[] cloneIntArray(int[] original)
    {
        int[] value = null;

        if (original != null)
        {
            value = new int[original.length];
            System.arraycopy(original, 0, value, 0, original.length);
        }

        return value;
    }
    
    public static short[] copyShorts(short[] original)
    {
        short[] array = null;

        if (original != null)
        {
            array = new short[original.length];
            System.arraycopy(original, 0, array, 0, original.length);
        }

        return array;
    }

    public static byte[] copyBytes(byte[] original)
    {
        byte[] value = null;

        if (original != null)
        {
            value = new byte[original.length];
            System.arraycopy(original, 0, value, 0, original.length);
        }

        return value;
    }
    
    public static byte[] cloneBytes(byte[] original)
    {
        byte[] value = null;

        if (original != null)
        {
            value = new byte[original.length];
            System.arraycopy(original, 0, value, 0, original.length);
        }

        return value;
    }

    /**
     * Zeroes count bytes starting at startIndex, after checking for null, then a negative count,
     * then the upper bound.
     */
    public static void clearBytes(byte[] value, int startIndex, int count)
    {
        if (value == null)
            throw new NullValueException(DecodeException2.decodeText(""));            

        if (count < 0)
            throw new IndexOutOfRangeException(MessageStrings.decodeString(""));
        
        // Subtracting count from the length, rather than adding it to startIndex, avoids int
        // overflow; with length 10 and count 4, startIndex may be at most 6.
        if (startIndex > value.length - count)
            throw new IndexOutOfRangeException(DecodeException2.decodeText(""));
        
        // The end index is computed once; with count 0 the loop writes nothing.
        for (int i = startIndex, last = startIndex + count; i < last; i++)
            value[i] = (byte)0;
    }

    /**
     * Uses the same checks and the same order as clearBytes.
     */
    public static void clearInts(int[] value, int startIndex, int count)
    {
        if (value == null)
            throw new NullValueException(MessageStrings.decodeString(""));            

        if (count < 0)
        	throw new IndexOutOfRangeException(DecodeException2.decodeText(""));            

        if (startIndex > value.length - count)
        	throw new IndexOutOfRangeException(MessageStrings.decodeString(""));            
        
        for (int i = startIndex, last = startIndex + count; i < last; i++)
            value[i] = 0;
    }

    public static void clearLongs(long[] value, int startIndex, int count)
    {
        if (value == null)
            throw new NullValueException(DecodeException2.decodeText(""));

        if (count < 0)
        	throw new IndexOutOfRangeException(MessageStrings.decodeString(""));

        if (startIndex > value.length - count)
        	throw new IndexOutOfRangeException(DecodeException2.decodeText(""));

        for (int i = startIndex, last = startIndex + count; i < last; i++)
            value[i] = 0L;
    }

    /**
     * Forwards to checkRange with fixed parameter names, used only in the exception messages.
     */
    public static void checkRangeDefault(ArrayBase2 array, int index, int count)
    {
    	checkRange(array, index, count,
    	  MessageStrings.decodeString(""),
    	  DecodeException2.decodeText(""),
    	  MessageStrings.decodeString(""));
    }
    
    /**
     * Checks in this order: the array is not null, count is not negative, index is not negative,
     * then the bounds.
     */
    public static void checkRange(ArrayBase2 array, int index, int count, String arrayName, String indexName, String countName)
    {
        checkNotNull(array, arrayName);
        checkNonNegative(count, countName);
        checkNonNegative(index, indexName);

        // An index equal to the length is rejected unless it is 0, so an empty array passes with
        // index 0 and count 0, but length 5 with index 5 throws.
        if (array.getLength() <= index && index != 0)
        	throw new CalendarException(indexName, DecodeException2.decodeText(""));
        
        // This rejects a range that runs past the end: length 5, index 3, count 3 gives 5 < 6 and
        // throws with the count name.
        if (array.getLength() < index + count )
        	throw new CalendarException(countName, MessageStrings.decodeString(""));
    }

    public static void checkNonNegative(int value, String parameterName)
    {
        if (value < 0)
        	throw new CalendarException(parameterName, DecodeException2.decodeText(""));
    }

    public static void checkNonNegativeLong(long value, String parameterName)
    {
        if (value < 0L)
        	throw new CalendarException(parameterName, MessageStrings.decodeString(""));
    }

    public static void checkNotNull(ArrayBase2 array, String arrayName)
    {
        if (array == null)
        	throw new NullValueException(arrayName);
    }
    
    /**
     * A null array counts as length 0, so null equals null and null equals any empty array.
     */
    public static boolean elementsEqual(ArrayBase2 arr1, ArrayBase2 arr2)
    {
        int len1 = (arr1 == null) ? 0 : arr1.getLength();
        int len2 = (arr2 == null) ? 0 : arr2.getLength();
        if (len1 != len2)
            return false;

        if (len1 > 0)
        {
        	int i = 0;
            // The do-while runs only when len1 > 0, so getItemChecked(0) is never called on an
            // empty array.
            do {
                Object obj1 = arr1.getItemChecked(i);
                Object obj2 = arr2.getItemChecked(i);
                // Two nulls at the same position match; otherwise obj1.equals(obj2) decides.
                if (obj1 == null && obj2 == null)
                {   // Both nulls: continue loop
                }
                else if (obj1 == null || obj2 == null)
                    return false;
                else if (!obj1.equals(obj2))
                    return false;
            }
            while (++i < len1);
        }

        return true;
    }

	/**
	 * Walks back from the last character two at a time, XOR-ing the last of each pair with 0x2B
	 * and the one before it with 0x72. The key depends on distance from the end: for length 3,
	 * index 2 gets 0x2B, index 1 gets 0x72 and index 0 gets 0x2B. A non-String argument throws
	 * ClassCastException.
	 */
	public static String unmask(Object masked)
	{
        String maskedStr = (String)masked;
		char[] unmaskedChars = new char[maskedStr.length()];
        for (int i = maskedStr.length() - 1; i >= 0; i -= 2)
        {
            unmaskedChars[i] = (char)(maskedStr.charAt(i) ^ 0x2B);
            if (i - 1 < 0)
                break;
            unmaskedChars[i - 1] = (char)(maskedStr.charAt(i - 1) ^ 0x72);
        }
        return new String(unmaskedChars);
	}
}
