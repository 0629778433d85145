/*
 * Plain holder of public font metric fields with no behavior of its own, plus a static helper that
 * reverses a per-character XOR on a string.
 */
package com.spire.pdf.packages;

public final class FontMetricsTable {
    public int fontIndex;
    public int glyphCount;
    public int[] boundingBox;
    public int[] glyphIds;
    public int heightValue;
    public int[] advanceWidths;
    public int descent;

    public int[] unicodeMap;
    public int flags;
    public int[] stemWidths;
    public int kerningPairs;
    public int xHeight;
    public int ascent;

    public FontMetricsTable() {
    }

    // XOR-decodes from the end, alternating keys 0x60 and 0x7B
    public static String decodeString(Object encodedData) {
        char[] chars = ((String)encodedData).toCharArray();
        int length = chars.length;

        // The body steps i down once and the loop header steps it again, so each pass handles two
        // characters: the last one gets 0x60 (96) and the one before it gets 0x7B (123).
        for(int i = length - 1; i >= 0; --i) {
            chars[i] = (char)(chars[i] ^ 96);
            --i;
            if (i < 0) {
                break;
            }

            chars[i] = (char)(chars[i] ^ 123);
        }

        return new String(chars);
    }

}
