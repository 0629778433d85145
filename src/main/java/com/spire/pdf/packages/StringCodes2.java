/*
 * Maps the integer keys 0 through 34 to strings and back again. toStringByIndex and
 * toAltStringByIndex each switch on the key and take the string from a decoder, Messages2 for even
 * keys and ErrorMessages for odd ones. indexOfString does the reverse by testing the decoded
 * strings in key order, and allIndices lists the keys that the switches handle one by one.
 */
package com.spire.pdf.packages;

public final class StringCodes2 {
    /**
     * The private constructor keeps outside code from creating instances of this holder of static
     * members.
     */
    private StringCodes2() {}

    /**
     * Each constant's value equals its numeric suffix. They are declared out of order, which the
     * switches do not care about, so a new key needs only a distinct value and matching branches
     * in every method.
     */
    public static final int KEY_25 = 25;
    public static final int KEY_31 = 31;
    public static final int KEY_8 = 8;
    public static final int KEY_7 = 7;
    public static final int KEY_10 = 10;
    public static final int KEY_4 = 4;
    public static final int KEY_1 = 1;
    public static final int KEY_0 = 0;
    public static final int KEY_2 = 2;
    public static final int KEY_3 = 3;
    public static final int KEY_6 = 6;
    /**
     * KEY_35 has no case in either switch and is absent from allIndices, so passing it reaches the
     * default branch, and indexOfString never returns it.
     */
    public static final int KEY_35 = 35;
    public static final int KEY_14 = 14;
    public static final int KEY_17 = 17;
    public static final int KEY_23 = 23;
    public static final int KEY_20 = 20;
    public static final int KEY_11 = 11;
    public static final int KEY_15 = 15;
    public static final int KEY_22 = 22;
    public static final int KEY_16 = 16;
    public static final int KEY_19 = 19;
    public static final int KEY_5 = 5;
    public static final int KEY_32 = 32;
    public static final int KEY_24 = 24;
    public static final int KEY_21 = 21;
    public static final int KEY_28 = 28;
    public static final int KEY_12 = 12;
    public static final int KEY_29 = 29;
    public static final int KEY_34 = 34;
    public static final int KEY_30 = 30;
    public static final int KEY_27 = 27;
    public static final int KEY_26 = 26;
    public static final int KEY_18 = 18;
    public static final int KEY_33 = 33;
    public static final int KEY_13 = 13;
    public static final int KEY_9 = 9;

    /**
     * Keys outside 0 through 34, including negatives and KEY_35, fall to the default branch
     * instead of raising an error here.
     */
    public static String toStringByIndex(int index) {
        switch (index) {
        // Even keys decode through Messages2 and odd keys through ErrorMessages, and this holds
        // for every case below.
        case KEY_0:
            return Messages2.decodeString("");
        case KEY_1:
            return ErrorMessages.decodeString("");
        case KEY_2:
            return Messages2.decodeString("");
        case KEY_3:
            return ErrorMessages.decodeString("");
        case KEY_4:
            return Messages2.decodeString("");
        case KEY_5:
            return ErrorMessages.decodeString("");
        case KEY_6:
            return Messages2.decodeString("");
        case KEY_7:
            return ErrorMessages.decodeString("");
        case KEY_8:
            return Messages2.decodeString("");
        case KEY_9:
            return ErrorMessages.decodeString("");
        case KEY_10:
            return Messages2.decodeString("");
        case KEY_11:
            return ErrorMessages.decodeString("");
        case KEY_12:
            return Messages2.decodeString("");
        case KEY_13:
            return ErrorMessages.decodeString("");
        case KEY_14:
            return Messages2.decodeString("");
        case KEY_15:
            return ErrorMessages.decodeString("");
        case KEY_16:
            return Messages2.decodeString("");
        case KEY_17:
            return ErrorMessages.decodeString("");
        case KEY_18:
            return Messages2.decodeString("");
        case KEY_19:
            return ErrorMessages.decodeString("");
        case KEY_20:
            return Messages2.decodeString("");
        case KEY_21:
            return ErrorMessages.decodeString("");
        case KEY_22:
            return Messages2.decodeString("");
        case KEY_23:
            return ErrorMessages.decodeString("");
        case KEY_24:
            return Messages2.decodeString("");
        case KEY_25:
            return ErrorMessages.decodeString("");
        case KEY_26:
            return Messages2.decodeString("");
        case KEY_27:
            return ErrorMessages.decodeString("");
        case KEY_28:
            return Messages2.decodeString("");
        case KEY_29:
            return ErrorMessages.decodeString("");
        case KEY_30:
            return Messages2.decodeString("");
        case KEY_31:
            return ErrorMessages.decodeString("");
        case KEY_32:
            return Messages2.decodeString("");
        case KEY_33:
            return ErrorMessages.decodeString("");
        case KEY_34:
            return Messages2.decodeString("");
        // Any key without its own case gets the ErrorMessages decoding instead of an exception.
        default:
            return ErrorMessages.decodeString("");
        }
    }

