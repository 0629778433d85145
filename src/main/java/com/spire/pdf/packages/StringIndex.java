/*
 * Maps the integer slots 0 to 28 to label strings and finds the slot for a given label. Each label
 * is produced on demand by KeyStrings.decode or ScaleMetrics.decode, except slot 27, which is an
 * empty literal. lookupLabel and lookupAltLabel pick opposite decoders for every slot except 27.
 * indexOfLabel uses lookupAltLabel's decoder choice for each slot and tests the slots in ascending
 * order. Nothing is cached, so every lookup repeats its decode calls.
 */
package com.spire.pdf.packages;

public final class StringIndex {
    /**
     * Each constant equals its own slot number. SLOT_29 reaches the default branch of both
     * switches and is not listed by allSlots.
     */
    public static final int SLOT_0 = 0;
    public static final int SLOT_1 = 1;
    public static final int SLOT_2 = 2;
    public static final int SLOT_3 = 3;
    public static final int SLOT_4 = 4;
    public static final int SLOT_5 = 5;
    public static final int SLOT_6 = 6;
    public static final int SLOT_7 = 7;
    public static final int SLOT_8 = 8;
    public static final int SLOT_9 = 9;
    public static final int SLOT_10 = 10;
    public static final int SLOT_11 = 11;
    public static final int SLOT_12 = 12;
    public static final int SLOT_13 = 13;
    public static final int SLOT_14 = 14;
    public static final int SLOT_15 = 15;
    public static final int SLOT_16 = 16;
    public static final int SLOT_17 = 17;
    public static final int SLOT_18 = 18;
    public static final int SLOT_19 = 19;
    public static final int SLOT_20 = 20;
    public static final int SLOT_21 = 21;
    public static final int SLOT_22 = 22;
    public static final int SLOT_23 = 23;
    public static final int SLOT_24 = 24;
    public static final int SLOT_25 = 25;
    public static final int SLOT_26 = 26;
    public static final int SLOT_27 = 27;
    public static final int SLOT_28 = 28;
    public static final int SLOT_29 = 29;

    /**
     * Only static members are declared, so the class is never instantiated.
     */
    private StringIndex() {
    }

    /**
     * Even slots 0 to 26 decode through KeyStrings, and odd slots 1 to 25 plus slot 28 decode
     * through ScaleMetrics. Any other value, such as 29 or -1, falls to the default KeyStrings
     * branch instead of failing.
     */
    public static String lookupLabel(int index) {
        switch (index) {
            case 0:
                return KeyStrings.decode("");
            case 1:
                return ScaleMetrics.decode("");
            case 2:
                return KeyStrings.decode("");
            case 3:
                return ScaleMetrics.decode("");
            case 4:
                return KeyStrings.decode("");
            case 5:
                return ScaleMetrics.decode("");
            case 6:
                return KeyStrings.decode("");
            case 7:
                return ScaleMetrics.decode("");
            case 8:
                return KeyStrings.decode("");
            case 9:
                return ScaleMetrics.decode("");
            case 10:
                return KeyStrings.decode("");
            case 11:
                return ScaleMetrics.decode("");
            case 12:
                return KeyStrings.decode("");
            case 13:
                return ScaleMetrics.decode("");
            case 14:
                return KeyStrings.decode("");
            case 15:
                return ScaleMetrics.decode("");
            case 16:
                return KeyStrings.decode("");
            case 17:
                return ScaleMetrics.decode("");
            case 18:
                return KeyStrings.decode("");
            case 19:
                return ScaleMetrics.decode("");
            case 20:
                return KeyStrings.decode("");
            case 21:
                return ScaleMetrics.decode("");
            case 22:
                return KeyStrings.decode("");
            case 23:
                return ScaleMetrics.decode("");
            case 24:
                return KeyStrings.decode("");
            case 25:
                return ScaleMetrics.decode("");
            case 26:
                return KeyStrings.decode("");
            // Returned without decoding; lookupAltLabel and indexOfLabel use the same literal for
            // this slot.
            case 27:
                return "";
            // Slot 28 breaks the even/odd pattern and takes the decoder used by the odd slots.
            case 28:
                return ScaleMetrics.decode("");
            default:
                return KeyStrings.decode("");
        }
    }

