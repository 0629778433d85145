package com.spire.pdf.packages;

/**
 * What a font's own tables tell of it, as a document's font entry is made from them: the ten
 * PANOSE bytes, the weight class, the Unicode ranges and the code page ranges the font covers,
 * the family name as UTF-16LE bytes, and whether that name is to be taken as it stands.
 */
public class FontTableInfo {
    /** The PANOSE classification, ten bytes. */
    public byte[] data;
    /** The weight class (400 regular, 700 bold). */
    public long tableLength;
    /** The four Unicode range words. */
    public long[] leadingValues;
    /** The two code page range words. */
    public long[] trailingValues;
    /** The family name, UTF-16LE. */
    public byte[] nameBytes;
    private final boolean flagged;

    public FontTableInfo(byte[] panose, long weight, long[] unicodeRanges, long[] codePageRanges,
            byte[] familyName, boolean nameAsGiven) {
        this.data = panose;
        this.tableLength = weight;
        this.leadingValues = unicodeRanges;
        this.trailingValues = codePageRanges;
        this.nameBytes = familyName;
        this.flagged = nameAsGiven;
    }

    /** Whether the family name is taken as it stands, not replaced by its local form. */
    public boolean isFlagged() {
        return this.flagged;
    }
}
