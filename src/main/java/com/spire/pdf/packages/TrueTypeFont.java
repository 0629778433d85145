/*
 * Parses a TrueType font, or one font of a collection, from bytes that are read whole into memory,
 * and writes a subset of it. load reads the bytes, picks the font's table directory and records
 * each table's offset and length. It then derives the glyph count, the advance widths, a
 * character-to-glyph map from the best cmap subtable, and a metrics record scaled to 1/1000 em.
 * Each public query that needs font data calls ensureLoaded first, so the first such query loads
 * the font and a query after setFontSource reloads it. subsetToBytes keeps glyph 0, the used
 * glyphs and their composite components, rebuilds glyf and loca, copies the other listed tables
 * and assembles a new file with checksums.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Reads a TrueType font file (or one font of a collection): the tables its directory lists,
 * the metrics that a PDF font descriptor needs (in units of 1/1000 em), the glyph that each
 * character maps to and each glyph's advance width; and writes the font back with only the
 * glyphs that a text uses.
 */
public class TrueTypeFont {
    /** The text encoding of the readers that a font file is read through. */
    public static final CodePageEncoding ENCODING = CodePageEncoding.utf8Bom();

    /**
     * The tables a subset is written with. glyf and loca are always written, rebuilt from the kept
     * glyphs; any other tag here that the font lacks is left out of the file.
     */
    private static final String[] SUBSET_TABLES = {"OS/2", "cmap", "cvt ", "fpgm", "glyf", "head", "hhea", "hmtx",
            "loca", "maxp", "name", "post", "prep"};

    private InputReader reader;
    private final FontCache request;
    private byte[] data;
    /**
     * Where the chosen font's table directory starts: 0 for a single font, or the offset the
     * collection header gives for its member.
     */
    private int fontOffset;
    /**
     * Tag to {offset, length}, both in bytes from the start of data; collection members give
     * offsets from the file start too, so no base is added.
     */
    private final Map<String, int[]> tables = new HashMap<String, int[]>();
    /**
     * Each width and metric is multiplied by 1000 and divided by this, so it must be read from
     * head before scale is used.
     */
    private int unitsPerEm = 1000;
    private int numGlyphs;
    /**
     * Raw advance widths in font units, one per glyph; widthOf scales them on each read.
     */
    private int[] advanceWidths = new int[0];
    private final Map<Integer, Integer> glyphByChar = new HashMap<Integer, Integer>();
    /**
     * Glyph to the first code that map recorded for it; later codes for the same glyph don't
     * replace it.
     */
    private final Map<Integer, Integer> charByGlyph = new HashMap<Integer, Integer>();
    /**
     * Set when the chosen cmap subtable is Windows symbol; glyphOf then also tries the U+F000
     * page.
     */
    private boolean symbolic;
    private boolean unicode;
    private boolean cjk;
    private TextStyle5 metrics;
    /**
     * Set before readTables runs, so the lookups readTables makes do not start another load.
     */
    private boolean loaded;
    /**
     * Built on the first getPostTable call and kept until setFontSource clears it.
     */
    private GlyphNameTable4 postTable;

    public TrueTypeFont(InputReader reader) {
        // With no request, a collection yields its first font.
        this(reader, null);
    }

    /** Reads the font that the request names, where the file holds a collection of fonts. */
    public TrueTypeFont(InputReader reader, FontCache request) {
        this.reader = reader;
        this.request = request;
    }

    public InputReader getReader() {
        return this.reader;
    }

    /** Reads the font from another reader from now on; the next load reads it. */
    public void setFontSource(InputReader reader) {
        this.reader = reader;
        // Clearing the flag makes the next query read the new source; data keeps the old bytes
        // until then.
        this.loaded = false;
        this.postTable = null;
        this.cjk = false;
    }

