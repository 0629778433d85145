/*
 * Maps integer token indices to strings and back, and provides a standalone character XOR
 * transform. selectString and selectAltString turn an index into a string by delegating to
 * ContextBase.decodeString for even indices 0 to 52, and to SecondaryDecoder.decodeString for odd
 * indices and for any value outside 0 to 52. tokenIndexOf runs the reverse lookup: it compares its
 * argument against those same decoder calls in index order and returns the first match.
 * indexSequence lists the index constants, and decode works on its own without either decoder. The
 * class holds no state and cannot be instantiated, so every method is static and they can be
 * called in any order.
 */
package com.spire.pdf.packages;

/**
 * This class organizes token symbols and utility methods.
 * 
 */
@Experimental
public final class TokenTable {
    /**
     * The private constructor is the only constructor, so the class cannot be instantiated and
     * serves only as a holder for constants and static methods.
     */
    private TokenTable() {
    }

    /**
     * Each TOKEN_n constant equals its own suffix n. The switch cases and the tokenIndexOf
     * branches use the same literal numbers, so changing a constant's value here does not change
     * the branch that handles it.
     */
    public static final int TOKEN_0 = 0;
    public static final int TOKEN_1 = 1;
    public static final int TOKEN_2 = 2;
    public static final int TOKEN_3 = 3;
    public static final int TOKEN_4 = 4;
    /**
     * This shares the value 4 with TOKEN_4, so no method here can tell the two apart. tokenIndexOf
     * returns this constant from two different branches.
     */
    public static final int TOKEN_TABLE_ROOT = 4;
    public static final int TOKEN_5 = 5;
    public static final int TOKEN_6 = 6;
    public static final int TOKEN_7 = 7;
    public static final int TOKEN_8 = 8;
    public static final int TOKEN_9 = 9;
    public static final int TOKEN_10 = 10;
    public static final int TOKEN_11 = 11;
    public static final int TOKEN_12 = 12;
    public static final int TOKEN_13 = 13;
    public static final int TOKEN_14 = 14;
    public static final int TOKEN_15 = 15;
    public static final int TOKEN_16 = 16;
    public static final int TOKEN_17 = 17;
    public static final int TOKEN_18 = 18;
    public static final int TOKEN_19 = 19;
    public static final int TOKEN_20 = 20;
    public static final int TOKEN_21 = 21;
    public static final int TOKEN_22 = 22;
    public static final int TOKEN_23 = 23;
    public static final int TOKEN_24 = 24;
    public static final int TOKEN_25 = 25;
    public static final int TOKEN_26 = 26;
    public static final int TOKEN_27 = 27;
    public static final int TOKEN_28 = 28;
    public static final int TOKEN_29 = 29;
    public static final int TOKEN_30 = 30;
    public static final int TOKEN_31 = 31;
    public static final int TOKEN_32 = 32;
    public static final int TOKEN_33 = 33;
    public static final int TOKEN_34 = 34;
    public static final int TOKEN_35 = 35;
    public static final int TOKEN_36 = 36;
    public static final int TOKEN_37 = 37;
    public static final int TOKEN_38 = 38;
    public static final int TOKEN_39 = 39;
    public static final int TOKEN_40 = 40;
    public static final int TOKEN_41 = 41;
    public static final int TOKEN_42 = 42;
    public static final int TOKEN_43 = 43;
    public static final int TOKEN_44 = 44;
    public static final int TOKEN_45 = 45;
    public static final int TOKEN_46 = 46;
    public static final int TOKEN_47 = 47;
    public static final int TOKEN_48 = 48;
    public static final int TOKEN_49 = 49;
    public static final int TOKEN_50 = 50;
    public static final int TOKEN_51 = 51;
    public static final int TOKEN_52 = 52;
    /**
     * No constant with value 53 is declared. Passing 54 to selectString or selectAltString reaches
     * their default branch, which calls SecondaryDecoder.
     */
    public static final int TOKEN_54 = 54;