    /**
     * Uses the same key set and the same decoder per key as toStringByIndex, so a key added to one
     * switch should also go into the other switch and into indexOfString.
     */
    public static String toAltStringByIndex(int index) {
        switch (index) {
        case KEY_0:
            return Messages2.decodeString("");
        case KEY_1:
            return ErrorMessages.decodeString("");
        case KEY_2:
            return Messages2.decodeString("");
        case KEY_3:
            return ErrorMessages.decodeString("");
        case KEY_4:
            return Messages2.decodeString("");
        case KEY_5:
            return ErrorMessages.decodeString("");
        case KEY_6:
            return Messages2.decodeString("");
        case KEY_7:
            return ErrorMessages.decodeString("");
        case KEY_8:
            return Messages2.decodeString("");
        case KEY_9:
            return ErrorMessages.decodeString("");
        case KEY_10:
            return Messages2.decodeString("");
        case KEY_11:
            return ErrorMessages.decodeString("");
        case KEY_12:
            return Messages2.decodeString("");
        case KEY_13:
            return ErrorMessages.decodeString("");
        case KEY_14:
            return Messages2.decodeString("");
        case KEY_15:
            return ErrorMessages.decodeString("");
        case KEY_16:
            return Messages2.decodeString("");
        case KEY_17:
            return ErrorMessages.decodeString("");
        case KEY_18:
            return Messages2.decodeString("");
        case KEY_19:
            return ErrorMessages.decodeString("");
        case KEY_20:
            return Messages2.decodeString("");
        case KEY_21:
            return ErrorMessages.decodeString("");
        case KEY_22:
            return Messages2.decodeString("");
        case KEY_23:
            return ErrorMessages.decodeString("");
        case KEY_24:
            return Messages2.decodeString("");
        case KEY_25:
            return ErrorMessages.decodeString("");
        case KEY_26:
            return Messages2.decodeString("");
        case KEY_27:
            return ErrorMessages.decodeString("");
        case KEY_28:
            return Messages2.decodeString("");
        case KEY_29:
            return ErrorMessages.decodeString("");
        case KEY_30:
            return Messages2.decodeString("");
        case KEY_31:
            return ErrorMessages.decodeString("");
        case KEY_32:
            return Messages2.decodeString("");
        case KEY_33:
            return ErrorMessages.decodeString("");
        case KEY_34:
            return Messages2.decodeString("");
        // An unknown key again gets the ErrorMessages decoding instead of an exception.
        default:
            return ErrorMessages.decodeString("");
        }
    }

    /**
     * Builds a new array on each call, so callers may change it freely; it holds the 35 keys 0
     * through 34 in ascending order, matching the explicit cases of both switches.
     */
    public static int[] allIndices() {
        return new int[] {
            KEY_0,
            KEY_1,
            KEY_2,
            KEY_3,
            KEY_4,
            KEY_5,
            KEY_6,
            KEY_7,
            KEY_8,
            KEY_9,
            KEY_10,
            KEY_11,
            KEY_12,
            KEY_13,
            KEY_14,
            KEY_15,
            KEY_16,
            KEY_17,
            KEY_18,
            KEY_19,
            KEY_20,
            KEY_21,
            KEY_22,
            KEY_23,
            KEY_24,
            KEY_25,
            KEY_26,
            KEY_27,
            KEY_28,
            KEY_29,
            KEY_30,
            KEY_31,
            KEY_32,
            KEY_33,
            KEY_34,
        };
    }

