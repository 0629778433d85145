/*
 * Reads glyph offsets from the table bytes held in data and turns them into a start and length
 * inside another table found through the FontReader. The entry width comes from the head table's
 * glyph format. Each getter checks its field for NONE and fills it on the first successful lookup,
 * so once a value is cached, later calls ignore the FontReader passed. getGlyphRange is the main
 * path: it reads two neighbouring offsets through readGlyphOffset and checks them against
 * getGlyfLength.
 */
package com.spire.pdf.packages;

public class GlyphLocaReader extends TableData {
    public static final int NONE = -1;
    private short indexToLocFormat = (short) NONE;
    private int glyfLength = NONE;
    private int numGlyphs = NONE;

    public GlyphLocaReader(ObjectRef2 tag, TableWriter3 stream) {
        super(tag, stream);
    }

    /**
     * Fills a[0] with the offset for glyphIndex and returns true only when the index is below
     * getGlyphCount and the whole entry fits in data; otherwise a[0] stays NONE. For example, a
     * 2-byte entry holding 50 yields 100.
     */
    private boolean readGlyphOffset(int glyphIndex, int[] a, FontReader font) {
        boolean rc = false;
        a[0] = NONE;
        int nGlyphs = getGlyphCount(font);
        if (nGlyphs != NONE && glyphIndex >= 0 && glyphIndex < nGlyphs) {
            int offSize = getLocaEntrySize(font);
            if (offSize != NONE) {
                int offset = offSize * glyphIndex;
                if (offset + offSize <= (data.getLength() & 0xffffffffL)) {
                    if (offSize == 2) {
                        // short-format offsets are stored divided by two
                        a[0] = 2 * (data.readUnsignedShort(offset) & 0xffff);
                    } else {
                        a[0] = (int) (data.readUInt32(offset) & 0xffffffffL);
                    }
                    rc = true;
                }
            }
        }
        return rc;
    }

    public int getLocaEntrySize(FontReader tables) {
        int rc = 4;
        getIndexToLocFormat(tables);
        // Format 256 keeps the default width 4, format 0 gives 2-byte entries and format 1 gives
        // 4-byte entries. Any other value, including NONE when no head table was found, makes the
        // width NONE.
        if (indexToLocFormat == 256) {
        } else if (indexToLocFormat == 0 || indexToLocFormat == 1) {
            rc = (indexToLocFormat == 0) ? 2 : 4;
        } else {
            rc = NONE;
        }
        return rc;
    }

    public int getGlyfLength(FontReader tables) {
        if (glyfLength == NONE) {
            ObjectRef2 glyfTag = ObjectRef2.forName("");
            TableRecord glyfRec = tables.findTable(glyfTag);
            if (glyfRec != null) {
                glyfLength = (int) (glyfRec.getLength() & 0xffffffffL);
            }
        }
        return glyfLength;
    }

    public boolean getGlyphRange(int glyphIndex, int[] start, int[] len, FontReader tables) {
        boolean rc = false;
        start[0] = NONE;
        len[0] = NONE;
        int[] glyfOffset = new int[1];
        glyfOffset[0] = 0;
        int[] nextGlyfOffset = new int[1];
        nextGlyfOffset[0] = 0;
        boolean offsetsRead = readGlyphOffset(glyphIndex, glyfOffset, tables)
                && readGlyphOffset(glyphIndex + 1, nextGlyfOffset, tables);
        int o1 = glyfOffset[0];
        int o2 = nextGlyfOffset[0];
        if (offsetsRead) {
            int glyfLength2 = getGlyfLength(tables);
            // For example, o1=100 and o2=160 give start 100 and length 60. Equal offsets give
            // length 0 and still succeed, while an o2 below o1 fails the l >= 0 check.
            if (glyfLength2 != NONE && o1 >= 0 && o1 < glyfLength2
                    && (o2 >= 0 && (o2 <= glyfLength2 || o2 - o1 > 0)
                    || glyphIndex == getGlyphCount(tables) - 2 && o2 == glyfLength2)) {
                int l = o2 - o1;
                if (l >= 0) {
                    start[0] = o1;
                    len[0] = l;
                    rc = true;
                }
            }
        }
        return rc;
    }

    public int getGlyphCount(FontReader tables) {
        int rc = NONE;
        int locaEntrySize = getLocaEntrySize(tables);
        if (locaEntrySize != NONE) {
            rc = (int) ((data.getSize() & 0xffffffffL) / locaEntrySize);
        }
        return rc;
    }

    public int getNumGlyphs(FontReader tables) {
        if (numGlyphs == NONE) {
            TableEntry4 maxpEntry = (TableEntry4) tables.getTable(ObjectRef2.forName("maxp"));
            if (maxpEntry != null) {
                numGlyphs = maxpEntry.getNumGlyphs() & 0xffff;
            }
        }
        return numGlyphs;
    }

    public int getIndexToLocFormat(FontReader tables) {
        if (indexToLocFormat == NONE) {
            FontHeaderTable headEntry = (FontHeaderTable) tables.getTable(ObjectRef2.forName("head"));
            if (headEntry != null) {
                indexToLocFormat = (short) headEntry.getGlyphFormat();
            }
        }
        return indexToLocFormat;
    }

    @Override
    public TableBase getBase() {
        if (nestingDepth == null) {
            nestingDepth = new TableCache();
        }
        return nestingDepth;
    }

}
