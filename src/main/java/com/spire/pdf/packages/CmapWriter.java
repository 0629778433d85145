package com.spire.pdf.packages;

/**
 * Reads the charset of a CFF font program (CFF, 13): the string ID of each glyph's name, or its
 * CID in a CID-keyed font, from the charset the Top DICT points at, in format 0 (one ID a glyph),
 * 1 or 2 (ranges of consecutive IDs, their lengths in one or two bytes). Glyph 0 is .notdef. The
 * predefined ISOAdobe charset (offset 0) gives each glyph its own index as its ID, the Expert and
 * Expert Subset charsets (offsets 1 and 2) the IDs of their tables. In a CID-keyed font the way
 * back from each CID to its glyph is kept as well.
 */
public class CmapWriter {

    private final TrueTypeFontSource context;
    private final FontDataReader reader;

    public CmapWriter(TrueTypeFontSource context, FontDataReader reader) {
        this.context = context;
        this.reader = reader;
    }

    public void write(StringIdCharset charset) throws Exception {
        int glyphCount = (int) context.getGlyphTable().getGlyphDataTable().getCount();
        int[] ids = new int[Math.max(glyphCount, 1)];
        PdfContext4.Entries header = context.getDefaultGlyph().getFontHeader();
        int offset = header.charsetOffset;
        if (offset == 0) {
            for (int gid = 0; gid < ids.length; gid++) {
                ids[gid] = gid;
            }
        } else if (offset <= 2) {
            int[] predefined = offset == 1 ? FontEncodingTable.expertCharset : FontEncodingTable.expertSubsetCharset;
            System.arraycopy(predefined, 0, ids, 0, Math.min(predefined.length, ids.length));
        } else {
            reader.seek(offset);
            int format = reader.readByteValue() & 0xFF;
            int gid = 1;
            if (format == 0) {
                while (gid < glyphCount) {
                    ids[gid++] = reader.readUInt16();
                }
            } else if (format == 1 || format == 2) {
                while (gid < glyphCount) {
                    int first = reader.readUInt16();
                    int left = format == 1 ? reader.readByteValue() & 0xFF : reader.readUInt16();
                    for (int i = 0; i <= left && gid < glyphCount; i++) {
                        ids[gid++] = first + i;
                    }
                }
            }
        }
        charset.setIds(ids);
        if (header.cidKeyed) {
            int maxCid = 0;
            for (int id : ids) {
                maxCid = Math.max(maxCid, id);
            }
            int[] glyphMap = new int[maxCid + 1];
            for (int gid = ids.length - 1; gid >= 0; gid--) {
                glyphMap[ids[gid]] = gid;
            }
            charset.setGlyphMap(glyphMap);
        }
    }
}
