/*
 * Maps small integer indices to strings produced by two external decoders,
 * ScaleMetrics.decodeString and PackedBytes.decryptString, and maps strings back to indices.
 * decodeString and decodeAltString each switch on the index and pick a decoder by its parity, with
 * opposite assignments, so for any listed index the two methods call different decoders.
 * indexOfString walks indices 0 to 61 in order, decoding one candidate for each and comparing it
 * with the argument. allIndices supplies the same 0 to 61 range for callers that iterate. No state
 * is held and nothing is cached, so each call re-runs every decoder it reaches.
 */
package com.spire.pdf.packages;

/**
 * Declared final with only static members; every result comes straight from a decoder call made
 * during that invocation, so repeated lookups of the same index repeat the decoding work.
 */
public final class StringLookup2 {
    /**
     * Each constant's value equals its numeric suffix, so index k is simply k. The constants serve
     * as case labels in both switches, which requires them to stay compile-time constants with
     * distinct values. Giving two of them the same value would stop the switches from compiling.
     * Renumbering one changes which decoder it reaches, because the choice follows the value's
     * parity.
     */
    public static final int STRING_INDEX_0 = 0;
    public static final int STRING_INDEX_1 = 1;
    public static final int STRING_INDEX_2 = 2;
    public static final int STRING_INDEX_3 = 3;
    public static final int STRING_INDEX_4 = 4;
    public static final int STRING_INDEX_5 = 5;
    public static final int STRING_INDEX_6 = 6;
    public static final int STRING_INDEX_7 = 7;
    public static final int STRING_INDEX_8 = 8;
    public static final int STRING_INDEX_9 = 9;
    public static final int STRING_INDEX_10 = 10;
    public static final int STRING_INDEX_11 = 11;
    public static final int STRING_INDEX_12 = 12;
    public static final int STRING_INDEX_13 = 13;
    public static final int STRING_INDEX_14 = 14;
    public static final int STRING_INDEX_15 = 15;
    public static final int STRING_INDEX_16 = 16;
    public static final int STRING_INDEX_17 = 17;
    public static final int STRING_INDEX_18 = 18;
    public static final int STRING_INDEX_19 = 19;
    public static final int STRING_INDEX_20 = 20;
    public static final int STRING_INDEX_21 = 21;
    public static final int STRING_INDEX_22 = 22;
    public static final int STRING_INDEX_23 = 23;
    public static final int STRING_INDEX_24 = 24;
    public static final int STRING_INDEX_25 = 25;
    public static final int STRING_INDEX_26 = 26;
    public static final int STRING_INDEX_27 = 27;
    public static final int STRING_INDEX_28 = 28;
    public static final int STRING_INDEX_29 = 29;
    public static final int STRING_INDEX_30 = 30;
    public static final int STRING_INDEX_31 = 31;
    public static final int STRING_INDEX_32 = 32;
    public static final int STRING_INDEX_33 = 33;
    public static final int STRING_INDEX_34 = 34;
    public static final int STRING_INDEX_35 = 35;
    public static final int STRING_INDEX_36 = 36;
    public static final int STRING_INDEX_37 = 37;
    public static final int STRING_INDEX_38 = 38;
    public static final int STRING_INDEX_39 = 39;
    public static final int STRING_INDEX_40 = 40;
    public static final int STRING_INDEX_41 = 41;
    public static final int STRING_INDEX_42 = 42;
    public static final int STRING_INDEX_43 = 43;
    public static final int STRING_INDEX_44 = 44;
    public static final int STRING_INDEX_45 = 45;
    public static final int STRING_INDEX_46 = 46;
    public static final int STRING_INDEX_47 = 47;
    public static final int STRING_INDEX_48 = 48;
    public static final int STRING_INDEX_49 = 49;
    public static final int STRING_INDEX_50 = 50;
    public static final int STRING_INDEX_51 = 51;
    public static final int STRING_INDEX_52 = 52;
    public static final int STRING_INDEX_53 = 53;
    public static final int STRING_INDEX_54 = 54;
    public static final int STRING_INDEX_55 = 55;
    public static final int STRING_INDEX_56 = 56;
    public static final int STRING_INDEX_57 = 57;
    public static final int STRING_INDEX_58 = 58;
    public static final int STRING_INDEX_59 = 59;
    public static final int STRING_INDEX_60 = 60;
    public static final int STRING_INDEX_61 = 61;
    /**
     * STRING_INDEX_62 has no case label in either switch, so it reaches the default branch. It is
     * also the one constant left out of allIndices and never returned by indexOfString.
     */
    public static final int STRING_INDEX_62 = 62;

