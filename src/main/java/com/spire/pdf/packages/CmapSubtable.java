/*
 * Reads a font cmap table from a CmapInput, picks one of its subtables and wraps it, and can also
 * write a table back out and turn its character map into glyph entries. parse checks the version
 * and reads the subtable records through readSubtableRecords. createSubtable then tries four
 * platform, encoding and format choices in a fixed order, and copies the reader's three flags into
 * the object it builds. writeTable writes a header, one record per getRecords entry and then each
 * record's bytes. buildLookup joins code-to-glyph pairs with metrics and a language id from
 * resolveLanguageId into a FontRegistry.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;
import com.spire.pdf.exporting.xps.schema.LinkTarget;

import java.util.Hashtable;

public abstract class CmapSubtable extends AltLabels
{
    public static final int SUBTABLE_FORMAT_2 = 2;
    public static final int PLATFORM_4 = 4;
    public static final int PLATFORM_1 = 1;
    public static final int PLATFORM_UNICODE = 0;
    public static final int ENCODING_0 = 0;
    public static final int SUBTABLE_FORMAT_12 = 12;
    public static final int SUBTABLE_FORMAT_10 = 10;
    public static final int ENCODING_DEFAULT = 0;
    public static final int PLATFORM_WINDOWS = 3;
    public static final int PLATFORM_MAC = 1;
    public static final int ENCODING_1 = 1;
    public static final int LANGID_ENGLISH_US = 1033;
    public static final int LANGID_NONE = 0;
    public static final int SUBTABLE_FORMAT_25 = 25;
    public static final int FLAG_THREE = 3;
    public static final int FLAG_TWO = 2;
    /**
     * Keyword list searched by resolveLanguageId. Its lookup index 0 to 4 selects one of five
     * fixed ids. It is built once in the static block.
     */
    private static final KeywordTable languageIds;
    /**
     * needsPadding, hasExtended and hasOverflow are copied from the subtable reader in
     * createSubtable. This class only stores and returns them.
     */
    private boolean needsPadding;
    private boolean hasExtended;
    private boolean hasOverflow;
    /**
     * Character map read by position through keyAt and valueAt in buildLookup, and searched with
     * contains in hasGlyph.
     */
    public CmapRangeMap charMap;
    public int format;
    
    public CmapSubtable(final CmapRangeMap charMap, final int format) {
        this.charMap = charMap;
        this.format = format;
    }
    
    public static CmapSubtable parse(final CmapInput source) {
        // The version is read as an unsigned 16-bit value and must be 0, or parsing stops with an
        // IllegalStateException.
        final int version = source.readUnsignedShort();
        if ((version & 0xFFFF) != 0x0) {
            throw new IllegalStateException(LinkTarget.decodeString(""));
        }
        // The mask keeps the count in 0 to 65535, so it is never negative when it sizes the record
        // array.
        final int numTables = source.readUnsignedShort() & 0xFFFF;
        final FileRecord[] subtables = readSubtableRecords(source, numTables);
        return createSubtable(source, subtables);
    }
    
    /**
     * Returns -1 unless a name table is given with standard or extended names enabled. In that
     * case the glyph's name decides the id, either from its family's startIndex or from the
     * keyword table.
     */
    private int resolveLanguageId(final int glyphCode, final GlyphNameTable4 nameTable) {
        int languageId = -1;
        if (nameTable != null && (nameTable.isStandardNamesEnabled() || nameTable.isExtendedNames())) {
            final String glyphName = nameTable.getGlyphName(glyphCode);
            final NamedRange2 elem = nameTable.getFamily(glyphName);
            if (elem.hasName()) {
                languageId = elem.startIndex;
            }
            if (!elem.hasName()) {
                // The glyph name is lowercased before the lookup. Index 0 gives 1143 and each
                // higher index up to 4 gives one more, up to 1147. Any other index leaves -1.
                final int lookup = CmapSubtable.languageIds.lookupIndex(glyphName.toLowerCase());
                switch (lookup) {
                    case 0: {
                        languageId = 1143;
                        break;
                    }
                    case 1: {
                        languageId = 1144;
                        break;
                    }
                    case 2: {
                        languageId = 1145;
                        break;
                    }
                    case 3: {
                        languageId = 1146;
                        break;
                    }
                    case 4: {
                        languageId = 1147;
                        break;
                    }
                }
            }
        }
        return languageId;
    }
    
    /**
     * Reads count records of platform id, encoding id and 32-bit offset. For each one it also
     * reads the format at the start of the subtable it points to, so createSubtable can choose
     * without seeking again.
     */
    private static FileRecord[] readSubtableRecords(final CmapInput source, final int count) {
        // Record offsets are taken relative to this base, which is getLength() minus the 4 bytes
        // of version and count read before.
        final long tableStart = source.getSource().getLength() - 4L;
        final FileRecord[] records = new FileRecord[count];
        for (int i = 0; i < count; ++i) {
            final int platformId = source.readUnsignedShort() & 0xFFFF;
            final int encodingId = source.readUnsignedShort() & 0xFFFF;
            final int offset = source.readInt();
            final long currentOffset = source.getSource().getLength();
            // For example, an offset of 12 with a base of 100 gives an absolute position of 112,
            // where the format is read.
            final long actualOffset = offset + tableStart;
            // peek at the subtable's format, then return to the record list
            source.getSource().setPosition(actualOffset);
            final int format = source.readUnsignedShort() & 0xFFFF;
            // Going back to the saved position is needed so that the next record's fields are read
            // from the record list and not from inside a subtable.
            source.getSource().setPosition(currentOffset);
            records[i] = new FileRecord(platformId, encodingId, format, actualOffset);
        }
        return records;
    }
    
    /**
     * Tries (3, 10, 12) first, read by CmapTable2 into a CmapFormat4. Then it tries (3, 0, 4), (3,
     * 1, 4) and finally platform 0 with format 4 and any encoding, each read by CmapFormatReader
     * into a FixedSizeBlock. The first match found is used.
     */
    private static CmapSubtable createSubtable(final CmapInput source, final FileRecord[] subtables) {
        CmapSubtable result;
        final FileRecord recordWin10 = findSubtable(subtables, 3, 10, 12);
        if (recordWin10 != null) {
            final CmapTable2 cmap = CmapTable2.readCmap(source, recordWin10);
            final CmapFormat4 table = new CmapFormat4(cmap.getCharMap(), cmap.getFormat());
            result = table;
            table.setNeedsPadding(cmap.getNeedsPadding());
            table.setHasExtended(cmap.getHasExtended());
            table.setHasOverflow(cmap.getHasOverflow());
        }
        else {
            final FileRecord recordWin11 = findSubtable(subtables, 3, 0, 4);
            if (recordWin11 != null) {
                final CmapFormatReader cmap2 = CmapFormatReader.readCmap(source, recordWin11);
                final FixedSizeBlock table2 = new FixedSizeBlock(cmap2.getCharMap(), cmap2.getFormat(), recordWin11.getKind(), recordWin11.getSize());
                result = table2;
                table2.setNeedsPadding(cmap2.getNeedsPadding());
                table2.setHasExtended(cmap2.getHasExtended());
                table2.setHasOverflow(cmap2.getHasOverflow());
            }
            else {
                final FileRecord recordWin12 = findSubtable(subtables, 3, 1, 4);
                if (recordWin12 != null) {
                    final CmapFormatReader cmap3 = CmapFormatReader.readCmap(source, recordWin12);
                    final FixedSizeBlock table3 = new FixedSizeBlock(cmap3.getCharMap(), cmap3.getFormat(), recordWin12.getKind(), recordWin12.getSize());
                    result = table3;
                    table3.setNeedsPadding(cmap3.getNeedsPadding());
                    table3.setHasExtended(cmap3.getHasExtended());
                    table3.setHasOverflow(cmap3.getHasOverflow());
                }
                else {
                    final FileRecord recordUnicode = findSubtableByPlatform(subtables, 0, 4);
                    if (recordUnicode == null) {
                        // No record matched any of the four choices, so no subtable is built.
                        throw new IllegalStateException(PathDataBuilder.xorDecode(""));
                    }
                    final CmapFormatReader cmap4 = CmapFormatReader.readCmap(source, recordUnicode);
                    final FixedSizeBlock table4 = new FixedSizeBlock(cmap4.getCharMap(), cmap4.getFormat(), recordUnicode.getKind(), recordUnicode.getSize());
                    result = table4;
                    table4.setNeedsPadding(cmap4.getNeedsPadding());
                    table4.setHasExtended(cmap4.getHasExtended());
                    table4.setHasOverflow(cmap4.getHasOverflow());
                }
            }
        }
        return result;
    }
    
    /**
     * Compares the values from getKind, getSize and getOffset with platform, encoding and format.
     * It returns the first record that matches, or null if none does, including when the array is
     * empty.
     */
    private static FileRecord findSubtable(final FileRecord[] records, final int platformId, final int encodingId, final int format) {
        FileRecord result = null;
        for (final FileRecord r : records) {
            if (r.getKind() == platformId && r.getSize() == encodingId && r.getOffset() == format) {
                result = r;
                break;
            }
        }
        return result;
    }
    
    /**
     * Like findSubtable, but it does not look at the encoding, so any encoding on the platform
     * matches.
     */
    private static FileRecord findSubtableByPlatform(final FileRecord[] records, final int platformId, final int format) {
        FileRecord result = null;
        for (final FileRecord r : records) {
            if (r.getKind() == platformId && r.getOffset() == format) {
                result = r;
                break;
            }
        }
        return result;
    }
    
    public void setNeedsPadding(final boolean needsPadding) {
        this.needsPadding = needsPadding;
    }

	@Override
	public void writeTable(ByteWriter2 writer) {
        // Every record is serialized before anything is written, because each record's offset
        // depends on the byte lengths of all the records before it.
        final EncodableBlock[] records = getRecords();
        final ArrayList buffers = new ArrayList();
        for (int i = 0; i < records.length; ++i) {
            try {
                msArrayList.add(buffers, records[i].toByteArray());
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            writer.writeShort(0);
        }
        catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            writer.writeShort(records.length);
        }
        catch (Exception e3) {
            e3.printStackTrace();
        }
        // The data starts after a 4-byte header and 8 bytes per record. With two records whose
        // bytes are 100 and 40 long, the offsets written are 20 and 120.
        int offset = records.length * 8 + 4;
        for (int i = 0; i < records.length; ++i) {
            try {
                writer.writeShort(records[i].getWidth());
                writer.writeShort(records[i].getHeight());
                writer.writeOffset(offset);
            }
            catch (Exception e4) {
                e4.printStackTrace();
            }
            final byte[] buf = (byte[])buffers.get(i);
            offset += buf.length;
        }
        // Record bytes go out in the same order as the records, so each offset written above
        // points at its own data.
        for (int i = 0; i < records.length; ++i) {
            try {
                writer.writeBytes((byte[])buffers.get(i));
            }
            catch (Exception e5) {
                e5.printStackTrace();
            }
        }
	}

    /** The table as the bytes that writeTable writes. */
    public byte[] toBytes() {
        ByteArrayStream stream = new ByteArrayStream();
        try {
            writeTable(new ByteWriter2(stream));
            return stream.toByteArray();
        } finally {
            // The stream is closed even when writeTable throws.
            stream.close();
        }
    }

    public boolean getNeedsPadding() {
        return this.needsPadding;
    }

	public abstract EncodableBlock[] getRecords();

    public void setCharMap(final CmapRangeMap charMap) {
        this.charMap = charMap;
    }
    
    /**
     * Builds one GlyphEntry per mapping, with advance width and left side bearing taken from the
     * metrics table for the glyph id. Each entry is registered, and any entry whose alt label is 0
     * is also passed to setDefaultFont.
     */
    public FontRegistry buildLookup(final GlyphMetricsTable table, final boolean enableKerning, final Hashtable<Character, Integer> fontData, final GlyphNameTable4 nameTable) {
        final FontRegistry entries = new FontRegistry(enableKerning);
        // A null or empty fontData means every pair in charMap is used. Otherwise only the
        // characters in fontData are used, with the glyph ids fontData gives them.
        if (fontData == null || fontData.size() == 0) {
            for (int numMetrics = this.charMap.size(), i = 0; i < numMetrics; ++i) {
                final int unicode = this.charMap.keyAt(i);
                final int glyphId = (Integer)this.charMap.valueAt(i);
                final GlyphMetric hmtx = table.getMetric(glyphId);
                final GlyphEntry item = new GlyphEntry(unicode, glyphId, hmtx.advanceWidth, hmtx.leftSideBearing);
                final int lcid = this.resolveLanguageId(glyphId, nameTable);
                item.setAltLabel(lcid);
                entries.register(item);
                if (item.getAltLabel() == 0) {
                    entries.setDefaultFont(item);
                }
            }
        }
        else {
            // Hashtable key order is not specified, so entries may be registered in any order.
            for (final Character cu : fontData.keySet()) {
                final int glyphId2 = fontData.get(cu).intValue();
                final GlyphMetric hmtx2 = table.getMetric(glyphId2);
                final GlyphEntry item2 = new GlyphEntry(cu.charValue(), glyphId2, hmtx2.advanceWidth, hmtx2.leftSideBearing);
                final int lcid2 = this.resolveLanguageId(glyphId2, nameTable);
                item2.setAltLabel(lcid2);
                entries.register(item2);
                if (item2.getAltLabel() == 0) {
                    entries.setDefaultFont(item2);
                }
            }
        }
        return entries;
    }
    
    public void setHasExtended(final boolean hasExtended) {
        this.hasExtended = hasExtended;
    }
    
    public void setHasOverflow(final boolean hasOverflow) {
        this.hasOverflow = hasOverflow;
    }
    
    /**
     * Passes the code straight to charMap.contains.
     */
    public boolean hasGlyph(final int unicode) {
        return this.charMap.contains(unicode);
    }
    
    public abstract boolean isUnicode();
    
    public boolean getHasOverflow() {
        return this.hasOverflow;
    }
    
    public boolean getHasExtended() {
        return this.hasExtended;
    }
    
    /**
     * With no name table, resolveLanguageId gives -1 for every glyph.
     */
    public FontRegistry buildLookupTable(final GlyphMetricsTable hmtxTable, final boolean enableKerning, final Hashtable<Character, Integer> usedChars) {
        return this.buildLookup(hmtxTable, enableKerning, usedChars, null);
    }
    
    static {
        languageIds = new KeywordTable("", "", "", "", "");
    }
}