    /** Reads the font's tables, metrics, character map and glyph widths. */
    public void load() {
        // The whole source is copied into data; every read* helper indexes this array directly.
        this.data = readAll(this.reader.getSource());
        this.fontOffset = selectFont();
        // selectFont may leave tables filled from another member it tried, so the directory of the
        // chosen offset is read again here.
        readDirectory(this.fontOffset);
        // readTables calls getCharWidth, which reaches ensureLoaded; with the flag still false
        // that would call load again and recurse without end.
        this.loaded = true;
        readTables();
    }

    /** Lets the font's data go. */
    public void close() {
        // Clearing loaded means any later query reads the source again through load.
        this.data = null;
        this.loaded = false;
    }

    public TextStyle5 getMetrics() {
        ensureLoaded();
        return this.metrics;
    }

    public int getNumGlyphs() {
        ensureLoaded();
        return this.numGlyphs;
    }

    public boolean hasTable(String tag) {
        ensureLoaded();
        return this.tables.containsKey(tag);
    }

    /** Whether the font serves Chinese, Japanese or Korean text (its OS/2 code page ranges). */
    /** The font's 'post' table: its glyph names and the families of names it groups; null for a font without one. */
    public GlyphNameTable4 getPostTable() {
        // The table is read through a stream over the post bytes in data, so it must be created
        // while data is still held.
        ensureLoaded();
        int[] post = this.tables.get("post");
        if (this.postTable == null && post != null) {
            this.postTable = new GlyphNameTable4(new CmapInput(new ByteArrayStream(this.data, post[0], post[1])));
        }
        return this.postTable;
    }

    public boolean isCjkFont() {
        ensureLoaded();
        return this.cjk;
    }

    public boolean isGlyphDefined(char ch) {
        // 0 means the font has no glyph: map never records glyph 0, and glyphOf returns 0 for a
        // miss.
        return glyphOf(ch) != 0;
    }

    /** The glyph that the character maps to; an empty entry where the font has none. */
    public GlyphEntry2 getGlyph(char ch) {
        // A character with no glyph gives an entry with every field at its default.
        int glyph = glyphOf(ch);
        GlyphEntry2 entry = new GlyphEntry2();
        if (glyph != 0) {
            entry.glyphIndex = glyph;
            entry.glyphCode = glyph;
            entry.charCode = ch;
            entry.advanceWidth = widthOf(glyph);
        }
        return entry;
    }

    /** The glyph of that index, with the character that maps to it; empty where there is no such glyph. */
    public GlyphEntry2 getGlyphByIndex(int index) {
        ensureLoaded();
        GlyphEntry2 entry = new GlyphEntry2();
        // Index 0 is excluded like an index past the last glyph, so it also yields an empty entry.
        if (index > 0 && index < this.numGlyphs) {
            entry.glyphIndex = index;
            entry.glyphCode = index;
            // Only the first code mapped to this glyph is reported; a glyph no code reaches gets
            // charCode 0.
            Integer ch = this.charByGlyph.get(Integer.valueOf(index));
            entry.charCode = ch == null ? 0 : ch.intValue();
            entry.advanceWidth = widthOf(index);
        }
        return entry;
    }

    /** The advance width of the character's glyph, in 1/1000 em. */
    public int getCharWidth(char ch) {
        return widthOf(glyphOf(ch));
    }

