/*
 * Two-valued byte flag with text conversions. toDisplayName and toLabel give the same name for
 * each byte: one for each flag, plus a third for any other value. parseFlag turns the two flag
 * names back into bytes and throws IllegalArgumentException for any other text.
 */
package com.spire.pdf.packages;

public final class Flags2 {
    public final static int SIZE       = 2;

    public final static byte TRUE_FLAG  = 1;
    public final static byte FALSE_FLAG = 0;

    private Flags2() {
    }

    public static String toDisplayName(byte flag) {
        String name = "";

        if (flag == FALSE_FLAG) {
            name = ChangeTracker.decodeString("");
        }

        else if (TRUE_FLAG == flag) {
            name =  "";
        }

        else {
            // Bytes other than 0 and 1 get a fallback name rather than an exception.
            name = AppearanceKeys.decodeString("");
        }

        return name;
    }

    public static String toLabel(byte flag) {
        String name = "";

        if (flag == FALSE_FLAG) {
            name = ChangeTracker.decodeString("");
        }

        else if (TRUE_FLAG == flag) {
            name =  "";
        }

        else {
            name = AppearanceKeys.decodeString("");
        }

        return name;
    }

    /**
     * Builds a new array on each call, with FALSE_FLAG first.
     */
    public static byte[] allFlags() {
        return new byte[] {FALSE_FLAG, TRUE_FLAG};
    }

    public static byte parseFlag(String flag) {
        byte f;
        if (ChangeTracker.decodeString("").equals(flag)) {
            f = FALSE_FLAG;
        }

        else if ("".equals(flag)) {
            f = TRUE_FLAG;
        }

        else {
            throw new IllegalArgumentException(AppearanceKeys.decodeString(""));
        }

        return f;
    }

}
