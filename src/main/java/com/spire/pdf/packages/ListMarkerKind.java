/*
 * Int constants for list marker kinds, with static lookups between a kind and its text labels.
 * getLabel and getAltLabel map a kind to text, and fromString maps text back to a kind. decode
 * reverses a two-key character XOR on a string.
 */
package com.spire.pdf.packages;

public final class ListMarkerKind {
    public static final int NONE = 0;
    public static final int DECIMAL = 1;
    public static final int ROMAN = 2;
    public static final int LETTER = 3;

    private ListMarkerKind() {
    }

    public static String getLabel(int kind) {
        switch (kind) {
            case 0:
                return "";
            case 1:
                return ByteList.decodeText("");
            case 2:
                return StringDecoder4.decode("");
            // LETTER and any unknown int land here, so no kind makes this method throw;
            // getAltLabel below works the same way.
            default:
                return ByteList.decodeText("");
        }
    }

    // Decodes a string by XOR-ing its characters with two alternating keys.
    public static String decode(Object value) {
        String text = (String) value;
        int length = text.length();
        char[] chars = new char[length];
        // Walks backward two characters at a time, so the key pattern is anchored at the end of
        // the string: for length 3, index 2 uses 0x34, index 1 uses 0x54 and index 0 uses 0x34.
        int i = length - 1;
        while (i >= 0) {
            char ch = text.charAt(i);
            int next = i - 1;
            chars[i] = (char) (ch ^ 0x34);
            // Leaves the loop when the pair would run past index 0, which happens on odd lengths;
            // an empty string skips the loop and returns empty.
            if (next < 0) {
                break;
            }
            i = next - 1;
            chars[next] = (char) (text.charAt(next) ^ 0x54);
        }
        return new String(chars);
    }

    public static String getAltLabel(int kind) {
        switch (kind) {
            case 0:
                return "";
            case 1:
                return StringDecoder4.decode("");
            case 2:
                return ByteList.decodeText("");
            default:
                return StringDecoder4.decode("");
        }
    }

    /**
     * Builds a new array on each call, so callers may change it freely; it holds kinds 0, 1 and 2.
     */
    public static int[] values() {
        return new int[]{0, 1, 2};
    }

    /**
     * Matches with equals, so case matters; any unmatched input, null included, throws
     * IllegalArgumentException, and only kinds 0 to 2 can be returned.
     */
    public static int fromString(String labelOrName) {
        if ("".equals(labelOrName)) {
            return 0;
        } else if (StringDecoder4.decode("").equals(labelOrName)) {
            return 1;
        } else if (ByteList.decodeText("").equals(labelOrName)) {
            return 2;
        } else {
            throw new IllegalArgumentException(StringDecoder4.decode(""));
        }
    }

}