    /**
     * Token decoding function.
     * 
     * @param token
     *          A token index to decode.
     * @return Decoded token string.
     */
    public static String selectString(int token) {
        // The cases alternate decoders by parity: even cases call ContextBase and odd cases call
        // SecondaryDecoder. Every branch returns at once, so there is no fall-through between
        // cases. The argument passed to the decoder is the same in every case, so the case chosen
        // decides only which decoder is called.
        switch (token) {
            case 0:
                return ContextBase.decodeString("");
            case 1:
                return SecondaryDecoder.decodeString("");
            case 2:
                return ContextBase.decodeString("");
            case 3:
                return SecondaryDecoder.decodeString("");
            case 4:
                return ContextBase.decodeString("");
            case 5:
                return SecondaryDecoder.decodeString("");
            case 6:
                return ContextBase.decodeString("");
            case 7:
                return SecondaryDecoder.decodeString("");
            case 8:
                return ContextBase.decodeString("");
            case 9:
                return SecondaryDecoder.decodeString("");
            case 10:
                return ContextBase.decodeString("");
            case 11:
                return SecondaryDecoder.decodeString("");
            case 12:
                return ContextBase.decodeString("");
            case 13:
                return SecondaryDecoder.decodeString("");
            case 14:
                return ContextBase.decodeString("");
            case 15:
                return SecondaryDecoder.decodeString("");
            case 16:
                return ContextBase.decodeString("");
            case 17:
                return SecondaryDecoder.decodeString("");
            case 18:
                return ContextBase.decodeString("");
            case 19:
                return SecondaryDecoder.decodeString("");
            case 20:
                return ContextBase.decodeString("");
            case 21:
                return SecondaryDecoder.decodeString("");
            case 22:
                return ContextBase.decodeString("");
            case 23:
                return SecondaryDecoder.decodeString("");
            case 24:
                return ContextBase.decodeString("");
            case 25:
                return SecondaryDecoder.decodeString("");
            case 26:
                return ContextBase.decodeString("");
            case 27:
                return SecondaryDecoder.decodeString("");
            case 28:
                return ContextBase.decodeString("");
            case 29:
                return SecondaryDecoder.decodeString("");
            case 30:
                return ContextBase.decodeString("");
            case 31:
                return SecondaryDecoder.decodeString("");
            case 32:
                return ContextBase.decodeString("");
            case 33:
                return SecondaryDecoder.decodeString("");
            case 34:
                return ContextBase.decodeString("");
            case 35:
                return SecondaryDecoder.decodeString("");
            case 36:
                return ContextBase.decodeString("");
            case 37:
                return SecondaryDecoder.decodeString("");
            case 38:
                return ContextBase.decodeString("");
            case 39:
                return SecondaryDecoder.decodeString("");
            case 40:
                return ContextBase.decodeString("");
            case 41:
                return SecondaryDecoder.decodeString("");
            case 42:
                return ContextBase.decodeString("");
            case 43:
                return SecondaryDecoder.decodeString("");
            case 44:
                return ContextBase.decodeString("");
            case 45:
                return SecondaryDecoder.decodeString("");
            case 46:
                return ContextBase.decodeString("");
            case 47:
                return SecondaryDecoder.decodeString("");
            case 48:
                return ContextBase.decodeString("");
            case 49:
                return SecondaryDecoder.decodeString("");
            case 50:
                return ContextBase.decodeString("");
            case 51:
                return SecondaryDecoder.decodeString("");
            case 52:
                return ContextBase.decodeString("");
            // The default catches 53, 54, negative numbers and every other unlisted value. An
            // out-of-range index therefore returns a SecondaryDecoder result instead of throwing,
            // unlike tokenIndexOf, which throws when nothing matches.
            default:
                return SecondaryDecoder.decodeString("");
        }
    }

