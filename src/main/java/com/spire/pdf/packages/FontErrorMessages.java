/*
 * Holds fixed message texts for font creation, parsing, saving and program errors, some with a {0}
 * slot for formatting. It also has two string helpers: one XORs characters with two keys, and the
 * other returns its input unchanged.
 */
package com.spire.pdf.packages;

public class FontErrorMessages {
    public static final String FONT_DATA_BROKEN = "Fail to create Font. Data is broken.";
    public static final String WRONG_OPERANDS = "Wrong operands.";
    public static final String GLYPH_ID_UNSUPPORTED_TYPE = "Glyph ID is not supported for this font type.";
    public static final String FONT_PARSING_EXCEPTION = "Font parsing exception";
    public static final String PROGRAM_RUN_FAILED = "Fail to run program";
    public static final String FONT_NOT_FOUND = "Fail to create Font. font can not be found.";
    public static final String SAVE_TYPE_UNSUPPORTED = "Fail to save. Saving of requested font type is not supported.";
    public static final String FONT_TYPE_UNSUPPORTED = "Font type can not supported.";
    public static final String GLYPH_ID_UNSUPPORTED_FONT = "Glyph ID is not supported for this font type.";
    public static final String OPERATOR_UNSUPPORTED = "Operator \"{0}\" is not supported.";
    public static final String SAVE_SUBSET_ONLY = "Fail to save . Subsets only saving is supported.";
    public static final String FONT_SOURCE_NOT_FOUND = "Font source could not be found: {0}";
    public static final String UNKNOWN_OBJECT_TYPE = "Unkown object type in program.";

    // XORs characters from the end with two alternating keys.
    public static String decodeString(Object obj) {
        // The cast needs a String argument; any other type throws ClassCastException, and null
        // throws NullPointerException.
        char[] charArray = ((String) obj).toCharArray();
        // Works back in pairs: the later character of each pair is XORed with 30 and the one
        // before it with 100, and setting length to i plus the loop decrement moves two places per
        // pass. With length 3, index 2 gets 30, index 1 gets 100, and index 0 gets only 30. XOR is
        // its own inverse, so applying this twice gives back the input.
        for (int length = charArray.length - 1; length >= 0; length--) {
            int i = length - 1;
            charArray[length] = (char) (charArray[length] ^ 30);
            if (i >= 0) {
                charArray[i] = (char) (charArray[i] ^ 100);
                length = i;
            } else {
                length = i;
            }
        }
        return new String(charArray);
    }

    public static String decode(String value) {
        return value;
    }
}