    /**
     * The private constructor keeps the class from being instantiated, since all access goes
     * through the static methods.
     */
    private StringLookup2() {
    }

    /**
     * Returns the result of ScaleMetrics.decodeString for even indices 0 to 60 and of
     * PackedBytes.decryptString for odd indices 1 to 61. There is no range check. 62, negative
     * numbers and any value above 62 fall to the default branch, which uses ScaleMetrics. For
     * example, decodeString(62), decodeString(-1) and decodeString(1000) all return without
     * throwing and reach the same decoder as decodeString(0).
     */
    public static String decodeString(int index) {
        // Each case returns directly, so no label falls through to the next; a case added without
        // a return would run on into the following decoder call.
        switch (index) {
            // Every branch hands the same literal argument to its decoder, so this switch supplies
            // no per-index input beyond the choice of decoder.
            case STRING_INDEX_0: return ScaleMetrics.decodeString("");
            // Odd indices switch to PackedBytes, so consecutive indices alternate between the two
            // decoders across the whole table.
            case STRING_INDEX_1: return PackedBytes.decryptString("");
            case STRING_INDEX_2: return ScaleMetrics.decodeString("");
            case STRING_INDEX_3: return PackedBytes.decryptString("");
            case STRING_INDEX_4: return ScaleMetrics.decodeString("");
            case STRING_INDEX_5: return PackedBytes.decryptString("");
            case STRING_INDEX_6: return ScaleMetrics.decodeString("");
            case STRING_INDEX_7: return PackedBytes.decryptString("");
            case STRING_INDEX_8: return ScaleMetrics.decodeString("");
            case STRING_INDEX_9: return PackedBytes.decryptString("");
            case STRING_INDEX_10: return ScaleMetrics.decodeString("");
            case STRING_INDEX_11: return PackedBytes.decryptString("");
            case STRING_INDEX_12: return ScaleMetrics.decodeString("");
            case STRING_INDEX_13: return PackedBytes.decryptString("");
            case STRING_INDEX_14: return ScaleMetrics.decodeString("");
            case STRING_INDEX_15: return PackedBytes.decryptString("");
            case STRING_INDEX_16: return ScaleMetrics.decodeString("");
            case STRING_INDEX_17: return PackedBytes.decryptString("");
            case STRING_INDEX_18: return ScaleMetrics.decodeString("");
            case STRING_INDEX_19: return PackedBytes.decryptString("");
            case STRING_INDEX_20: return ScaleMetrics.decodeString("");
            case STRING_INDEX_21: return PackedBytes.decryptString("");
            case STRING_INDEX_22: return ScaleMetrics.decodeString("");
            case STRING_INDEX_23: return PackedBytes.decryptString("");
            case STRING_INDEX_24: return ScaleMetrics.decodeString("");
            case STRING_INDEX_25: return PackedBytes.decryptString("");
            case STRING_INDEX_26: return ScaleMetrics.decodeString("");
            case STRING_INDEX_27: return PackedBytes.decryptString("");
            case STRING_INDEX_28: return ScaleMetrics.decodeString("");
            case STRING_INDEX_29: return PackedBytes.decryptString("");
            case STRING_INDEX_30: return ScaleMetrics.decodeString("");
            case STRING_INDEX_31: return PackedBytes.decryptString("");
            case STRING_INDEX_32: return ScaleMetrics.decodeString("");
            case STRING_INDEX_33: return PackedBytes.decryptString("");
            case STRING_INDEX_34: return ScaleMetrics.decodeString("");
            case STRING_INDEX_35: return PackedBytes.decryptString("");
            case STRING_INDEX_36: return ScaleMetrics.decodeString("");
            case STRING_INDEX_37: return PackedBytes.decryptString("");
            case STRING_INDEX_38: return ScaleMetrics.decodeString("");
            case STRING_INDEX_39: return PackedBytes.decryptString("");
            case STRING_INDEX_40: return ScaleMetrics.decodeString("");
            case STRING_INDEX_41: return PackedBytes.decryptString("");
            case STRING_INDEX_42: return ScaleMetrics.decodeString("");
            case STRING_INDEX_43: return PackedBytes.decryptString("");
            case STRING_INDEX_44: return ScaleMetrics.decodeString("");
            case STRING_INDEX_45: return PackedBytes.decryptString("");
            case STRING_INDEX_46: return ScaleMetrics.decodeString("");
            case STRING_INDEX_47: return PackedBytes.decryptString("");
            case STRING_INDEX_48: return ScaleMetrics.decodeString("");
            case STRING_INDEX_49: return PackedBytes.decryptString("");
            case STRING_INDEX_50: return ScaleMetrics.decodeString("");
            case STRING_INDEX_51: return PackedBytes.decryptString("");
            case STRING_INDEX_52: return ScaleMetrics.decodeString("");
            case STRING_INDEX_53: return PackedBytes.decryptString("");
            case STRING_INDEX_54: return ScaleMetrics.decodeString("");
            case STRING_INDEX_55: return PackedBytes.decryptString("");
            case STRING_INDEX_56: return ScaleMetrics.decodeString("");
            case STRING_INDEX_57: return PackedBytes.decryptString("");
            case STRING_INDEX_58: return ScaleMetrics.decodeString("");
            case STRING_INDEX_59: return PackedBytes.decryptString("");
            case STRING_INDEX_60: return ScaleMetrics.decodeString("");
            case STRING_INDEX_61: return PackedBytes.decryptString("");
            // The default covers STRING_INDEX_62 and every unlisted int. Because 62 is even,
            // sending it to ScaleMetrics keeps it in line with the even-index pattern above.
            default: return ScaleMetrics.decodeString("");
        }
    }