    /*
     * Decodes an arbitrary string.
     */
    public static String decode(Object str) {
        // The unchecked cast throws ClassCastException for a non-String argument, and key.length()
        // throws NullPointerException for null, before any output is built.
        String key = (String) str;
        // The output has exactly the input's length, and each slot is written once by the loop
        // below. An empty input skips the loop and gives an empty result.
        char[] array = new char[key.length()];
        // The loop walks from the last character toward the first, two positions per pass, so the
        // key a character gets depends on its distance from the end, not from the start. For a
        // length of 3, index 2 gets 0x1A, index 1 gets 0x5C, and index 0 gets 0x1A on the next
        // pass.
        for (int i = key.length() - 1; i >= 0; i -= 2) {
            char sym = key.charAt(i);
            // A character at an even distance from the end, counting the last character as
            // distance 0, is XORed with 0x1A. Because XOR undoes itself, running decode on its own
            // output gives back the original string.
            array[i] = (char) (sym ^ 0x1A);
            // This break is reached only for odd-length input, once index 0 has been written with
            // 0x1A. Without it, charAt(-1) would throw StringIndexOutOfBoundsException. For even
            // lengths the loop ends because i falls below 0.
            if (i - 1 < 0) {
                break;
            }
            sym = key.charAt(i - 1);
            // The partner character, one step closer to the start, gets the other key, 0x5C. The
            // next pass then moves i down by two past this pair.
            array[i - 1] = (char) (sym ^ 0x5C);
        }
        // The String constructor copies the char array into a new String, which is safe here
        // because the array is local and not used after this line.
        return new String(array);
    }

    /**
     * Alternative token decoding function.
     * 
     * @param token
     *          A token index to decode.
     * @return Decoded token string.
     */
    public static String selectAltString(int token) {
        // This method follows selectString case for case: the same parity split between
        // ContextBase and SecondaryDecoder, and the same decoder argument.
        switch (token) {
            case 0:
                return ContextBase.decodeString("");
            case 1:
                return SecondaryDecoder.decodeString("");
            case 2:
                return ContextBase.decodeString("");
            case 3:
                return SecondaryDecoder.decodeString("");
            case 4:
                return ContextBase.decodeString("");
            case 5:
                return SecondaryDecoder.decodeString("");
            case 6:
                return ContextBase.decodeString("");
            case 7:
                return SecondaryDecoder.decodeString("");
            case 8:
                return ContextBase.decodeString("");
            case 9:
                return SecondaryDecoder.decodeString("");
            case 10:
                return ContextBase.decodeString("");
            case 11:
                return SecondaryDecoder.decodeString("");
            case 12:
                return ContextBase.decodeString("");
            case 13:
                return SecondaryDecoder.decodeString("");
            case 14:
                return ContextBase.decodeString("");
            case 15:
                return SecondaryDecoder.decodeString("");
            case 16:
                return ContextBase.decodeString("");
            case 17:
                return SecondaryDecoder.decodeString("");
            case 18:
                return ContextBase.decodeString("");
            case 19:
                return SecondaryDecoder.decodeString("");
            case 20:
                return ContextBase.decodeString("");
            case 21:
                return SecondaryDecoder.decodeString("");
            case 22:
                return ContextBase.decodeString("");
            case 23:
                return SecondaryDecoder.decodeString("");
            case 24:
                return ContextBase.decodeString("");
            case 25:
                return SecondaryDecoder.decodeString("");
            case 26:
                return ContextBase.decodeString("");
            case 27:
                return SecondaryDecoder.decodeString("");
            case 28:
                return ContextBase.decodeString("");
            case 29:
                return SecondaryDecoder.decodeString("");
            case 30:
                return ContextBase.decodeString("");
            case 31:
                return SecondaryDecoder.decodeString("");
            case 32:
                return ContextBase.decodeString("");
            case 33:
                return SecondaryDecoder.decodeString("");
            case 34:
                return ContextBase.decodeString("");
            case 35:
                return SecondaryDecoder.decodeString("");
            case 36:
                return ContextBase.decodeString("");
            case 37:
                return SecondaryDecoder.decodeString("");
            case 38:
                return ContextBase.decodeString("");
            case 39:
                return SecondaryDecoder.decodeString("");
            case 40:
                return ContextBase.decodeString("");
            case 41:
                return SecondaryDecoder.decodeString("");
            case 42:
                return ContextBase.decodeString("");
            case 43:
                return SecondaryDecoder.decodeString("");
            case 44:
                return ContextBase.decodeString("");
            case 45:
                return SecondaryDecoder.decodeString("");
            case 46:
                return ContextBase.decodeString("");
            case 47:
                return SecondaryDecoder.decodeString("");
            case 48:
                return ContextBase.decodeString("");
            case 49:
                return SecondaryDecoder.decodeString("");
            case 50:
                return ContextBase.decodeString("");
            case 51:
                return SecondaryDecoder.decodeString("");
            case 52:
                return ContextBase.decodeString("");
            // As in selectString, any index outside 0 to 52 falls through to SecondaryDecoder here
            // instead of being rejected.
            default:
                return SecondaryDecoder.decodeString("");
        }
    }

