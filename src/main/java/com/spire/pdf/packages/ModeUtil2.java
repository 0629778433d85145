/*
 * Maps between two integer modes and their names, and supplies a string decoder that XORs
 * characters with two alternating keys.
 */
package com.spire.pdf.packages;

@Alias
public final class ModeUtil2 {
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO_A = 2;
    /**
     * Shares the value 2 with MODE_TWO_A, so allModes lists 2 only once.
     */
    public static final int MODE_TWO_B = 2;

    private ModeUtil2() {
    }

    public static String nameForMode(int mode) {
        switch (mode) {
            case 1:
                return "";
            case 2:
                return PathDataBuilder.xorDecode("");
            default:
                return ErrorMessages13.decodeString("");
        }
    }

    /**
     * Works backward from the last char, XORing it with 0x79, the one before it with 0x4a, and so
     * on. For length 3 the keys for indexes 0, 1 and 2 are 0x79, 0x4a and 0x79, so the pattern
     * depends on whether the length is odd or even. An empty input gives an empty result.
     */
    public static String decodeString(Object encoded) {
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        int index = length - 1;
        // Decodes from the end, alternating between two XOR keys
        while (index >= 0) {
            chars[index] = (char) (text.charAt(index) ^ 0x79);
            int next = index - 1;
            if (next < 0) {
                break;
            }
            chars[next] = (char) (text.charAt(next) ^ 0x4a);
            index = next - 1;
        }
        return new String(chars);
    }

    public static String nameForModeAlt(int mode) {
        switch (mode) {
            case 1:
                return "";
            case 2:
                return PathDataBuilder.xorDecode("");
            default:
                return ErrorMessages13.decodeString("");
        }
    }

    public static int[] allModes() {
        return new int[]{MODE_ONE, MODE_TWO_A};
    }

    /**
     * Inverse of nameForMode: the first name gives 1, the second gives 2, and any other input
     * throws IllegalArgumentException.
     */
    public static int modeForName(String name) {
        if ("".equals(name)) {
            return 1;
        }
        if (!PathDataBuilder.xorDecode("").equals(name)) {
            throw new IllegalArgumentException(ErrorMessages13.decodeString(""));
        }
        return 2;
    }

}