    /**
     * Tests each key's decoded string in key order and returns the first key that matches, so if
     * two keys decoded to equal text the lower one would win, for example KEY_3 over KEY_9.
     */
    public static int indexOfString(String str) {
        // Calling equals on the decoded value and not on str means str itself is never
        // dereferenced, and the decoder runs again for each test.
        if (Messages2.decodeString("").equals(str)) {
            return KEY_0;
        }
        // Odd keys are compared against ErrorMessages decodings, the same decoder per key that the
        // forward lookups use.
        if (ErrorMessages.decodeString("").equals(str)) {
            return KEY_1;
        }
        if (Messages2.decodeString("").equals(str)) {
            return KEY_2;
        }
        if (ErrorMessages.decodeString("").equals(str)) {
            return KEY_3;
        }
        if (Messages2.decodeString("").equals(str)) {
            return KEY_4;
        }
        if (ErrorMessages.decodeString("").equals(str)) {
            return KEY_5;
        }
        if (Messages2.decodeString("").equals(str)) {
            return KEY_6;
        }
        if (ErrorMessages.decodeString("").equals(str)) {
            return KEY_7;
        }
        if (Messages2.decodeString("").equals(str)) {
            return KEY_8;
        }
        if (ErrorMessages.decodeString("").equals(str)) {
            return KEY_9;
        }
        if (Messages2.decodeString("").equals(str)) {
            return KEY_10;
        }
        if (ErrorMessages.decodeString("").equals(str)) {
            return KEY_11;
        }
        if (Messages2.decodeString("").equals(str)) {
            return KEY_12;
        }
        if (ErrorMessages.decodeString("").equals(str)) {
            return KEY_13;
        }
        if (Messages2.decodeString("").equals(str)) {
            return KEY_14;
        }
        if (ErrorMessages.decodeString("").equals(str)) {
            return KEY_15;
        }
        if (Messages2.decodeString("").equals(str)) {
            return KEY_16;
        }
        if (ErrorMessages.decodeString("").equals(str)) {
            return KEY_17;
        }
        if (Messages2.decodeString("").equals(str)) {
            return KEY_18;
        }
        if (ErrorMessages.decodeString("").equals(str)) {
            return KEY_19;
        }
        if (Messages2.decodeString("").equals(str)) {
            return KEY_20;
        }
        if (ErrorMessages.decodeString("").equals(str)) {
            return KEY_21;
        }
        if (Messages2.decodeString("").equals(str)) {
            return KEY_22;
        }
        if (ErrorMessages.decodeString("").equals(str)) {
            return KEY_23;
        }
        if (Messages2.decodeString("").equals(str)) {
            return KEY_24;
        }
        if (ErrorMessages.decodeString("").equals(str)) {
            return KEY_25;
        }
        if (Messages2.decodeString("").equals(str)) {
            return KEY_26;
        }
        if (ErrorMessages.decodeString("").equals(str)) {
            return KEY_27;
        }
        if (Messages2.decodeString("").equals(str)) {
            return KEY_28;
        }
        if (ErrorMessages.decodeString("").equals(str)) {
            return KEY_29;
        }
        if (Messages2.decodeString("").equals(str)) {
            return KEY_30;
        }
        if (ErrorMessages.decodeString("").equals(str)) {
            return KEY_31;
        }
        if (Messages2.decodeString("").equals(str)) {
            return KEY_32;
        }
        if (ErrorMessages.decodeString("").equals(str)) {
            return KEY_33;
        }
        // KEY_34 is the last key tested.
        if (Messages2.decodeString("").equals(str)) {
            return KEY_34;
        }
        // A string that matches no key raises IllegalArgumentException, unlike the two forward
        // lookups, which fall back to a default string.
        throw new IllegalArgumentException(ErrorMessages.decodeString(""));
    }
}