    /**
     * Returns indices sequence.
     */
    public static int[] indexSequence() {
        // The array is newly built on each call, so callers may change it without affecting later
        // calls. It has 54 elements: 0 through 52 in order, then TOKEN_TABLE_ROOT, so the value 4
        // appears twice and no element equals 53.
        return new int[]{TOKEN_0, TOKEN_1, TOKEN_2, TOKEN_3, TOKEN_4,
                TOKEN_5, TOKEN_6, TOKEN_7, TOKEN_8, TOKEN_9, TOKEN_10,
                TOKEN_11, TOKEN_12, TOKEN_13, TOKEN_14, TOKEN_15, TOKEN_16,
                TOKEN_17, TOKEN_18, TOKEN_19, TOKEN_20, TOKEN_21, TOKEN_22,
                TOKEN_23, TOKEN_24, TOKEN_25, TOKEN_26, TOKEN_27, TOKEN_28,
                TOKEN_29, TOKEN_30, TOKEN_31, TOKEN_32, TOKEN_33, TOKEN_34,
                TOKEN_35, TOKEN_36, TOKEN_37, TOKEN_38, TOKEN_39, TOKEN_40,
                TOKEN_41, TOKEN_42, TOKEN_43, TOKEN_44, TOKEN_45, TOKEN_46,
                TOKEN_47, TOKEN_48, TOKEN_49, TOKEN_50, TOKEN_51, TOKEN_52,
                TOKEN_TABLE_ROOT};
    }

