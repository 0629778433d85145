/*
 * Defines four int mode constants with string lookups. nameOf and labelOf map a mode to text
 * through two decoding helpers, and fromName maps text back for modes 0 to 2 only.
 */
package com.spire.pdf.packages;

public final class ModeNames {

    private ModeNames() {
    }

    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;

    public static String nameOf(int e) {
        switch (e) {
            case MODE_ZERO: return  PathDataBuilder.xorDecode("");
            case MODE_ONE:  return IdentifierPair2.decrypt("");
            case MODE_TWO:  return PathDataBuilder.xorDecode("");
            // Mode 3 shares the default branch, so any unknown value gets the same text.
            case MODE_THREE:
            default: return IdentifierPair2.decrypt("");
        }
    }

    public static String unscramble(Object element) {
        char[] s = ((String) element).toCharArray();
        // Works from the last char backwards, XOR-ing with 0x16 and 0x4F in turn; for length 3,
        // indexes 2, 1 and 0 get 0x16, 0x4F and 0x16, and the break ends an odd length. A
        // non-String argument fails the cast.
        for (int i = s.length - 1; i >= 0;) {
            s[i] = (char)(s[i--] ^ (char)0x16);
            if (i < 0) {
                break;
            }
            s[i] = (char)(s[i--] ^ (char)0x4F);
        }

        return String.valueOf(s);
    }

    public static String labelOf(int e) {
        switch (e) {
            case MODE_ZERO: return  PathDataBuilder.xorDecode("");
            case MODE_ONE:  return IdentifierPair2.decrypt("");
            case MODE_TWO:  return PathDataBuilder.xorDecode("");
            case MODE_THREE:
            default:        return IdentifierPair2.decrypt("");
        }
    }

    public static int[] values() {
        // Lists only modes 0 to 2, leaving out MODE_THREE.
        return new int[] {
                MODE_ZERO,
                MODE_ONE,
                MODE_TWO
        };
    }

    public static int fromName(String name) {
        // Names are tested in the order 0, 1, 2, so the first match wins, and any unmatched name
        // throws.
        if (PathDataBuilder.xorDecode("").equals(name)) {
            return MODE_ZERO;
        }
        if (IdentifierPair2.decrypt("").equals(name)) {
            return MODE_ONE;
        }
        if (PathDataBuilder.xorDecode("").equals(name)) {
            return MODE_TWO;
        }

        throw new IllegalArgumentException(IdentifierPair2.decrypt(""));
    }
}