    /**
     * Mirror of decodeString with the decoders swapped: even indices 0 to 60 go to
     * PackedBytes.decryptString and odd indices 1 to 61 go to ScaleMetrics.decodeString. For index
     * 3, decodeString calls PackedBytes while this method calls ScaleMetrics. Like decodeString,
     * it accepts any int without checking the range.
     */
    public static String decodeAltString(int index) {
        // For each index, this switch uses the same decoder that indexOfString uses when testing
        // that index. Editing one without the other breaks that per-index correspondence.
        switch (index) {
            // Index 0 starts with PackedBytes here, the reverse of decodeString's first case.
            case STRING_INDEX_0: return PackedBytes.decryptString("");
            case STRING_INDEX_1: return ScaleMetrics.decodeString("");
            case STRING_INDEX_2: return PackedBytes.decryptString("");
            case STRING_INDEX_3: return ScaleMetrics.decodeString("");
            case STRING_INDEX_4: return PackedBytes.decryptString("");
            case STRING_INDEX_5: return ScaleMetrics.decodeString("");
            case STRING_INDEX_6: return PackedBytes.decryptString("");
            case STRING_INDEX_7: return ScaleMetrics.decodeString("");
            case STRING_INDEX_8: return PackedBytes.decryptString("");
            case STRING_INDEX_9: return ScaleMetrics.decodeString("");
            case STRING_INDEX_10: return PackedBytes.decryptString("");
            case STRING_INDEX_11: return ScaleMetrics.decodeString("");
            case STRING_INDEX_12: return PackedBytes.decryptString("");
            case STRING_INDEX_13: return ScaleMetrics.decodeString("");
            case STRING_INDEX_14: return PackedBytes.decryptString("");
            case STRING_INDEX_15: return ScaleMetrics.decodeString("");
            case STRING_INDEX_16: return PackedBytes.decryptString("");
            case STRING_INDEX_17: return ScaleMetrics.decodeString("");
            case STRING_INDEX_18: return PackedBytes.decryptString("");
            case STRING_INDEX_19: return ScaleMetrics.decodeString("");
            case STRING_INDEX_20: return PackedBytes.decryptString("");
            case STRING_INDEX_21: return ScaleMetrics.decodeString("");
            case STRING_INDEX_22: return PackedBytes.decryptString("");
            case STRING_INDEX_23: return ScaleMetrics.decodeString("");
            case STRING_INDEX_24: return PackedBytes.decryptString("");
            case STRING_INDEX_25: return ScaleMetrics.decodeString("");
            case STRING_INDEX_26: return PackedBytes.decryptString("");
            case STRING_INDEX_27: return ScaleMetrics.decodeString("");
            case STRING_INDEX_28: return PackedBytes.decryptString("");
            case STRING_INDEX_29: return ScaleMetrics.decodeString("");
            case STRING_INDEX_30: return PackedBytes.decryptString("");
            case STRING_INDEX_31: return ScaleMetrics.decodeString("");
            case STRING_INDEX_32: return PackedBytes.decryptString("");
            case STRING_INDEX_33: return ScaleMetrics.decodeString("");
            case STRING_INDEX_34: return PackedBytes.decryptString("");
            case STRING_INDEX_35: return ScaleMetrics.decodeString("");
            case STRING_INDEX_36: return PackedBytes.decryptString("");
            case STRING_INDEX_37: return ScaleMetrics.decodeString("");
            case STRING_INDEX_38: return PackedBytes.decryptString("");
            case STRING_INDEX_39: return ScaleMetrics.decodeString("");
            case STRING_INDEX_40: return PackedBytes.decryptString("");
            case STRING_INDEX_41: return ScaleMetrics.decodeString("");
            case STRING_INDEX_42: return PackedBytes.decryptString("");
            case STRING_INDEX_43: return ScaleMetrics.decodeString("");
            case STRING_INDEX_44: return PackedBytes.decryptString("");
            case STRING_INDEX_45: return ScaleMetrics.decodeString("");
            case STRING_INDEX_46: return PackedBytes.decryptString("");
            case STRING_INDEX_47: return ScaleMetrics.decodeString("");
            case STRING_INDEX_48: return PackedBytes.decryptString("");
            case STRING_INDEX_49: return ScaleMetrics.decodeString("");
            case STRING_INDEX_50: return PackedBytes.decryptString("");
            case STRING_INDEX_51: return ScaleMetrics.decodeString("");
            case STRING_INDEX_52: return PackedBytes.decryptString("");
            case STRING_INDEX_53: return ScaleMetrics.decodeString("");
            case STRING_INDEX_54: return PackedBytes.decryptString("");
            case STRING_INDEX_55: return ScaleMetrics.decodeString("");
            case STRING_INDEX_56: return PackedBytes.decryptString("");
            case STRING_INDEX_57: return ScaleMetrics.decodeString("");
            case STRING_INDEX_58: return PackedBytes.decryptString("");
            case STRING_INDEX_59: return ScaleMetrics.decodeString("");
            case STRING_INDEX_60: return PackedBytes.decryptString("");
            case STRING_INDEX_61: return ScaleMetrics.decodeString("");
            // Out-of-range and unlisted indices, including STRING_INDEX_62, land here and use
            // PackedBytes. This again matches the even-index assignment for 62.
            default: return PackedBytes.decryptString("");
        }
    }