    /**
     * Same switch with the decoders swapped: even slots 0 to 26 use ScaleMetrics, odd slots 1 to
     * 25 and slot 28 use KeyStrings, and unknown values fall to ScaleMetrics.
     */
    public static String lookupAltLabel(int index) {
        switch (index) {
            case 0:
                return ScaleMetrics.decode("");
            case 1:
                return KeyStrings.decode("");
            case 2:
                return ScaleMetrics.decode("");
            case 3:
                return KeyStrings.decode("");
            case 4:
                return ScaleMetrics.decode("");
            case 5:
                return KeyStrings.decode("");
            case 6:
                return ScaleMetrics.decode("");
            case 7:
                return KeyStrings.decode("");
            case 8:
                return ScaleMetrics.decode("");
            case 9:
                return KeyStrings.decode("");
            case 10:
                return ScaleMetrics.decode("");
            case 11:
                return KeyStrings.decode("");
            case 12:
                return ScaleMetrics.decode("");
            case 13:
                return KeyStrings.decode("");
            case 14:
                return ScaleMetrics.decode("");
            case 15:
                return KeyStrings.decode("");
            case 16:
                return ScaleMetrics.decode("");
            case 17:
                return KeyStrings.decode("");
            case 18:
                return ScaleMetrics.decode("");
            case 19:
                return KeyStrings.decode("");
            case 20:
                return ScaleMetrics.decode("");
            case 21:
                return KeyStrings.decode("");
            case 22:
                return ScaleMetrics.decode("");
            case 23:
                return KeyStrings.decode("");
            case 24:
                return ScaleMetrics.decode("");
            case 25:
                return KeyStrings.decode("");
            case 26:
                return ScaleMetrics.decode("");
            case 27:
                return "";
            // As in lookupLabel, slot 28 takes the decoder used by the odd slots.
            case 28:
                return KeyStrings.decode("");
            default:
                return ScaleMetrics.decode("");
        }
    }

    /**
     * Builds a new array of the 29 values 0 through 28 on each call, so changing it has no effect
     * on later calls.
     */
    public static int[] allSlots() {
        return new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28};
    }

    /**
     * The first candidate that compares equal wins, so if two decoded labels coincide the lower
     * slot is returned. Matching uses case-sensitive String.equals, and a label that matches
     * nothing throws after all 29 comparisons instead of returning a sentinel.
     */
    public static int indexOfLabel(String label) {
        // equals is called on the decoded value rather than on label, so a null label does not
        // itself cause an exception here and ends at the final throw.
        if (ScaleMetrics.decode("").equals(label)) {
            return 0;
        }
        if (KeyStrings.decode("").equals(label)) {
            return 1;
        }
        if (ScaleMetrics.decode("").equals(label)) {
            return 2;
        }
        if (KeyStrings.decode("").equals(label)) {
            return 3;
        }
        if (ScaleMetrics.decode("").equals(label)) {
            return 4;
        }
        if (KeyStrings.decode("").equals(label)) {
            return 5;
        }
        if (ScaleMetrics.decode("").equals(label)) {
            return 6;
        }
        if (KeyStrings.decode("").equals(label)) {
            return 7;
        }
        if (ScaleMetrics.decode("").equals(label)) {
            return 8;
        }
        if (KeyStrings.decode("").equals(label)) {
            return 9;
        }
        if (ScaleMetrics.decode("").equals(label)) {
            return 10;
        }
        if (KeyStrings.decode("").equals(label)) {
            return 11;
        }
        if (ScaleMetrics.decode("").equals(label)) {
            return 12;
        }
        if (KeyStrings.decode("").equals(label)) {
            return 13;
        }
        if (ScaleMetrics.decode("").equals(label)) {
            return 14;
        }
        if (KeyStrings.decode("").equals(label)) {
            return 15;
        }
        if (ScaleMetrics.decode("").equals(label)) {
            return 16;
        }
        if (KeyStrings.decode("").equals(label)) {
            return 17;
        }
        if (ScaleMetrics.decode("").equals(label)) {
            return 18;
        }
        if (KeyStrings.decode("").equals(label)) {
            return 19;
        }
        if (ScaleMetrics.decode("").equals(label)) {
            return 20;
        }
        if (KeyStrings.decode("").equals(label)) {
            return 21;
        }
        if (ScaleMetrics.decode("").equals(label)) {
            return 22;
        }
        if (KeyStrings.decode("").equals(label)) {
            return 23;
        }
        if (ScaleMetrics.decode("").equals(label)) {
            return 24;
        }
        if (KeyStrings.decode("").equals(label)) {
            return 25;
        }
        if (ScaleMetrics.decode("").equals(label)) {
            return 26;
        }
        // Slot 27 is compared with the same literal that both lookup methods return for it.
        if ("".equals(label)) {
            return 27;
        }
        if (KeyStrings.decode("").equals(label)) {
            return 28;
        }
        // Reached when no slot matched; the exception message also comes from a decode call.
        throw new IllegalArgumentException(ScaleMetrics.decode(""));
    }
}
