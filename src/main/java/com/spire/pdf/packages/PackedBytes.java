package com.spire.pdf.packages;

/**
 * Reads single bytes out of a packed int value.
 */
@Alias
public class PackedBytes {
    private int packedValue;

    /**
     * Create a new packed bytes instance.
     *
     * @param packedValue the packed int value
     */
    @Alias
    public PackedBytes(int packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * Returns the lowest byte of the packed value as an unsigned int.
     */
    public int getByte0() {
        return (packedValue >> 0) & 0xFF ;
    }
    public int getByte1() {
        return (packedValue >> 8) & 0xFF ;
    }
    public int getByte2() {
        return (packedValue >> 16) & 0xFF ;
    }
    @Alias
    public int getByte3() {
        return (packedValue >> 24) & 0xFF ;
    }


public static String decryptString(Object paramString) {
        //使用xor
        String str = (String) paramString;
        int i = str.length();
        char[] arrayOfChar = new char[i];

        int j = i - 1;
        while (j >= 0) {
            char ch = str.charAt(j);
            int s = j - 1;
            arrayOfChar[j] = (char) (ch ^ 0x56);
            if (s < 0) {
                break;
            }
            j = s - 1;
            arrayOfChar[s] = (char) (str.charAt(s) ^ 0x16);
        }
        return new String(arrayOfChar);
    }


}
