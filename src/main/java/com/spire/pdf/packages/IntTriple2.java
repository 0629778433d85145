/*
 * Groups three public ints, reports whether all three are zero, and carries a static character
 * transform.
 */
package com.spire.pdf.packages;

public final class IntTriple2
{
    public int offset;
    public int length;
    public int flags;

    /**
     * Works backwards in pairs, XORing each pair's later character with 0x17 and the one before it
     * with 0x64; for length 3, index 2 uses 0x17, index 1 uses 0x64 and index 0 uses 0x17; a
     * non-String argument throws ClassCastException.
     */
    public static String decodeString(Object object) {
        String text = (String) object;
        int textLength = text.length();
        char[] array = new char[textLength];
        int index = textLength - 1;
        // 从末尾开始，交替使用两个密钥进行异或
        while (index >= 0) {
            char current = text.charAt(index);
            int previous = index - 1;
            array[index] = (char) (current ^ 0x17);
            if (previous < 0) {
                break;
            }
            index = previous - 1;
            array[previous] = (char) (text.charAt(previous) ^ 0x64);
        }

        return new String(array);

    }
    public boolean isZero()
    {
        // Chained equality makes this true only when offset, length and flags are all 0.
        return this.flags == this.length && this.length == this.offset && this.offset == 0;
    }
}
