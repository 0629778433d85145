/*
 * Fixes int keys 0 to 24 and maps keys 0 to 23 to strings in both directions. Each name lookup
 * picks its string from KeyStringsC or KeyStringsB by the parity of the index, and the alternate
 * lookup uses the opposite source from the primary one. indexOfName scans candidates in index
 * order with the same B/C pattern as lookupAlternateName, and it throws when nothing matches. The
 * name lookups fall back to a default branch for any other int. indexRange lists only the keys
 * that both lookups name explicitly, so callers can iterate the valid keys without hard-coding
 * them.
 */
package com.spire.pdf.packages;

/**
 * Defines integer constants for indexed keys (0-23), each identified by a
 * primary name and an alternate name, plus the constant 24.
 * <p>
 * <b>This class cannot be instantiated.</b> All members are static.
 * </p>
 */
public final class IndexKeys {

    // ================================================================
    //  Key index constants
    // ================================================================

    public static final int KEY_0  = 0;
    /**
     * Values run consecutively from 0, so each key equals its position in the array indexRange
     * returns, e.g. indexRange()[7] is KEY_7, which is 7.
     */
    public static final int KEY_1  = 1;
    public static final int KEY_2  = 2;
    public static final int KEY_3  = 3;
    public static final int KEY_4  = 4;
    public static final int KEY_5  = 5;
    public static final int KEY_6  = 6;
    public static final int KEY_7  = 7;
    public static final int KEY_8  = 8;
    public static final int KEY_9  = 9;
    public static final int KEY_10 = 10;
    public static final int KEY_11 = 11;
    public static final int KEY_12 = 12;
    public static final int KEY_13 = 13;
    public static final int KEY_14 = 14;
    public static final int KEY_15 = 15;
    public static final int KEY_16 = 16;
    public static final int KEY_17 = 17;
    public static final int KEY_18 = 18;
    public static final int KEY_19 = 19;
    public static final int KEY_20 = 20;
    public static final int KEY_21 = 21;
    public static final int KEY_22 = 22;
    public static final int KEY_23 = 23;
    /**
     * KEY_24 has no case in either lookup, so both send it to their default branch, and neither
     * indexRange nor indexOfName ever yields it.
     */
    public static final int KEY_24 = 24;

    // ================================================================
    //  Constructor guard
    // ================================================================

    private IndexKeys() {
        // Static-only utility class — prevent instantiation.
    }

    // ================================================================
    //  Name resolution
    // ================================================================

    /**
     * Returns the primary name for the given index.
     *
     * @param index the key index (0–23)
     * @return the primary name string, or a default name if the
     *         index does not match any known key
     */
    public static String lookupPrimaryName(int index) {
        // Exactly one switch branch, default included, assigns this, so it is always set before
        // the return.
        String result;

        // Even keys take their string from KeyStringsC and odd keys from KeyStringsB; for example,
        // index 5 is odd and reaches the KeyStringsB branch.
        switch (index) {
            // Cases run in numeric order and each ends in break, so exactly one decode call runs
            // per lookup.
            case KEY_0:
                result = KeyStringsC.decode("");
                break;
            case KEY_1:
                result = KeyStringsB.decode("");
                break;
            case KEY_2:
                result = KeyStringsC.decode("");
                break;
            case KEY_3:
                result = KeyStringsB.decode("");
                break;
            case KEY_4:
                result = KeyStringsC.decode("");
                break;
            case KEY_5:
                result = KeyStringsB.decode("");
                break;
            case KEY_6:
                result = KeyStringsC.decode("");
                break;
            case KEY_7:
                result = KeyStringsB.decode("");
                break;
            case KEY_8:
                result = KeyStringsC.decode("");
                break;
            case KEY_9:
                result = KeyStringsB.decode("");
                break;
            case KEY_10:
                result = KeyStringsC.decode("");
                break;
            case KEY_11:
                result = KeyStringsB.decode("");
                break;
            case KEY_12:
                result = KeyStringsC.decode("");
                break;
            case KEY_13:
                result = KeyStringsB.decode("");
                break;
            case KEY_14:
                result = KeyStringsC.decode("");
                break;
            case KEY_15:
                result = KeyStringsB.decode("");
                break;
            case KEY_16:
                result = KeyStringsC.decode("");
                break;
            case KEY_17:
                result = KeyStringsB.decode("");
                break;
            case KEY_18:
                result = KeyStringsC.decode("");
                break;
            case KEY_19:
                result = KeyStringsB.decode("");
                break;
            case KEY_20:
                result = KeyStringsC.decode("");
                break;
            case KEY_21:
                result = KeyStringsB.decode("");
                break;
            case KEY_22:
                result = KeyStringsC.decode("");
                break;
            case KEY_23:
                result = KeyStringsB.decode("");
                break;
            // Any other int, such as 24 or -1, lands here and gets a KeyStringsC string, so the
            // switch has no failing path for a bad index, unlike indexOfName, which throws on no
            // match.
            default:
                result = KeyStringsC.decode("");
                break;
        }

        return result;
    }