    /**
     * Returns an index of a token string.
     */
    public static int tokenIndexOf(String token) {
        // The branches are tested top to bottom, and each test calls its decoder again, so a token
        // with no match costs 54 decoder calls before the exception. If two decoder calls produce
        // equal strings, the earlier branch wins and the later index can never be returned.
        if (ContextBase.decodeString("").equals(token)) {
            return 0;
        } else if (SecondaryDecoder.decodeString("").equals(token)) {
            return 1;
        } else if (ContextBase.decodeString("").equals(token)) {
            return 2;
        } else if (SecondaryDecoder.decodeString("").equals(token)) {
            return 3;
        } else if (ContextBase.decodeString("").equals(token)) {
            // The constant returned here has value 4, the same as TOKEN_4. The last branch returns
            // it too, so a result of 4 does not show which of the two branches matched.
            return TOKEN_TABLE_ROOT;
        } else if (SecondaryDecoder.decodeString("").equals(token)) {
            return 5;
        } else if (ContextBase.decodeString("").equals(token)) {
            return 6;
        } else if (SecondaryDecoder.decodeString("").equals(token)) {
            return 7;
        } else if (ContextBase.decodeString("").equals(token)) {
            return 8;
        } else if (SecondaryDecoder.decodeString("").equals(token)) {
            return 9;
        } else if (ContextBase.decodeString("").equals(token)) {
            return 10;
        } else if (SecondaryDecoder.decodeString("").equals(token)) {
            return 11;
        } else if (ContextBase.decodeString("").equals(token)) {
            return 12;
        } else if (SecondaryDecoder.decodeString("").equals(token)) {
            return 13;
        } else if (ContextBase.decodeString("").equals(token)) {
            return 14;
        } else if (SecondaryDecoder.decodeString("").equals(token)) {
            return 15;
        } else if (ContextBase.decodeString("").equals(token)) {
            return 16;
        } else if (SecondaryDecoder.decodeString("").equals(token)) {
            return 17;
        } else if (ContextBase.decodeString("").equals(token)) {
            return 18;
        } else if (SecondaryDecoder.decodeString("").equals(token)) {
            return 19;
        } else if (ContextBase.decodeString("").equals(token)) {
            return 20;
        } else if (SecondaryDecoder.decodeString("").equals(token)) {
            return 21;
        } else if (ContextBase.decodeString("").equals(token)) {
            return 22;
        } else if (SecondaryDecoder.decodeString("").equals(token)) {
            return 23;
        } else if (ContextBase.decodeString("").equals(token)) {
            return 24;
        } else if (SecondaryDecoder.decodeString("").equals(token)) {
            return 25;
        } else if (ContextBase.decodeString("").equals(token)) {
            return 26;
        } else if (SecondaryDecoder.decodeString("").equals(token)) {
            return 27;
        } else if (ContextBase.decodeString("").equals(token)) {
            return 28;
        } else if (SecondaryDecoder.decodeString("").equals(token)) {
            return 29;
        } else if (ContextBase.decodeString("").equals(token)) {
            return 30;
        } else if (SecondaryDecoder.decodeString("").equals(token)) {
            return 31;
        } else if (ContextBase.decodeString("").equals(token)) {
            return 32;
        } else if (SecondaryDecoder.decodeString("").equals(token)) {
            return 33;
        } else if (ContextBase.decodeString("").equals(token)) {
            return 34;
        } else if (SecondaryDecoder.decodeString("").equals(token)) {
            return 35;
        } else if (ContextBase.decodeString("").equals(token)) {
            return 36;
        } else if (SecondaryDecoder.decodeString("").equals(token)) {
            return 37;
        } else if (ContextBase.decodeString("").equals(token)) {
            return 38;
        } else if (SecondaryDecoder.decodeString("").equals(token)) {
            return 39;
        } else if (ContextBase.decodeString("").equals(token)) {
            return 40;
        } else if (SecondaryDecoder.decodeString("").equals(token)) {
            return 41;
        } else if (ContextBase.decodeString("").equals(token)) {
            return 42;
        } else if (SecondaryDecoder.decodeString("").equals(token)) {
            return 43;
        } else if (ContextBase.decodeString("").equals(token)) {
            return 44;
        } else if (SecondaryDecoder.decodeString("").equals(token)) {
            return 45;
        } else if (ContextBase.decodeString("").equals(token)) {
            return 46;
        } else if (SecondaryDecoder.decodeString("").equals(token)) {
            return 47;
        } else if (ContextBase.decodeString("").equals(token)) {
            return 48;
        } else if (SecondaryDecoder.decodeString("").equals(token)) {
            return 49;
        } else if (ContextBase.decodeString("").equals(token)) {
            return 50;
        } else if (SecondaryDecoder.decodeString("").equals(token)) {
            return 51;
        } else if (ContextBase.decodeString("").equals(token)) {
            return 52;
        } else if (SecondaryDecoder.decodeString("").equals(token)) {
            // This final branch sits where index 53 would follow the alternating pattern, but it
            // returns TOKEN_TABLE_ROOT, which is 4.
            return TOKEN_TABLE_ROOT;
        }
        // The method never returns a sentinel value such as -1. A string that matches no branch
        // raises IllegalArgumentException, with a message taken from ContextBase.decodeString, so
        // callers must catch it or pass only strings produced by the select methods.
        throw new IllegalArgumentException(ContextBase
                .decodeString(""));
    }
}
