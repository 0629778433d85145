/*
 * Converts integer mode codes to and from labels. codeToName and codeToAltName use the two
 * decoders in opposite order for FIRST and SECOND, and give any other code, including THIRD, the
 * FIRST label. codes lists only FIRST and SECOND.
 */
package com.spire.pdf.packages;

public final class ModeCodec {
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;

    private ModeCodec() {}

    public static String codeToName(int mode)
    {
        switch (mode)
        {
            case FIRST:
                return EncodedLabels.decodeString("");
            case SECOND:
                return TextAlignmentHelper.decodeString("");
            default:
                return EncodedLabels.decodeString("");
        }
    }

    public static String codeToAltName(int mode)
    {
        switch (mode)
        {
            case FIRST:
                return TextAlignmentHelper.decodeString("");
            case SECOND:
                return EncodedLabels.decodeString("");
            default:
                return TextAlignmentHelper.decodeString("");
        }
    }

    public static int[] codes()
    {
        return new int[] {FIRST, SECOND};
    }

    /**
     * Inverts codeToAltName for FIRST and SECOND; a null or unmatched name throws
     * IllegalArgumentException, so THIRD is never returned.
     */
    public static int nameToCode(final String name)
    {
        if (TextAlignmentHelper.decodeString("").equals(name))
            return FIRST;

        if (EncodedLabels.decodeString("").equals(name))
            return SECOND;

        throw new IllegalArgumentException(TextAlignmentHelper.decodeString(""));
    }
}
