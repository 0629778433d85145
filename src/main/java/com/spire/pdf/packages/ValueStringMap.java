/*
 * Converts between the integer modes 0 to 3 and strings. stringForModeA and stringForModeB each
 * pick a decoded string per mode, allModes lists the four accepted modes, and modeForString maps a
 * string back. MODE_FOUR is defined but allModes omits it, both lookups send it to their default
 * branch, and modeForString never returns it.
 */
package com.spire.pdf.packages;

public final class ValueStringMap {
    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_FOUR = 4;

    private ValueStringMap() {
    }

    /**
     * Modes 0 and 2 and the default read through StringUtils2; modes 1 and 3 read through
     * ContextAccessor.
     */
    public static String stringForModeA(int value) {
        switch (value) {
            case 0:
                return StringUtils2.decodeString("");
            case MODE_ONE:
                return ContextAccessor.decodeString("");
            case MODE_TWO:
                return StringUtils2.decodeString("");
            case MODE_THREE:
                return ContextAccessor.decodeString("");
            default:
                return StringUtils2.decodeString("");
        }
    }

    /**
     * Opposite decoder choice to stringForModeA: modes 0 and 2 and the default use
     * ContextAccessor, modes 1 and 3 use StringUtils2.
     */
    public static String stringForModeB(int value) {
        switch (value) {
            case 0:
                return ContextAccessor.decodeString("");
            case MODE_ONE:
                return StringUtils2.decodeString("");
            case MODE_TWO:
                return ContextAccessor.decodeString("");
            case MODE_THREE:
                return StringUtils2.decodeString("");
            default:
                return ContextAccessor.decodeString("");
        }
    }

    public static int[] allModes() {
        return new int[] {0, MODE_ONE, MODE_TWO, MODE_THREE};
    }

    public static int modeForString(String value) {
        // Checks modes in order 0 to 3, using for each mode the same decoder as stringForModeB.
        // The first equal string wins, and no match throws IllegalArgumentException.
        if (ContextAccessor.decodeString("").equals(value)) {
            return 0;
        }
        if (StringUtils2.decodeString("").equals(value)) {
            return MODE_ONE;
        }
        if (ContextAccessor.decodeString("").equals(value)) {
            return MODE_TWO;
        }
        if (StringUtils2.decodeString("").equals(value)) {
            return MODE_THREE;
        }
        throw new IllegalArgumentException(ContextAccessor.decodeString(""));
    }
}
