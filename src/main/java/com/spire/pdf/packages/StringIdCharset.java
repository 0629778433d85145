package com.spire.pdf.packages;

/**
 * The charset of a CFF font program: for each glyph, the string ID of its name (in a CID-keyed
 * font, its CID), and the way back from a CID to the glyph that draws it.
 */
public class StringIdCharset {
    private int[] ids = new int[0];
    private int[] glyphMap;

    /** The string ID (or CID) of each glyph, by glyph index; glyph 0 is .notdef. */
    public int[] getIds() {
        return ids;
    }

    public void setIds(int[] ids) {
        this.ids = ids;
    }

    /** The glyph index for each CID of a CID-keyed font; null where the font is not CID-keyed. */
    public int[] getGlyphMap() {
        return glyphMap;
    }

    public void setGlyphMap(int[] glyphMap) {
        this.glyphMap = glyphMap;
    }
}
