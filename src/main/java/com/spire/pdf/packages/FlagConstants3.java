/*
 * Maps a set of integer flag values to and from strings produced by two decode helpers, which each
 * method alternates between from case to case. describeFlag and describeAltFlag turn a value into
 * a string, parseFlag turns a string back into a value, and none of them keeps any state.
 */
package com.spire.pdf.packages;

@Experimental
public final class FlagConstants3 {
    public static final int FLAG_16 = 16;
    public static final int FLAG_8 = 8;
    public static final int FLAG_64 = 64;
    public static final int FLAG_2 = 2;
    public static final int FLAG_4 = 4;
    public static final int FLAG_256 = 256;
    /**
     * Shares the value 8 with FLAG_8, so both constants reach the same switch case and give the
     * same result.
     */
    public static final int FLAG_8_ALTERNATE = 8;
    public static final int FLAG_1 = 1;
    public static final int FLAG_128 = 128;

    private FlagConstants3() {
    }

    public static String describeFlag(int flag) {
        // Matches exact values only, so a combination such as 3 (1|2) or the unlisted 32 is not a
        // case and falls to default.
        switch (flag) {
            case 1:
                return StringTable.xorDecode("");
            case 2:
                return ElementConverter2.decodeString("");
            case 4:
                return StringTable.xorDecode("");
            case 8:
                return ElementConverter2.decodeString("");
            case 16:
                return StringTable.xorDecode("");
            case 64:
                return ElementConverter2.decodeString("");
            case 128:
                return StringTable.xorDecode("");
            case 256:
                return ElementConverter2.decodeString("");
            default:
                return StringTable.xorDecode("");
        }
    }

    public static String describeAltFlag(int flag) {
        // Covers the same values as describeFlag, with the two decode helpers swapped at each
        // case.
        switch (flag) {
            case 1:
                return ElementConverter2.decodeString("");
            case 2:
                return StringTable.xorDecode("");
            case 4:
                return ElementConverter2.decodeString("");
            case 8:
                return StringTable.xorDecode("");
            case 16:
                return ElementConverter2.decodeString("");
            case 64:
                return StringTable.xorDecode("");
            case 128:
                return ElementConverter2.decodeString("");
            case 256:
                return StringTable.xorDecode("");
            default:
                return ElementConverter2.decodeString("");
        }
    }

    public static int[] emptyIntArray() {
        // A new zero-length array is built on every call, so no two callers get the same instance.
        return new int[]{};
    }

    public static int parseFlag(String value) {
        // Tests run in order and the first decoded string equal to value wins, so if two decoded
        // strings were equal the earlier, lower flag would be returned.
        if (ElementConverter2.decodeString("").equals(value)) {
            return 1;
        }
        if (StringTable.xorDecode("").equals(value)) {
            return 2;
        }
        if (ElementConverter2.decodeString("").equals(value)) {
            return 4;
        }
        if (StringTable.xorDecode("").equals(value)) {
            return 8;
        }
        if (ElementConverter2.decodeString("").equals(value)) {
            return 16;
        }
        if (StringTable.xorDecode("").equals(value)) {
            return 64;
        }
        if (ElementConverter2.decodeString("").equals(value)) {
            return 128;
        }
        if (StringTable.xorDecode("").equals(value)) {
            return 256;
        }
        // Reached only when none of the eight decoded strings equals value.
        throw new IllegalArgumentException(ElementConverter2.decodeString(""));
    }
}
