package com.spire.pdf.packages;

public class StringDecryptor {
    public static String decrypt(Object value)
    {
        char[] localCharArray = ((String)value).toCharArray();
        int i = localCharArray.length-1;
        // XOR keys alternate from the last character backwards
        while (i >= 0)
        {
            char c = localCharArray[i];
            localCharArray[i] = ((char)(c ^ 0x3));
            if (i-- <= 0) {
                break;
            }
            c = localCharArray[i];
            localCharArray[i] = ((char)(c ^ 0x64));
            if (i-- <= 0) {
                break;
            }
        }
        return new String(localCharArray);
    }

    // The library's hidden strings stay hidden: these lookups return their argument as it is.
    public static String decodeString(String text) {
        return text;
    }

    public static String decryptString(String text) {
        return text;
    }
}
