package com.spire.pdf.packages;

@Alias
public final class ModeStrings {


    public static final int MODE_0 = 0;


    public static final int MODE_1 = 1;


    public static final int MODE_2 = 2;


    private ModeStrings() {}


    /**
     * Converts {@code mode} to its string representation.
     * <p>
     * Values other than {@link #MODE_0 MODE_0} and {@link #MODE_1 MODE_1}
     * give the same result as {@link #MODE_0 MODE_0}.
     */
    public static String describe(int mode) {
        switch (mode) {
            case MODE_0: return Messages2.decodeString("");
            case MODE_1: return DefaultLabels.decodeString("");
            default: // unknown
                return Messages2.decodeString("");
        }
    }

    /**
     * Converts {@code mode} to the string that {@link #describe(int)} gives
     * for the other mode.
     * <p>
     * Values other than {@link #MODE_0 MODE_0} and {@link #MODE_1 MODE_1}
     * give the same result as {@link #MODE_0 MODE_0}.
     */
    public static String describeReversed(int mode) {
        switch (mode) {
            case MODE_0: return DefaultLabels.decodeString("");
            case MODE_1: return Messages2.decodeString("");
            default: // unknown
                return DefaultLabels.decodeString("");
        }
    }


    public static int[] values() {
        return new int[] {0, 1};
    }


    public static int parse(String modeAsString) {
        int mode;
        if (DefaultLabels.decodeString("").equals(
                modeAsString)) {
            mode = MODE_0;
        } else if (Messages2.decodeString("").equals(
                modeAsString)) {
            mode = MODE_1;
        } else {
            throw new IllegalArgumentException(DefaultLabels.decodeString(""));
        }
        return mode;
    }

}