    /**
     * The text as the font's codes: each character as the index of its glyph (a symbol font's
     * single-byte codes at U+F000 and up; 0 where the font has none), the two-byte code of the
     * Identity-H font its subset embedder writes, whose CIDs are glyph indices.
     */
    public String applyCharSubstitutions(String text) {
        // A null text comes back as null.
        if (text == null) {
            return text;
        }
        StringBuilder result = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            // Each character becomes the char whose value is its glyph index; with 'A' mapped to
            // glyph 36, 'A' becomes U+0024, and a character with no glyph becomes U+0000.
            result.append((char) glyphOf(text.charAt(i)));
        }
        return result.toString();
    }

    /** For each used character that the font has, its glyph index and the character. */
    public Hashtable buildGlyphMapping(Hashtable<Character, Character> usedChars) {
        Hashtable<Integer, Integer> mapping = new Hashtable<Integer, Integer>();
        for (Character ch : usedChars.keySet()) {
            int glyph = glyphOf(ch.charValue());
            // Characters with no glyph are left out; two characters on the same glyph leave
            // whichever the key iteration reaches last.
            if (glyph != 0) {
                mapping.put(Integer.valueOf(glyph), Integer.valueOf(ch.charValue()));
            }
        }
        return mapping;
    }

    /**
     * The characters written as surrogate pairs, by the character a glyph mapping gives: the
     * used characters are all of the basic plane, so there are none.
     */
    public Dictionary<Character, String> getSurrogatePairs() {
        return new Dictionary<Character, String>();
    }

    /**
     * The font with only the glyphs of the used characters (and the glyphs they are built of)
     * kept: the other glyphs keep their index but lose their outline.
     */
    public byte[] subsetToBytes(Hashtable<Character, Character> usedChars) {
        ensureLoaded();
        TreeSet<Integer> glyphs = new TreeSet<Integer>();
        // Glyph 0 is kept whatever the text uses.
        glyphs.add(Integer.valueOf(0));
        for (Character ch : usedChars.keySet()) {
            int glyph = glyphOf(ch.charValue());
            if (glyph != 0) {
                glyphs.add(Integer.valueOf(glyph));
            }
        }
        int[] loca = readLoca();
        int glyfOffset = this.tables.get("glyf")[0];
        List<Integer> pending = new ArrayList<Integer>(glyphs);
        // Works through a stack until no new glyph appears, so components of components are kept
        // too; a glyph already in the set is not pushed again, which ends the walk even if
        // components repeat.
        while (!pending.isEmpty()) {
            int glyph = pending.remove(pending.size() - 1).intValue();
            for (int component : componentsOf(glyfOffset, loca, glyph)) {
                if (glyphs.add(Integer.valueOf(component))) {
                    pending.add(Integer.valueOf(component));
                }
            }
        }
        ByteArrayOutputStream glyf = new ByteArrayOutputStream();
        // The new loca uses 4-byte offsets, numGlyphs + 1 entries; the entry after the last glyph
        // holds the end of glyf.
        byte[] newLoca = new byte[(this.numGlyphs + 1) * 4];
        for (int glyph = 0; glyph < this.numGlyphs; glyph++) {
            // A glyph that is dropped or has no outline gets the same offset as the next one, so
            // its length is zero and the glyph indices stay unchanged.
            putInt(newLoca, glyph * 4, glyf.size());
            if (glyphs.contains(Integer.valueOf(glyph)) && loca[glyph + 1] > loca[glyph]) {
                glyf.write(this.data, glyfOffset + loca[glyph], loca[glyph + 1] - loca[glyph]);
                // Pads each copied glyph to a 4-byte boundary, so every offset in the new loca is
                // a multiple of 4.
                while (glyf.size() % 4 != 0) {
                    glyf.write(0);
                }
            }
        }
        putInt(newLoca, this.numGlyphs * 4, glyf.size());
        Map<String, byte[]> output = new HashMap<String, byte[]>();
        for (String tag : SUBSET_TABLES) {
            if (tag.equals("glyf")) {
                output.put(tag, glyf.toByteArray());
            } else if (tag.equals("loca")) {
                output.put(tag, newLoca);
            } else if (this.tables.containsKey(tag)) {
                int[] table = this.tables.get(tag);
                byte[] bytes = new byte[table[1]];
                System.arraycopy(this.data, table[0], bytes, 0, table[1]);
                if (tag.equals("head")) {
                    // Sets indexToLocFormat (offset 50) to 1 to match the long loca written above,
                    // and zeroes checkSumAdjustment (offset 8) so that writeFont can compute it
                    // over the finished file.
                    putShort(bytes, 50, 1);
                    putInt(bytes, 8, 0);
                }
                output.put(tag, bytes);
            }
        }
        return writeFont(output);
    }

    private void ensureLoaded() {
        if (!this.loaded) {
            load();
        }
    }

    private static byte[] readAll(InputSource source) {
        // Rewinds first, so the whole source is read even if its position was moved.
        source.setPosition(0L);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = source.read(buffer, 0, buffer.length)) > 0) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    // The offset of the font's table directory: the requested font of a collection, else the first.
    private int selectFont() {
        // A collection starts with the tag ttcf, its font count at offset 8 and one 4-byte
        // directory offset per font from offset 12.
        if (tagAt(0).equals("ttcf")) {
            int count = readInt(8);
            String wanted = this.request == null ? null : this.request.getName();
            // Each candidate's directory is loaded so that readName can look up its family name
            // (1) and full name (4); the match ignores case.
            for (int i = 0; i < count && wanted != null; i++) {
                int offset = readInt(12 + 4 * i);
                readDirectory(offset);
                String family = readName(1);
                String full = readName(4);
                if (wanted.equalsIgnoreCase(family) || wanted.equalsIgnoreCase(full)) {
                    return offset;
                }
            }
            // No request, or no name matching it, selects the first font of the collection.
            return readInt(12);
        }
        return 0;
    }

    private void readDirectory(int offset) {
        this.tables.clear();
        // numTables sits at offset 4 of the directory; the 16-byte records begin at 12 and hold
        // tag, checksum, offset and length.
        int count = readUShort(offset + 4);
        for (int i = 0; i < count; i++) {
            int record = offset + 12 + 16 * i;
            this.tables.put(tagAt(record), new int[] {readInt(record + 8), readInt(record + 12)});
        }
    }

    private void readTables() {
        // The font must have head, maxp and hhea; readTables reads them without checking that they
        // exist.
        int head = this.tables.get("head")[0];
        this.unitsPerEm = readUShort(head + 18);
        int macStyle = readUShort(head + 44);
        this.numGlyphs = readUShort(this.tables.get("maxp")[0] + 4);
        int hhea = this.tables.get("hhea")[0];
        int ascender = readShort(hhea + 4);
        int descender = readShort(hhea + 6);
        int lineGap = readShort(hhea + 8);
        // The hhea number of long metrics (offset 34) tells readWidths how many hmtx records have
        // their own width.
        readWidths(readUShort(hhea + 34));
        // The cmap is read after numGlyphs is set, because map drops any glyph index at or past
        // it.
        readCmap();

        TextStyle5 m = new TextStyle5();
        m.font = new PdfRectangle3();
        m.font.left = scale(readShort(head + 36));
        m.font.bottom = scale(readShort(head + 38));
        m.font.right = scale(readShort(head + 40));
        m.font.top = scale(readShort(head + 42));
        m.width = scale(ascender);
        m.margin = scale(descender);
        m.baseline = scale(lineGap);
        m.lineSpacing = scale(ascender);
        m.descent = scale(descender);
        m.fontStyleFlag = scale(lineGap);
        m.styleFlags = macStyle;
        m.alignment = 0;
        // the widths of the codes 0 to 255, as a simple font's Widths (FirstChar 0, LastChar 255,
        // WinAnsiEncoding) and its MissingWidth (the space, code 32) read them
        byte[] codes = new byte[256];
        for (int code = 0; code < 256; code++) {
            codes[code] = (byte) code;
        }
        String winAnsi = new String(codes, java.nio.charset.Charset.forName("windows-1252"));
        m.tabStops = new int[256];
        for (int code = 0; code < 256; code++) {
            // A symbolic font looks up each code directly, so glyphOf can reach the U+F000 page;
            // other fonts look up the character that the windows-1252 byte decodes to.
            m.tabStops[code] = getCharWidth(this.symbolic ? (char) code : winAnsi.charAt(code));
        }
        // This is the last index of the 256 widths, 255.
        m.flags = Math.max(0, m.tabStops.length - 1);
        m.strikeout = this.symbolic;
        // The starting weight is 700 when macStyle bit 0 is set and 400 otherwise; an OS/2 table
        // replaces it with usWeightClass.
        int weight = (macStyle & 1) != 0 ? 700 : 400;
        m.spaceAfter = scale(ascender);
        m.xOffset = 1.52f;
        m.spaceBefore = 1.52f;
        if (this.tables.containsKey("OS/2")) {
            int os2 = this.tables.get("OS/2")[0];
            int version = readUShort(os2);
            weight = readUShort(os2 + 4);
            int subscript = readShort(os2 + 12);
            int superscript = readShort(os2 + 20);
            if (subscript > 0) {
                // The em size divided by the subscript Y size at offset 12: with 2048 units and a
                // size of 1331 this gives about 1.539. When the size is 0 or less, the 1.52
                // default stays.
                m.xOffset = (float) this.unitsPerEm / subscript;
            }
            if (superscript > 0) {
                m.spaceBefore = (float) this.unitsPerEm / superscript;
            }
            // ulCodePageRange1 lies at offset 78 and needs version 1 and a table of at least 82
            // bytes; the mask tests bits 17 to 21.
            if (version >= 1 && this.tables.get("OS/2")[1] >= 82) {
                int codePages = readInt(os2 + 78);
                this.cjk = (codePages & 0x003E0000) != 0;
            }
            // Version 2 tables carry the cap height at offset 88; otherwise spaceAfter keeps the
            // scaled ascender.
            if (version >= 2 && this.tables.get("OS/2")[1] >= 90) {
                m.spaceAfter = scale(readShort(os2 + 88));
            }
        }
        m.bold = (macStyle & 1) != 0 || weight >= 700;
        // With weight 400 this is 50 + (400 / 65)² ≈ 50 + 37.87 = 87.87; with 700 it is about
        // 165.98.
        m.height = (float) (50 + Math.pow(weight / 65.0, 2));
        if (this.tables.containsKey("post")) {
            int post = this.tables.get("post")[0];
            // italicAngle is a 16.16 fixed-point number, so dividing by 65536 gives degrees; -12.5
            // is stored as 0xFFF38000.
            m.indent = readInt(post + 4) / 65536f;
        }
        m.familyName = readName(6);
        m.fontName = m.familyName;
        m.altText = readName(1);
        // When there is no name 6, the family name (name 1) fills both fields.
        if (m.familyName == null) {
            m.familyName = m.altText;
            m.fontName = m.altText;
        }
        this.metrics = m;
    }

    private void readWidths(int metricCount) {
        this.advanceWidths = new int[this.numGlyphs];
        // With no hmtx table, or no long metrics, every width stays 0.
        if (!this.tables.containsKey("hmtx") || metricCount == 0) {
            return;
        }
        int hmtx = this.tables.get("hmtx")[0];
        int last = 0;
        for (int glyph = 0; glyph < this.numGlyphs; glyph++) {
            if (glyph < metricCount) {
                // Each hmtx record is 4 bytes with the width first; glyphs past metricCount repeat
                // the last width read, as the format allows.
                last = readUShort(hmtx + 4 * glyph);
            }
            this.advanceWidths[glyph] = last;
        }
    }

    // Reads the best subtable: Windows UCS-4, Windows Unicode, Windows symbol, then Macintosh Roman.
    private void readCmap() {
        this.glyphByChar.clear();
        this.charByGlyph.clear();
        if (!this.tables.containsKey("cmap")) {
            return;
        }
        int cmap = this.tables.get("cmap")[0];
        int count = readUShort(cmap + 2);
        int best = -1;
        int bestRank = 0;
        for (int i = 0; i < count; i++) {
            int record = cmap + 4 + 8 * i;
            int platform = readUShort(record);
            int encoding = readUShort(record + 2);
            // Rank 4 is Windows UCS-4, 3 Windows Unicode BMP, 2 Windows symbol and 1 Macintosh
            // Roman. A higher rank wins and a tie keeps the first; any other subtable is never
            // chosen.
            int rank = platform == 3 && encoding == 10 ? 4 : platform == 3 && encoding == 1 ? 3
                    : platform == 3 && encoding == 0 ? 2 : platform == 1 && encoding == 0 ? 1 : 0;
            if (rank > bestRank) {
                bestRank = rank;
                best = cmap + readInt(record + 4);
            }
        }
        // With no usable subtable the map stays empty, so every character then yields glyph 0.
        if (best < 0) {
            return;
        }
        this.unicode = bestRank >= 3;
        this.symbolic = bestRank == 2;
        int format = readUShort(best);
        if (format == 0) {
            for (int code = 0; code < 256; code++) {
                // Format 0 holds one glyph byte for each of the 256 codes, starting at offset 6.
                map(code, this.data[best + 6 + code] & 0xFF);
            }
        } else if (format == 4) {
            int segments = readUShort(best + 6) / 2;
            int ends = best + 14;
            // The extra 2 skips the reserved pad word that lies between the end codes and the
            // start codes.
            int starts = ends + 2 * segments + 2;
            int deltas = starts + 2 * segments;
            int rangeOffsets = deltas + 2 * segments;
            for (int s = 0; s < segments; s++) {
                int end = readUShort(ends + 2 * s);
                int start = readUShort(starts + 2 * s);
                int delta = readShort(deltas + 2 * s);
                int rangeOffset = readUShort(rangeOffsets + 2 * s);
                // Code 0xFFFF is skipped; it only closes the last segment.
                for (int code = start; code <= end && code != 0xFFFF; code++) {
                    int glyph;
                    if (rangeOffset == 0) {
                        // With no range offset the glyph is code plus delta, modulo 65536: code
                        // 0x41 with delta -29 gives glyph 36.
                        glyph = (code + delta) & 0xFFFF;
                    } else {
                        // The range offset counts bytes from this segment's own idRangeOffset
                        // slot, which is where the glyph id array is addressed from.
                        int at = rangeOffsets + 2 * s + rangeOffset + 2 * (code - start);
                        glyph = readUShort(at);
                        if (glyph != 0) {
                            glyph = (glyph + delta) & 0xFFFF;
                        }
                    }
                    map(code, glyph);
                }
            }
        } else if (format == 6) {
            int first = readUShort(best + 6);
            int entries = readUShort(best + 8);
            for (int i = 0; i < entries; i++) {
                map(first + i, readUShort(best + 10 + 2 * i));
            }
        } else if (format == 12) {
            int groups = readInt(best + 12);
            for (int g = 0; g < groups; g++) {
                int group = best + 16 + 12 * g;
                int start = readInt(group);
                int end = readInt(group + 4);
                int glyph = readInt(group + 8);
                // Codes above 0xFFFF are not mapped, because lookups come from 16-bit chars.
                for (int code = start; code <= end && code <= 0xFFFF; code++) {
                    map(code, glyph + code - start);
                }
            }
        }
    }

    private void map(int code, int glyph) {
        // Glyph 0 and indices at or past numGlyphs are never recorded, so a miss and glyph 0 look
        // the same to the callers.
        if (glyph <= 0 || glyph >= this.numGlyphs) {
            return;
        }
        this.glyphByChar.put(Integer.valueOf(code), Integer.valueOf(glyph));
        if (!this.charByGlyph.containsKey(Integer.valueOf(glyph))) {
            this.charByGlyph.put(Integer.valueOf(glyph), Integer.valueOf(code));
        }
    }

    private int glyphOf(char ch) {
        ensureLoaded();
        Integer glyph = this.glyphByChar.get(Integer.valueOf(ch));
        if (glyph == null && this.symbolic) {
            // Symbol fonts map their codes into U+F000 to U+F0FF: 'A' (0x41) is looked up again as
            // 0xF041.
            glyph = this.glyphByChar.get(Integer.valueOf(0xF000 | (ch & 0xFF)));
        }
        return glyph == null ? 0 : glyph.intValue();
    }

    private int widthOf(int glyph) {
        ensureLoaded();
        // An index outside the width array gives 0 rather than an error.
        return glyph >= 0 && glyph < this.advanceWidths.length ? scale(this.advanceWidths[glyph]) : 0;
    }

    private int scale(int fontUnits) {
        // Rounds to the nearest unit: a width of 1229 in a 2048-unit em gives 1229 × 1000 / 2048 =
        // 600.1, which rounds to 600.
        return Math.round(fontUnits * 1000f / this.unitsPerEm);
    }

    // The name of that id, Windows (UTF-16) records first, then Macintosh (single-byte) ones.
    private String readName(int nameId) {
        if (!this.tables.containsKey("name")) {
            return null;
        }
        int name = this.tables.get("name")[0];
        int count = readUShort(name + 2);
        int strings = name + readUShort(name + 4);
        String mac = null;
        for (int i = 0; i < count; i++) {
            int record = name + 6 + 12 * i;
            if (readUShort(record + 6) != nameId) {
                continue;
            }
            int platform = readUShort(record);
            int length = readUShort(record + 8);
            int offset = strings + readUShort(record + 10);
            // The first Unicode or Windows record for the id is returned at once, whatever its
            // language, read as big-endian UTF-16; an odd trailing byte is dropped.
            if (platform == 3 || platform == 0) {
                StringBuilder text = new StringBuilder();
                for (int j = 0; j + 1 < length; j += 2) {
                    text.append((char) readUShort(offset + j));
                }
                return text.toString();
            }
            // A Macintosh record is read as one char per byte and kept only as a fallback, in case
            // no UTF-16 record for the id follows.
            if (platform == 1 && mac == null) {
                StringBuilder text = new StringBuilder();
                for (int j = 0; j < length; j++) {
                    text.append((char) (this.data[offset + j] & 0xFF));
                }
                mac = text.toString();
            }
        }
        return mac;
    }

    private int[] readLoca() {
        int head = this.tables.get("head")[0];
        // A nonzero indexToLocFormat means 4-byte offsets; 2-byte entries store half the offset,
        // hence the doubling.
        boolean longOffsets = readShort(head + 50) != 0;
        int loca = this.tables.get("loca")[0];
        int[] offsets = new int[this.numGlyphs + 1];
        for (int i = 0; i <= this.numGlyphs; i++) {
            offsets[i] = longOffsets ? readInt(loca + 4 * i) : readUShort(loca + 2 * i) * 2;
        }
        return offsets;
    }

    // The glyphs that a composite glyph is made of; none for a simple or empty glyph.
    private List<Integer> componentsOf(int glyfOffset, int[] loca, int glyph) {
        List<Integer> components = new ArrayList<Integer>();
        if (glyph + 1 >= loca.length || loca[glyph + 1] <= loca[glyph]) {
            return components;
        }
        int at = glyfOffset + loca[glyph];
        // A glyph with zero or more contours is simple, so only a negative count leads on to
        // component records.
        if (readShort(at) >= 0) {
            return components;
        }
        // Skips the contour count and the four bounding box values to reach the first component.
        at += 10;
        while (true) {
            int flags = readUShort(at);
            components.add(Integer.valueOf(readUShort(at + 2)));
            // Skips the flags and glyph index, then two word arguments when flag 0x0001 is set, or
            // two byte arguments when it is not.
            at += 4 + ((flags & 0x0001) != 0 ? 4 : 2);
            // Then skips the transform, if present: 2 bytes for one scale (0x0008), 4 for separate
            // x and y scales (0x0040), 8 for a 2×2 matrix (0x0080).
            if ((flags & 0x0008) != 0) {
                at += 2;
            } else if ((flags & 0x0040) != 0) {
                at += 4;
            } else if ((flags & 0x0080) != 0) {
                at += 8;
            }
            // Flag 0x0020 tells that another component follows; without it the list ends here.
            if ((flags & 0x0020) == 0) {
                return components;
            }
        }
    }

    // A font file of the tables, sorted by tag, each padded to four bytes, with its checksums.
    private static byte[] writeFont(Map<String, byte[]> output) {
        // Sorting through a TreeSet puts the tags in String order, uppercase before lowercase, so
        // OS/2 comes first.
        List<String> tags = new ArrayList<String>(new TreeSet<String>(output.keySet()));
        int count = tags.size();
        int power = 1;
        int log = 0;
        // Finds the largest power of two not above the table count: for 12 tables, power 8 and log
        // 3.
        while (power * 2 <= count) {
            power *= 2;
            log++;
        }
        int headerLength = 12 + 16 * count;
        int length = headerLength;
        for (String tag : tags) {
            length += (output.get(tag).length + 3) & ~3;
        }
        byte[] font = new byte[length];
        putInt(font, 0, 0x00010000);
        putShort(font, 4, count);
        putShort(font, 6, power * 16);
        putShort(font, 8, log);
        // For 12 tables this gives searchRange 128, entrySelector 3 and rangeShift 192 − 128 = 64.
        putShort(font, 10, count * 16 - power * 16);
        int offset = headerLength;
        int headOffset = -1;
        for (int i = 0; i < count; i++) {
            String tag = tags.get(i);
            byte[] table = output.get(tag);
            int record = 12 + 16 * i;
            for (int j = 0; j < 4; j++) {
                font[record + j] = (byte) tag.charAt(j);
            }
            // Each table's checksum covers its bytes with zero padding to a whole word, which is
            // also how its data sits in the file.
            putInt(font, record + 4, checksum(table));
            putInt(font, record + 8, offset);
            putInt(font, record + 12, table.length);
            System.arraycopy(table, 0, font, offset, table.length);
            if (tag.equals("head")) {
                headOffset = offset;
            }
            offset += (table.length + 3) & ~3;
        }
        if (headOffset >= 0) {
            // head's adjustment field is still zero at this point, so the file checksum is taken
            // without it; the constant minus that sum is then stored in the field.
            putInt(font, headOffset + 8, (int) (0xB1B0AFBAL - (checksum(font) & 0xFFFFFFFFL)));
        }
        return font;
    }

    private static int checksum(byte[] bytes) {
        long sum = 0;
        // Sums big-endian 32-bit words modulo 2³², filling the last word with zeros when the
        // length is not a multiple of 4.
        for (int i = 0; i < bytes.length; i += 4) {
            long word = 0;
            for (int j = 0; j < 4; j++) {
                word = (word << 8) | (i + j < bytes.length ? bytes[i + j] & 0xFF : 0);
            }
            sum = (sum + word) & 0xFFFFFFFFL;
        }
        return (int) sum;
    }

    private static void putInt(byte[] bytes, int at, int value) {
        bytes[at] = (byte) (value >>> 24);
        bytes[at + 1] = (byte) (value >>> 16);
        bytes[at + 2] = (byte) (value >>> 8);
        bytes[at + 3] = (byte) value;
    }

    private static void putShort(byte[] bytes, int at, int value) {
        bytes[at] = (byte) (value >>> 8);
        bytes[at + 1] = (byte) value;
    }

    private String tagAt(int at) {
        return new String(new char[] {(char) (this.data[at] & 0xFF), (char) (this.data[at + 1] & 0xFF),
                (char) (this.data[at + 2] & 0xFF), (char) (this.data[at + 3] & 0xFF)});
    }

    private int readUShort(int at) {
        return ((this.data[at] & 0xFF) << 8) | (this.data[at + 1] & 0xFF);
    }

    private int readShort(int at) {
        // The cast to short sign-extends the value, so 0xFFE2 reads as -30.
        return (short) readUShort(at);
    }

    private int readInt(int at) {
        // The high half is shifted into the top bits, so an offset at or above 2³¹ comes out
        // negative.
        return (readUShort(at) << 16) | readUShort(at + 2);
    }
}