    /**
     * Returns the alternate name for the given index.
     *
     * @param index the key index (0–23)
     * @return the alternate name string, or a default name if the
     *         index does not match any known key
     */
    public static String lookupAlternateName(int index) {
        String result;

        // The source for each index is the opposite of lookupPrimaryName's; for example, index 5
        // takes KeyStringsB there but KeyStringsC here.
        switch (index) {
            // Even indices → KeyStringsB
            case KEY_0:
                result = KeyStringsB.decode("");
                break;
            case KEY_2:
                result = KeyStringsB.decode("");
                break;
            case KEY_4:
                result = KeyStringsB.decode("");
                break;
            case KEY_6:
                result = KeyStringsB.decode("");
                break;
            case KEY_8:
                result = KeyStringsB.decode("");
                break;
            case KEY_10:
                result = KeyStringsB.decode("");
                break;
            case KEY_12:
                result = KeyStringsB.decode("");
                break;
            case KEY_14:
                result = KeyStringsB.decode("");
                break;
            case KEY_16:
                result = KeyStringsB.decode("");
                break;
            case KEY_18:
                result = KeyStringsB.decode("");
                break;
            case KEY_20:
                result = KeyStringsB.decode("");
                break;
            case KEY_22:
                result = KeyStringsB.decode("");
                break;
            // Odd indices → KeyStringsC
            case KEY_1:
                result = KeyStringsC.decode("");
                break;
            case KEY_3:
                result = KeyStringsC.decode("");
                break;
            case KEY_5:
                result = KeyStringsC.decode("");
                break;
            case KEY_7:
                result = KeyStringsC.decode("");
                break;
            case KEY_9:
                result = KeyStringsC.decode("");
                break;
            case KEY_11:
                result = KeyStringsC.decode("");
                break;
            case KEY_13:
                result = KeyStringsC.decode("");
                break;
            case KEY_15:
                result = KeyStringsC.decode("");
                break;
            case KEY_17:
                result = KeyStringsC.decode("");
                break;
            case KEY_19:
                result = KeyStringsC.decode("");
                break;
            case KEY_21:
                result = KeyStringsC.decode("");
                break;
            case KEY_23:
                result = KeyStringsC.decode("");
                break;
            // Out-of-range indices such as 24 or -1 get a KeyStringsB string here, whereas the
            // default in lookupPrimaryName uses KeyStringsC.
            default:
                result = KeyStringsB.decode("");
                break;
        }

        return result;
    }

    // ================================================================
    //  Derived helpers
    // ================================================================

    /**
     * Returns every valid index in the range {@code [0, 23]}.
     *
     * @return a new int array containing the indices 0 through 23
     */
    public static int[] indexRange() {
        // A new array literal is built on each call, so a caller may change the returned array
        // without affecting later calls; it always holds 24 entries, 0 through 23 in ascending
        // order.
        int[] indices = {
            KEY_0, KEY_1, KEY_2, KEY_3, KEY_4, KEY_5,
            KEY_6, KEY_7, KEY_8, KEY_9, KEY_10, KEY_11,
            KEY_12, KEY_13, KEY_14, KEY_15, KEY_16, KEY_17,
            KEY_18, KEY_19, KEY_20, KEY_21, KEY_22, KEY_23
        };
        return indices;
    }

    /**
     * Returns the index constant whose alternate name matches {@code name}.
     *
     * @param name the name to search for
     * @return the matching index constant
     * @throws IllegalArgumentException if {@code name} does not match any
     *         known name
     */
    public static int indexOfName(String name) {
        // Exactly one branch of the chain below sets this; the only other way out of the method is
        // the exception.
        int index;

        // Candidates are tested in index order and the first equal one wins; even keys compare
        // against KeyStringsB and odd keys against KeyStringsC. Each test decodes again, so a name
        // matching key 23 costs 24 decode calls. A null name matches nothing, because equals
        // returns false for null, and so ends in the exception.
        if (KeyStringsB.decode("").equals(name)) {
            index = KEY_0;
        } else if (KeyStringsC.decode("").equals(name)) {
            index = KEY_1;
        } else if (KeyStringsB.decode("").equals(name)) {
            index = KEY_2;
        } else if (KeyStringsC.decode("").equals(name)) {
            index = KEY_3;
        } else if (KeyStringsB.decode("").equals(name)) {
            index = KEY_4;
        } else if (KeyStringsC.decode("").equals(name)) {
            index = KEY_5;
        } else if (KeyStringsB.decode("").equals(name)) {
            index = KEY_6;
        } else if (KeyStringsC.decode("").equals(name)) {
            index = KEY_7;
        } else if (KeyStringsB.decode("").equals(name)) {
            index = KEY_8;
        } else if (KeyStringsC.decode("").equals(name)) {
            index = KEY_9;
        } else if (KeyStringsB.decode("").equals(name)) {
            index = KEY_10;
        } else if (KeyStringsC.decode("").equals(name)) {
            index = KEY_11;
        } else if (KeyStringsB.decode("").equals(name)) {
            index = KEY_12;
        } else if (KeyStringsC.decode("").equals(name)) {
            index = KEY_13;
        } else if (KeyStringsB.decode("").equals(name)) {
            index = KEY_14;
        } else if (KeyStringsC.decode("").equals(name)) {
            index = KEY_15;
        } else if (KeyStringsB.decode("").equals(name)) {
            index = KEY_16;
        } else if (KeyStringsC.decode("").equals(name)) {
            index = KEY_17;
        } else if (KeyStringsB.decode("").equals(name)) {
            index = KEY_18;
        } else if (KeyStringsC.decode("").equals(name)) {
            index = KEY_19;
        } else if (KeyStringsB.decode("").equals(name)) {
            index = KEY_20;
        } else if (KeyStringsC.decode("").equals(name)) {
            index = KEY_21;
        } else if (KeyStringsB.decode("").equals(name)) {
            index = KEY_22;
        } else {
            // The last candidate, for key 23, is checked inside the else so that a name matching
            // none of the 24 throws instead of taking a default index.
            if (!KeyStringsC.decode("").equals(name)) {
                // A name that matches nothing costs 25 decode calls: 24 comparisons plus the one
                // that builds the message.
                throw new IllegalArgumentException(KeyStringsB.decode(""));
            }
            // Reached only when name equals the KeyStringsC candidate after all 23 earlier tests
            // have failed.
            index = KEY_23;
        }

        return index;
    }
}
