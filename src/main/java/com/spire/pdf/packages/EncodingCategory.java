/*
 * Maps the integer codes 0 through 14 to two names each and back again. getFirstName and
 * getSecondName turn a code into a string taken from StringTable.decode or
 * ScaleMetrics.decodeString, and indexOfName turns a string back into its code. allCodes lists the
 * codes these methods recognise. The private constructor leaves the class with static members
 * only.
 */
package com.spire.pdf.packages;

public final class EncodingCategory {
    public static final int CODE_0 = 0;
    public static final int CODE_10 = 10;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;
    public static final int CODE_13 = 13;
    public static final int CODE_14 = 14;
    public static final int CODE_15 = 15;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_9 = 9;

    private EncodingCategory( ) {
    }

    /**
     * Builds a fresh array on every call, so a caller may change it without affecting others; it
     * holds fifteen codes, 0 through 14 in ascending order.
     */
    public static int[] allCodes( ) {
        return new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14 };
    }

    /**
     * Alternates sources by code, starting with StringTable.decode for 0 and
     * ScaleMetrics.decodeString for 1. Code 4 returns a literal that is not decoded, and the
     * alternation resumes at 5 with StringTable. Any value outside 0 to 14, including negatives
     * and CODE_15, falls through to the final StringTable lookup instead of throwing.
     */
    public static String getFirstName(int i) {
        switch (i) {
        case 0:
            return StringTable.decode("");
        case 1:
            return ScaleMetrics.decodeString("");
        case 2:
            return StringTable.decode("");
        case 3:
            return ScaleMetrics.decodeString("");
        case 4:
            return "";
        case 5:
            return StringTable.decode("");
        case 6:
            return ScaleMetrics.decodeString("");
        case 7:
            return StringTable.decode("");
        case 8:
            return ScaleMetrics.decodeString("");
        case 9:
            return StringTable.decode("");
        case 10:
            return ScaleMetrics.decodeString("");
        case 11:
            return StringTable.decode("");
        case 12:
            return ScaleMetrics.decodeString("");
        case 13:
            return StringTable.decode("");
        case 14:
            return ScaleMetrics.decodeString("");
        }
        return StringTable.decode("");
    }

    /**
     * Uses the opposite decoder from getFirstName for each code, so 0 uses ScaleMetrics and 1 uses
     * StringTable. Code 4 returns the same undecoded literal as in getFirstName, and unlisted
     * codes fall back to ScaleMetrics rather than failing.
     */
    public static String getSecondName(int i) {
        switch (i) {
        case 0:
            return ScaleMetrics.decodeString("");
        case 1:
            return StringTable.decode("");
        case 2:
            return ScaleMetrics.decodeString("");
        case 3:
            return StringTable.decode("");
        case 4:
            return "";
        case 5:
            return ScaleMetrics.decodeString("");
        case 6:
            return StringTable.decode("");
        case 7:
            return ScaleMetrics.decodeString("");
        case 8:
            return StringTable.decode("");
        case 9:
            return ScaleMetrics.decodeString("");
        case 10:
            return StringTable.decode("");
        case 11:
            return ScaleMetrics.decodeString("");
        case 12:
            return StringTable.decode("");
        case 13:
            return ScaleMetrics.decodeString("");
        case 14:
            return StringTable.decode("");
        }
        return ScaleMetrics.decodeString("");
    }

    /**
     * Tests the candidates in code order 0 to 14 and returns the first match, so if two candidates
     * compared equal the lower code would win. Each code's candidate comes from the same decoder
     * that getSecondName uses for that code. The argument is only passed to equals, never called
     * on.
     */
    public static int indexOfName(String str) {
        if (ScaleMetrics.decodeString("").equals(str)) {
            return 0;
        }
        if (StringTable.decode("").equals(str)) {
            return 1;
        }
        if (ScaleMetrics.decodeString("").equals(str)) {
            return 2;
        }
        if (StringTable.decode("").equals(str)) {
            return 3;
        }
        if ("".equals(str)) {
            return 4;
        }
        if (ScaleMetrics.decodeString("").equals(str)) {
            return 5;
        }
        if (StringTable.decode("").equals(str)) {
            return 6;
        }
        if (ScaleMetrics.decodeString("").equals(str)) {
            return 7;
        }
        if (StringTable.decode("").equals(str)) {
            return 8;
        }
        if (ScaleMetrics.decodeString("").equals(str)) {
            return 9;
        }
        if (StringTable.decode("").equals(str)) {
            return 10;
        }
        if (ScaleMetrics.decodeString("").equals(str)) {
            return 11;
        }
        if (StringTable.decode("").equals(str)) {
            return 12;
        }
        if (ScaleMetrics.decodeString("").equals(str)) {
            return 13;
        }
        if (StringTable.decode("").equals(str)) {
            return 14;
        }
        // Reached only when none of the fifteen candidates matched; the caller gets an
        // IllegalArgumentException rather than a sentinel index.
        throw new IllegalArgumentException(ScaleMetrics.decodeString(""));
    }
}