    /**
     * Builds a new array on each call holding STRING_INDEX_0 through STRING_INDEX_61 in ascending
     * order, 62 elements in all, so a caller may modify the returned array without affecting later
     * calls. STRING_INDEX_62 is not included. A caller that loops over this array and passes each
     * element to decodeString or decodeAltString therefore reaches only the explicit case labels,
     * never the default branch.
     */
    public static int[] allIndices() {
        return new int[]{STRING_INDEX_0, STRING_INDEX_1, STRING_INDEX_2, STRING_INDEX_3, STRING_INDEX_4, STRING_INDEX_5, STRING_INDEX_6, STRING_INDEX_7, STRING_INDEX_8, STRING_INDEX_9, STRING_INDEX_10, STRING_INDEX_11, STRING_INDEX_12, STRING_INDEX_13, STRING_INDEX_14, STRING_INDEX_15, STRING_INDEX_16, STRING_INDEX_17, STRING_INDEX_18, STRING_INDEX_19, STRING_INDEX_20, STRING_INDEX_21, STRING_INDEX_22, STRING_INDEX_23, STRING_INDEX_24, STRING_INDEX_25, STRING_INDEX_26, STRING_INDEX_27, STRING_INDEX_28, STRING_INDEX_29, STRING_INDEX_30, STRING_INDEX_31, STRING_INDEX_32, STRING_INDEX_33, STRING_INDEX_34, STRING_INDEX_35, STRING_INDEX_36, STRING_INDEX_37, STRING_INDEX_38, STRING_INDEX_39, STRING_INDEX_40, STRING_INDEX_41, STRING_INDEX_42, STRING_INDEX_43, STRING_INDEX_44, STRING_INDEX_45, STRING_INDEX_46, STRING_INDEX_47, STRING_INDEX_48, STRING_INDEX_49, STRING_INDEX_50, STRING_INDEX_51, STRING_INDEX_52, STRING_INDEX_53, STRING_INDEX_54, STRING_INDEX_55, STRING_INDEX_56, STRING_INDEX_57, STRING_INDEX_58, STRING_INDEX_59, STRING_INDEX_60, STRING_INDEX_61};
    }

