package com.spire.pdf.packages;

/**
 * The tables of a font file as a glyph-location reader asks for them: the directory record of a
 * table, and the table read, both by their tag.
 */
public interface FontReader {

    /** The directory record of the table with the tag, or null when the font has none. */
    TableRecord findTable(ObjectRef2 tag);

    /** The table with the tag as read, or null when the font has none. */
    Object getTable(ObjectRef2 tag);
}
