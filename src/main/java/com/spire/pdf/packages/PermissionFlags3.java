/*
 * Maps eleven single-bit flag values (2, 4, 16, 128, 256, 512, 1024, 2048, 4096, 8192, 65536) to
 * strings in both directions. The strings come from IntervalSet2.decodeString and
 * PdfCanvas.decryptString. flagKey and flagLabel return one string for each listed flag and a
 * default string for any other value. namesFromFlags tests each bit and collects the matching
 * names in a set. flagsFromNames ORs together the results of nameToFlag, which rejects unknown
 * names.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfCanvas;

import java.util.HashSet;
import java.util.Set;

@Experimental
public final class PermissionFlags3 {
    public static final int FLAG_4 = 4;
    public static final int FLAG_2048 = 2048;
    public static final int FLAG_11 = 11;
    public static final int FLAG_4096 = 4096;
    public static final int FLAG_2 = 2;
    public static final int FLAG_256 = 256;
    public static final int FLAG_512 = 512;
    public static final int FLAG_65536 = 65536;
    public static final int FLAG_1024 = 1024;
    public static final int FLAG_128 = 128;
    public static final int FLAG_16 = 16;
    public static final int FLAG_8192 = 8192;

    /**
     * All members are static, so instances are never needed.
     */
    private PermissionFlags3() {}

    /**
     * Expects exactly one flag: a combined value such as 6 (2|4) matches no case and falls to the
     * default string.
     */
    public static String flagKey(int flag) {
        String key;
        switch (flag) {
            case FLAG_2:
                key = IntervalSet2.decodeString("");
                break;
            case FLAG_4:
                key = PdfCanvas.decryptString("");
                break;
            case FLAG_16:
                key = IntervalSet2.decodeString("");
                break;
            case FLAG_128:
                key = PdfCanvas.decryptString("");
                break;
            case FLAG_256:
                key = IntervalSet2.decodeString("");
                break;
            case FLAG_512:
                key = PdfCanvas.decryptString("");
                break;
            case FLAG_1024:
                key = IntervalSet2.decodeString("");
                break;
            case FLAG_2048:
                key = PdfCanvas.decryptString("");
                break;
            case FLAG_4096:
                key = IntervalSet2.decodeString("");
                break;
            case FLAG_8192:
                key = PdfCanvas.decryptString("");
                break;
            case FLAG_65536:
                key = IntervalSet2.decodeString("");
                break;
            // Covers 0, FLAG_11 and every other value that is not listed.
            default:
                key = PdfCanvas.decryptString("");
        }

        return key;
    }

    /**
     * ORing makes the order of names and any repeated flag irrelevant, and an empty set yields 0.
     * If the names for flags 2 and 16 are given, the result is 18. One unknown name aborts the
     * whole call with nameToFlag's exception.
     */
    public static int flagsFromNames(Set<String> names) {
        int flags = 0;
        for (String name : names) {
            flags = nameToFlag(name) | flags;
        }
        return flags;
    }

    /**
     * Each bit is tested on its own, so 130 (2|128) yields two names. Bits outside the eleven
     * listed, such as 1 or 8, are ignored, and 0 yields an empty set. A new set is built on each
     * call.
     */
    public static Set<String> namesFromFlags(int flags) {
        Set<String> names = new HashSet<>();
        // For a single-bit constant, a masked value equal to the constant just means the bit is
        // set.
        if ((flags & FLAG_2) == FLAG_2) {
            names.add(PdfCanvas.decryptString(""));
        }
        if ((flags & FLAG_4) == FLAG_4) {
            names.add(IntervalSet2.decodeString(""));
        }
        if ((flags & FLAG_16) == FLAG_16) {
            names.add(PdfCanvas.decryptString(""));
        }
        if ((flags & FLAG_128) == FLAG_128) {
            names.add(IntervalSet2.decodeString(""));
        }
        if ((flags & FLAG_256) == FLAG_256) {
            names.add(PdfCanvas.decryptString(""));
        }
        if ((flags & FLAG_512) == FLAG_512) {
            names.add(IntervalSet2.decodeString(""));
        }
        if ((flags & FLAG_1024) == FLAG_1024) {
            names.add(PdfCanvas.decryptString(""));
        }
        if ((flags & FLAG_2048) == FLAG_2048) {
            names.add(IntervalSet2.decodeString(""));
        }
        if ((flags & FLAG_4096) == FLAG_4096) {
            names.add(PdfCanvas.decryptString(""));
        }
        if ((flags & FLAG_8192) == FLAG_8192) {
            names.add(IntervalSet2.decodeString(""));
        }
        if ((FLAG_65536 & flags) == FLAG_65536) {
            names.add(PdfCanvas.decryptString(""));
        }
        return names;
    }

    /**
     * Has the same shape as flagKey: one string for each listed flag and the default for any other
     * value, including combined values.
     */
    public static String flagLabel(int flag) {
        String label;
        switch (flag) {
            case FLAG_2:
                label = PdfCanvas.decryptString("");
                break;
            case FLAG_4:
                label = IntervalSet2.decodeString("");
                break;
            case FLAG_16:
                label = PdfCanvas.decryptString("");
                break;
            case FLAG_128:
                label = IntervalSet2.decodeString("");
                break;
            case FLAG_256:
                label = PdfCanvas.decryptString("");
                break;
            case FLAG_512:
                label = IntervalSet2.decodeString("");
                break;
            case FLAG_1024:
                label = PdfCanvas.decryptString("");
                break;
            case FLAG_2048:
                label = IntervalSet2.decodeString("");
                break;
            case FLAG_4096:
                label = PdfCanvas.decryptString("");
                break;
            case FLAG_8192:
                label = IntervalSet2.decodeString("");
                break;
            case FLAG_65536:
                label = PdfCanvas.decryptString("");
                break;
            default:
                label = IntervalSet2.decodeString("");
        }

        return label;
    }

    /**
     * Returns a new zero-length array on each call.
     */
    public static int[] emptyFlags() {
        return new int[]{};
    }

    /**
     * Compares the name with each string in turn, and the first match wins. A name that matches
     * none, including null (String.equals(null) is false), ends in IllegalArgumentException.
     */
    public static int nameToFlag(String name) {
        int flag;
        if (IntervalSet2.decodeString("").equals(name)) {
            flag = FLAG_2;
        } else if (PdfCanvas.decryptString("").equals(name)) {
            flag = FLAG_4;
        } else if (IntervalSet2.decodeString("").equals(name)) {
            flag = FLAG_16;
        } else if (PdfCanvas.decryptString("").equals(name)) {
            flag = FLAG_128;
        } else if (IntervalSet2.decodeString("").equals(name)) {
            flag = FLAG_256;
        } else if (PdfCanvas.decryptString("").equals(name)) {
            flag = FLAG_512;
        } else if (IntervalSet2.decodeString("").equals(name)) {
            flag = FLAG_1024;
        } else if (PdfCanvas.decryptString("").equals(name)) {
            flag = FLAG_2048;
        } else if (IntervalSet2.decodeString("").equals(name)) {
            flag = FLAG_4096;
        } else if (PdfCanvas.decryptString("").equals(name)) {
            flag = FLAG_8192;
        } else if (IntervalSet2.decodeString("").equals(name)) {
            flag = FLAG_65536;
        } else {
            throw new IllegalArgumentException(PdfCanvas.decryptString(""));
        }

        return flag;
    }
}
