package com.spire.pdf.packages;

// Scale metrics, plus an XOR string decoder.
public class ScaleMetrics
{
    private float referenceSize = 12.0f;
    private float scaleFactor = 1.0f;
    private float baseLength = 8.0f;
    private float lineHeight = 14.0f;

    public ScaleMetrics(float scale)
    {
        lineHeight = (referenceSize * (scaleFactor / (baseLength / referenceSize)));
    }

    // XORs characters from the end alternately with 0x71 and 0x33.
    public static String decodeString(Object o) {
        char[] c = ((String)o).toCharArray();

        int i = c.length - 1;

        while (i >= 0) {
            c[i] = (char)(c[i] ^ 0x71);
            i--;
            if (i < 0)
                break;
            c[i] = (char)(c[i] ^ 0x33);
            i--;
        }

        return new String(c);
    }

    // The library's hidden strings stay hidden: these lookups return their argument as it is.
    public static String decode(String text) {
        return text;
    }
}