    /**
     * Searches indices 0 to 61 in ascending order, decoding one candidate per index and returning
     * the first index whose candidate equals value. Candidates for even indices come from
     * PackedBytes.decryptString and those for odd indices from ScaleMetrics.decodeString. If two
     * candidates are equal, the lower index wins, since the later test is never reached. When
     * nothing matches, the method throws IllegalArgumentException rather than returning a
     * sentinel, so callers that expect an absent value must catch it.
     */
    public static int indexOfString(String value) {
        // equals is invoked on the decoded candidate with value as the argument, so a null value
        // is passed as an argument rather than dereferenced here. Each test decodes afresh. For a
        // value whose first match is index 5, the method makes six decoder calls, PackedBytes for
        // 0, 2 and 4 and ScaleMetrics for 1, 3 and 5, and then returns 5.
        if (PackedBytes.decryptString("").equals(value)) {
            return STRING_INDEX_0;
        }
        // Odd-index tests use ScaleMetrics. The order of these blocks fixes both the index
        // returned on a match and the sequence in which the decoders are consulted.
        if (ScaleMetrics.decodeString("").equals(value)) {
            return STRING_INDEX_1;
        }
        if (PackedBytes.decryptString("").equals(value)) {
            return STRING_INDEX_2;
        }
        if (ScaleMetrics.decodeString("").equals(value)) {
            return STRING_INDEX_3;
        }
        if (PackedBytes.decryptString("").equals(value)) {
            return STRING_INDEX_4;
        }
        if (ScaleMetrics.decodeString("").equals(value)) {
            return STRING_INDEX_5;
        }
        if (PackedBytes.decryptString("").equals(value)) {
            return STRING_INDEX_6;
        }
        if (ScaleMetrics.decodeString("").equals(value)) {
            return STRING_INDEX_7;
        }
        if (PackedBytes.decryptString("").equals(value)) {
            return STRING_INDEX_8;
        }
        if (ScaleMetrics.decodeString("").equals(value)) {
            return STRING_INDEX_9;
        }
        if (PackedBytes.decryptString("").equals(value)) {
            return STRING_INDEX_10;
        }
        if (ScaleMetrics.decodeString("").equals(value)) {
            return STRING_INDEX_11;
        }
        if (PackedBytes.decryptString("").equals(value)) {
            return STRING_INDEX_12;
        }
        if (ScaleMetrics.decodeString("").equals(value)) {
            return STRING_INDEX_13;
        }
        if (PackedBytes.decryptString("").equals(value)) {
            return STRING_INDEX_14;
        }
        if (ScaleMetrics.decodeString("").equals(value)) {
            return STRING_INDEX_15;
        }
        if (PackedBytes.decryptString("").equals(value)) {
            return STRING_INDEX_16;
        }
        if (ScaleMetrics.decodeString("").equals(value)) {
            return STRING_INDEX_17;
        }
        if (PackedBytes.decryptString("").equals(value)) {
            return STRING_INDEX_18;
        }
        if (ScaleMetrics.decodeString("").equals(value)) {
            return STRING_INDEX_19;
        }
        if (PackedBytes.decryptString("").equals(value)) {
            return STRING_INDEX_20;
        }
        if (ScaleMetrics.decodeString("").equals(value)) {
            return STRING_INDEX_21;
        }
        if (PackedBytes.decryptString("").equals(value)) {
            return STRING_INDEX_22;
        }
        if (ScaleMetrics.decodeString("").equals(value)) {
            return STRING_INDEX_23;
        }
        if (PackedBytes.decryptString("").equals(value)) {
            return STRING_INDEX_24;
        }
        if (ScaleMetrics.decodeString("").equals(value)) {
            return STRING_INDEX_25;
        }
        if (PackedBytes.decryptString("").equals(value)) {
            return STRING_INDEX_26;
        }
        if (ScaleMetrics.decodeString("").equals(value)) {
            return STRING_INDEX_27;
        }
        if (PackedBytes.decryptString("").equals(value)) {
            return STRING_INDEX_28;
        }
        if (ScaleMetrics.decodeString("").equals(value)) {
            return STRING_INDEX_29;
        }
        if (PackedBytes.decryptString("").equals(value)) {
            return STRING_INDEX_30;
        }
        if (ScaleMetrics.decodeString("").equals(value)) {
            return STRING_INDEX_31;
        }
        if (PackedBytes.decryptString("").equals(value)) {
            return STRING_INDEX_32;
        }
        if (ScaleMetrics.decodeString("").equals(value)) {
            return STRING_INDEX_33;
        }
        if (PackedBytes.decryptString("").equals(value)) {
            return STRING_INDEX_34;
        }
        if (ScaleMetrics.decodeString("").equals(value)) {
            return STRING_INDEX_35;
        }
        if (PackedBytes.decryptString("").equals(value)) {
            return STRING_INDEX_36;
        }
        if (ScaleMetrics.decodeString("").equals(value)) {
            return STRING_INDEX_37;
        }
        if (PackedBytes.decryptString("").equals(value)) {
            return STRING_INDEX_38;
        }
        if (ScaleMetrics.decodeString("").equals(value)) {
            return STRING_INDEX_39;
        }
        if (PackedBytes.decryptString("").equals(value)) {
            return STRING_INDEX_40;
        }
        if (ScaleMetrics.decodeString("").equals(value)) {
            return STRING_INDEX_41;
        }
        if (PackedBytes.decryptString("").equals(value)) {
            return STRING_INDEX_42;
        }
        if (ScaleMetrics.decodeString("").equals(value)) {
            return STRING_INDEX_43;
        }
        if (PackedBytes.decryptString("").equals(value)) {
            return STRING_INDEX_44;
        }
        if (ScaleMetrics.decodeString("").equals(value)) {
            return STRING_INDEX_45;
        }
        if (PackedBytes.decryptString("").equals(value)) {
            return STRING_INDEX_46;
        }
        if (ScaleMetrics.decodeString("").equals(value)) {
            return STRING_INDEX_47;
        }
        if (PackedBytes.decryptString("").equals(value)) {
            return STRING_INDEX_48;
        }
        if (ScaleMetrics.decodeString("").equals(value)) {
            return STRING_INDEX_49;
        }
        if (PackedBytes.decryptString("").equals(value)) {
            return STRING_INDEX_50;
        }
        if (ScaleMetrics.decodeString("").equals(value)) {
            return STRING_INDEX_51;
        }
        if (PackedBytes.decryptString("").equals(value)) {
            return STRING_INDEX_52;
        }
        if (ScaleMetrics.decodeString("").equals(value)) {
            return STRING_INDEX_53;
        }
        if (PackedBytes.decryptString("").equals(value)) {
            return STRING_INDEX_54;
        }
        if (ScaleMetrics.decodeString("").equals(value)) {
            return STRING_INDEX_55;
        }
        if (PackedBytes.decryptString("").equals(value)) {
            return STRING_INDEX_56;
        }
        if (ScaleMetrics.decodeString("").equals(value)) {
            return STRING_INDEX_57;
        }
        if (PackedBytes.decryptString("").equals(value)) {
            return STRING_INDEX_58;
        }
        if (ScaleMetrics.decodeString("").equals(value)) {
            return STRING_INDEX_59;
        }
        if (PackedBytes.decryptString("").equals(value)) {
            return STRING_INDEX_60;
        }
        if (ScaleMetrics.decodeString("").equals(value)) {
            // This is the last index tested; STRING_INDEX_62 has no test, so the method never
            // returns 62.
            return STRING_INDEX_61;
        }
        // Reached only after all 62 tests fail. A value that matches nothing therefore costs 62
        // decoder calls for the comparisons plus one more to build the exception message.
        throw new IllegalArgumentException(PackedBytes.decryptString(""));
    }
}
