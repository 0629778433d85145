/*
 * Translates integer codes 0 to 10 into short and long names, and names back into codes. In all
 * three lookups, even codes take their text from StringLabels.decode and odd codes from
 * TextDecoder.decode. KIND_ELEVEN and any other value fall to the default branch in both getters.
 * parseCode inverts the mapping by testing the decoded names in code order, and allCodes lists
 * exactly the codes it can return.
 */
package com.spire.pdf.packages;

public final class StringCodes
{
    public static final int KIND_ZERO = 0;
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;
    public static final int KIND_FOUR = 4;
    public static final int KIND_FIVE = 5;
    public static final int KIND_SIX = 6;
    public static final int KIND_SEVEN = 7;
    public static final int KIND_EIGHT = 8;
    public static final int KIND_NINE = 9;
    public static final int KIND_TEN = 10;
    public static final int KIND_ELEVEN = 11;
    
    private StringCodes() {
        super();
    }
    
    /**
     * Any code outside 0..10, including 11, negatives and larger values, returns the default
     * TextDecoder text instead of failing.
     */
    public static String getShortName(final int code) {
        String s;
        switch (code) {
            case 0: {
                s = StringLabels.decode("");
                break;
            }
            case 1: {
                s = TextDecoder.decode("");
                break;
            }
            case 2: {
                s = StringLabels.decode("");
                break;
            }
            case 3: {
                s = TextDecoder.decode("");
                break;
            }
            case 4: {
                s = StringLabels.decode("");
                break;
            }
            case 5: {
                s = TextDecoder.decode("");
                break;
            }
            case 6: {
                s = StringLabels.decode("");
                break;
            }
            case 7: {
                s = TextDecoder.decode("");
                break;
            }
            case 8: {
                s = StringLabels.decode("");
                break;
            }
            case 9: {
                s = TextDecoder.decode("");
                break;
            }
            case 10: {
                s = StringLabels.decode("");
                break;
            }
            default: {
                s = TextDecoder.decode("");
                break;
            }
        }
        return s;
    }
    
    /**
     * Follows the same even/odd decoder split and default branch as getShortName.
     */
    public static String getLongName(final int code) {
        String s;
        switch (code) {
            case 0: {
                s = StringLabels.decode("");
                break;
            }
            case 1: {
                s = TextDecoder.decode("");
                break;
            }
            case 2: {
                s = StringLabels.decode("");
                break;
            }
            case 3: {
                s = TextDecoder.decode("");
                break;
            }
            case 4: {
                s = StringLabels.decode("");
                break;
            }
            case 5: {
                s = TextDecoder.decode("");
                break;
            }
            case 6: {
                s = StringLabels.decode("");
                break;
            }
            case 7: {
                s = TextDecoder.decode("");
                break;
            }
            case 8: {
                s = StringLabels.decode("");
                break;
            }
            case 9: {
                s = TextDecoder.decode("");
                break;
            }
            case 10: {
                s = StringLabels.decode("");
                break;
            }
            default: {
                s = TextDecoder.decode("");
                break;
            }
        }
        return s;
    }
    
    /**
     * Lists 0 to 10 only. KIND_ELEVEN is left out, matching parseCode, which has no branch that
     * returns 11.
     */
    public static int[] allCodes() {
        return new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
    }
    
    /**
     * Compares s with each decoded name through String.equals in code order. If two codes decode
     * to the same text, the lower code wins, and a string that matches none throws
     * IllegalArgumentException.
     */
    public static int parseCode(final String s) {
        int code;
        if (StringLabels.decode("").equals(s)) {
            code = 0;
        }
        else if (TextDecoder.decode("").equals(s)) {
            code = 1;
        }
        else if (StringLabels.decode("").equals(s)) {
            code = 2;
        }
        else if (TextDecoder.decode("").equals(s)) {
            code = 3;
        }
        else if (StringLabels.decode("").equals(s)) {
            code = 4;
        }
        else if (TextDecoder.decode("").equals(s)) {
            code = 5;
        }
        else if (StringLabels.decode("").equals(s)) {
            code = 6;
        }
        else if (TextDecoder.decode("").equals(s)) {
            code = 7;
        }
        else if (StringLabels.decode("").equals(s)) {
            code = 8;
        }
        else if (TextDecoder.decode("").equals(s)) {
            code = 9;
        }
        else {
            // The last name is tested negated, so a string that fails it throws; the method
            // therefore never returns 11 or any default value.
            if (!StringLabels.decode("").equals(s)) {
                throw new IllegalArgumentException(TextDecoder.decode(""));
            }
            code = 10;
        }
        return code;
    }
}
