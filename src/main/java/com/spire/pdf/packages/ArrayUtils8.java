/*
 * Static helpers over arrays: null-tolerant copying, element-wise equality for char, byte, int and
 * boolean arrays, a byte-array hash, an equality check that does not stop at the first difference,
 * string formatting and a character decoder. Each public equality method treats identical
 * references, including two nulls, as equal and a single null as unequal. It then hands off to a
 * private loop that rejects on length and compares from the last index down to the first.
 */
package com.spire.pdf.packages;

public final class ArrayUtils8
{
    private ArrayUtils8()
    {
    }

    /**
     * Appends the elements in order with a decoded separator between neighbours and a ']' after
     * the last. An empty array appends only the closing bracket, and a null array throws
     * NullPointerException on the length read.
     */
    public static String arrayToString(Object[] ownerArray)
    {
        StrBuilder strBuilder = new StrBuilder(91);

        if (ownerArray.length > 0) {
            strBuilder.appendObject(ownerArray[0]);
            
            for (int i = 1; i < ownerArray.length; i++) {
                strBuilder.append2(StringXorDecoder.decode("")).appendObject(ownerArray[i]);
            }
             
        }

        
        strBuilder.appendChar(']');
        return strBuilder.toString();
    }

    public static byte[] cloneBytes(byte[] data)
    {
        // Null input returns null; otherwise a new array holding the same values.
        return (byte[])((data == null) ? null : data.clone());
    }

    public static int[] cloneInts(int[] data)
    {
        return (int[])((data == null) ? null : data.clone());
    }

    public static boolean charArrayEquals(char[] a, char[] b)
    {
        return (a == b) ? true : ((a == null || b == null) ? false : charArrayEqualsImpl(a, b));
    }

    private static boolean charArrayEqualsImpl(char[] a, char[] b)
    {
        int pos = a.length;
        if (pos != b.length) {
            return false;
        }

        while (pos != 0) {
            --pos;
            if (a[pos] != b[pos]) {
                return false;
            }
        }
         
        return true;
    }

    public static boolean bytesEquals(byte[] a, byte[] b)
    {
        return (a == b) ? true : ((a == null || b == null) ? false : bytesEqualsImpl(a, b));
    }

    private static boolean bytesEqualsImpl(byte[] a, byte[] b)
    {
        int pos = a.length;
        if (pos != b.length) {
            return false;
        }

        while (pos != 0) {
            --pos;
            if (TypeUtil.toInt(a[pos], 6) != TypeUtil.toInt(b[pos], 6)) {
                return false;
            }
        }
         
        return true;
    }

    public static int hashBytes(byte[] bytes)
    {
        // Null hashes to 0, while a non-null array seeds with length + 1, so an empty array hashes
        // to 1.
        int hc = 0;
        if (bytes != null) {
            hc = bytes.length + 1;
            for (int i = bytes.length - 1; i >= 0; --i) {
                // Multiplication binds tighter than XOR, so each step is (hc * 257) ^ byteValue,
                // walking from the last byte to the first; int overflow wraps.
                hc = hc * 257 ^ TypeUtil.toInt(bytes[i], 6);
            }
             
        }
         
        return hc;
    }

    @Deprecated
    public static boolean bytesEqualsLegacy(byte[] a, byte[] b)
    {
        return bytesEquals(a, b);
    }

    /**
     * Both arrays must be non-null, since their lengths are read directly. A length mismatch
     * returns at once, but for equal lengths every byte pair is XORed into difference with no
     * early exit, so the loop runs the full length wherever the first mismatch lies.
     */
    public static boolean constantTimeBytesEquals(byte[] a, byte[] b)
    {
        int len = a.length;
        if (len != b.length) {
            return false;
        }

        int difference = 0;
        while (len != 0) {
            --len;
            difference |= TypeUtil.toInt(a[len], 6) ^ TypeUtil.toInt(b[len], 6);
        }
         
        return difference == 0;
    }

    public static boolean intArrayEquals(int[] a, int[] b)
    {
        return (a == b) ? true : ((a == null || b == null) ? false : intArrayEqualsImpl(a, b));
    }

    private static boolean intArrayEqualsImpl(int[] a, int[] b)
    {
        int pos = a.length;
        if (pos != b.length) {
            return false;
        }

        while (pos != 0) {
            --pos;
            if (a[pos] != b[pos]) {
                return false;
            }
        }
         
        return true;
    }

    public static boolean booleanArrayEquals(boolean[] a, boolean[] b)
    {
        return (a == b) ? true : ((a == null || b == null) ? false : booleanArrayEqualsImpl(a, b));
    }

    private static boolean booleanArrayEqualsImpl(boolean[] a, boolean[] b)
    {
        int pos = a.length;
        if (pos != b.length) {
            return false;
        }

        while (pos != 0) {
            --pos;
            if (a[pos] != b[pos]) {
                return false;
            }
        }
         
        return true;
    }


    /**
     * arg0 must be a String, or the cast throws ClassCastException; the output has the same length
     * as the input.
     */
    public static String decodeString(Object arg0) {
        String encoded = (String) arg0;
        int length = encoded.length();
        char[] decoded = new char[length];
        int i = length - 1;
        // Decodes from the end, alternating between the keys 0x20 and 0x15
        while (i >= 0) {
            char current = encoded.charAt(i);
            int next = i - 1;
            decoded[i] = (char) (current ^ 0x20);
            if (next < 0) {
                break;
            }
            // Steps by two each pass, so the last index always takes the first key; for odd
            // lengths index 0 also takes the first key and the loop ends through the break.
            i = next - 1;
            decoded[next] = (char) (encoded.charAt(next) ^ 0x15);
        }
        return new String(decoded);
    }

 }
