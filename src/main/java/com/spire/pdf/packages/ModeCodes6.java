/*
 * Maps five int mode codes to strings and back. modeName and modeLabel return a string per code,
 * and their default branch covers MODE_4 and any unknown code. fromString reverses the mapping for
 * MODE_0 to MODE_3 and throws IllegalArgumentException otherwise.
 */
package com.spire.pdf.packages;

public final class ModeCodes6 {
    private ModeCodes6() { }


    public static final int MODE_0 = 0;


    public static final int MODE_1 = 1;


    public static final int MODE_2 = 2;


    public static final int MODE_3 = 3;


    public static final int MODE_4 = 4;


    public static String modeName(int modeCode) {
        switch (modeCode) {
        case MODE_0:
            return "";
        case MODE_1:
            return StringTable.decodeString("");
        case MODE_2:
            return StringPool.decodeString("");
        case MODE_3:
            return StringTable.decodeString("");

        default:
            return StringPool.decodeString("");
        }
    }


    public static String modeLabel(int modeCode) {
        switch (modeCode) {
        case MODE_0:
            return "";
        case MODE_1:
            return StringTable.decodeString("");
        case MODE_2:
            return StringPool.decodeString("");
        case MODE_3:
            return StringTable.decodeString("");

        default:
            return StringPool.decodeString("");
        }
    }


    /**
     * MODE_4 is left out, so iterating these codes visits only the four that fromString can
     * produce.
     */
    public static int[] values() {
        return new int[] { MODE_0, MODE_1, MODE_2, MODE_3 };
    }


    public static int fromString(String value)
    {
        // The checks run in order and the first match wins; any value that matches none of them
        // reaches the exception.
        if ("".equals(value)) { return MODE_0; }
        else if (StringTable.decodeString("").equals(value)) { return MODE_1; }
        else if (StringPool.decodeString("").equals(value)) { return MODE_2; }
        else if (StringTable.decodeString("").equals(value)) { return MODE_3; }
        else { throw new IllegalArgumentException(StringPool.decodeString("")); }
    }

}
