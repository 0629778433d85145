/*
 * Reads TrueType font data (single fonts or collections), turns the parsed tables into a
 * TextLayoutContext, and writes rebuilt, subsetted or copied font binaries back out. Every public
 * method first points a fresh FontReader2 at the font bytes and selects one font with
 * selectFontByName, or reads the collection header directly. It then calls private read* helpers
 * that each select a table entry and parse it into a field. Later steps read those fields, so the
 * order of reads matters: hhea and maxp must be parsed before the glyph metrics builder, and cmap
 * and post before anything that rewrites them. All parsed tables live in instance fields, so calls
 * on one instance overwrite each other's state.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.SortedList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Hashtable;
import java.util.Map;
import java.util.TreeMap;

// core font processor — reads/writes True Type font binary and produces font data source
public class TrueTypeFontProcessor
{
    // table tags copied next to the rewritten table when present
    private static String[] tableTags = new String[]{"head","hhea","","maxp","cmap","","name","post"};

    /**
     * Rewritten glyph bytes; set only by rebuildFont and writeFullFont and consumed by
     * writeTables.
     */
    private ByteArrayStream glyfTable;
    private String fontName;
    /**
     * Not read or written by any method shown here.
     */
    private SortedList sortedTables;
    public FontProgramInfo programInfo;
    private HeadTable headTable;
    private GlyphHeaderTable glyphTable;
    /**
     * Set by selectFontByName; when true, buildFontProgram records the selected font's offset
     * within the collection.
     */
    private boolean isCollection;
    private MaxpTable maxpTable;
    private CmapSubtable cmapTable;
    /**
     * Built by initLocaBuilder or initLocaBuilderWith from the hhea metric count and the maxp
     * glyph count; it is passed to both the glyph data reader and the cmap lookup builder.
     */
    private GlyphMetricsTable locaBuilder;
    private FontReader2 fontReader;
    private NameTable5 nameTable;
    private KernTable kernTable;
    /**
     * Font count from a collection header; readAllFonts and indexNamedFonts loop this many times
     * over fontOffsets.
     */
    private int numFonts;
    /**
     * Absolute start offset of each font in a collection, in header order; filled by
     * readCollectionHeader.
     */
    private long[] fontOffsets;
    public FontWidthInfo widthInfo;
    private GlyphNameTable4 postTable;
    /**
     * Rewritten loca bytes from the glyph data reader, written by writeTables under the "loca"
     * tag.
     */
    private ByteArrayStream locaTable;
    /**
     * Third output of the glyph data reader, written by writeTables right after maxp.
     */
    private ByteArrayStream outlineGlyphs;
    private HheaTable2 hheaTable;
    public Hashtable<Character, Integer> charToGlyphIndex; // char code to glyph index
    /**
     * Keys compare without regard to case, and only the first font that declares a family name is
     * stored for it, so later duplicates never replace it.
     */
    private Map<String, Object> namedOffsets = new TreeMap<>(String.CASE_INSENSITIVE_ORDER); // family name to font offset map for collections

    /** Copies the trailing tables verbatim if present. */
    private void copyTrailingTables(FontTableSink sink) throws Exception
    {
        // copyTable skips any tag the source font lacks, so these three copies may add zero to
        // three entries.
        copyTable(sink, "");
        copyTable(sink, "prep");
        copyTable(sink, "");
    }

    /**
     * Unlike copyTable, this adds the entry even when the source has no such table, because the
     * data comes from a rebuilt in-memory table.
     */
    private void putTable(EntryTableWriter writer, String tag, byte[] data)
    {
        writer.addEntry(tag, data);
    }

    /** Reads the collection header, returns true if the font offsets were read. */
    private boolean readCollectionHeader()
    {
        // Never changes; any failed check returns false early, so reaching the end means the
        // header was accepted.
        boolean inCollection = true;
        // The collection header sits at the very start of the source, so the stream is rewound
        // before the tag is read.
        this.fontReader.getStream().getSource().setPosition(0L);
        String magic = new String(this.fontReader.getStream().readBytes(4));
        if (!"".equals(magic)) return false;
        int version = this.fontReader.getStream().readInt();
        // Only header versions 1.0 and 2.0 are accepted; any other value is treated as a
        // non-collection.
        if (version != 0x00010000 && version != 0x00020000) return false;
        int fontCount = this.fontReader.getStream().readInt();
        // A negative count is rejected, but a zero count is accepted and leaves fontOffsets empty,
        // which indexNamedFonts later rejects.
        if (fontCount < 0) return false;
        java.util.ArrayList<Long> offsets = new java.util.ArrayList<>();
        int i = 0;
        // Reads one unsigned 32-bit offset per font; i follows the list size, so the loop stops
        // after exactly fontCount reads.
        while (i < fontCount)
        {
            long value = this.fontReader.getStream().readUInt32();
            offsets.add(value);
            i = offsets.size();
        }
        this.numFonts = fontCount;
        this.fontOffsets = new long[offsets.size()];
        int index = 0;
        while (index < offsets.size())
        {
            this.fontOffsets[index] = offsets.get(index);
            index++;
        }
        // A version 2.0 header carries three extra 32-bit values after the offsets; reading them
        // leaves the stream just past the whole header.
        if (0x00020000 == version)
        {
            this.fontReader.getStream().readUInt32();
            this.fontReader.getStream().readUInt32();
            this.fontReader.getStream().readUInt32();
        }
        return inCollection;
    }

    private EmbeddedFontBase readSecondaryTable()
    {
        // selectEntry positions the shared stream at that table before parsing.
        this.fontReader.selectEntry("");
        return EmbeddedFontBase.parse(this.fontReader.getStream());
    }

    /**
     * Combines the head, hhea, name, glyph header, cmap, kern and post tables already parsed by
     * loadFont into one TextLayoutContext, so every read* call must come first.
     */
    private TextLayoutContext buildFontProgram(String postScript)
    {
        TextLayoutContext fontDataSource = new TextLayoutContext();
        fontDataSource.setEmbedded(this.isCollection);
        if (this.isCollection)
        {
            // The offset is looked up by the requested name and widened as an unsigned 32-bit
            // value; when the name is not indexed the offset falls back to 0.
            long offset = this.namedOffsets.containsKey(postScript)
                    ? ((Long)this.namedOffsets.get(postScript)).longValue() & 0xFFFFFFFFL : 0L;
            fontDataSource.setCollectionOffset(offset);
        }
        // The presence of this table marks the result as CID, and its subroutine flag decides both
        // the italic setting and whether its encoding metrics are copied.
        if (this.fontReader.getEntries().containsKey(""))
        {
            fontDataSource.setCid(true);
            EmbeddedFontBase os2 = this.readSecondaryTable();
            fontDataSource.setItalic(os2.hasSubroutines());
            if (os2.hasSubroutines())
            {
                fontDataSource.setMetrics(os2.getEncoding().getMetrics());
            }
        }
        // These five head fields are copied one-to-one into the context's size and spacing
        // settings.
        fontDataSource.setFontSize(this.headTable.unitsPerEm);
        fontDataSource.setSpaceWidth(this.headTable.lowestRecPPEM);
        fontDataSource.setWordSpacing(this.headTable.fontDirectionHint);
        fontDataSource.setUnderline(this.headTable.macStyle);
        fontDataSource.setLineGap(this.headTable.indexToLocFormat);
        fontDataSource.setGlyphSource(this.glyphTable);
        fontDataSource.loadFromDictionary(this.nameTable);
        // Max width is derived in one of three ways: CID fonts sum the two unsigned values, fonts
        // with vertical metrics use xMax minus yMax plus lineGap, and the rest use the hhea line
        // gap.
        if (fontDataSource.isCid())
        {
            fontDataSource.setCharSpacing(this.glyphTable.xMin);
            fontDataSource.setBaseline(this.glyphTable.yMin);
            // Both values are masked to unsigned 16 bits before adding, e.g. 800 and 200 give
            // 1000.
            fontDataSource.setMaxWidth((this.glyphTable.xMin & 0xFFFF) + (this.glyphTable.yMin & 0xFFFF));
        }
        else if (this.glyphTable.hasVerticalMetrics())
        {
            fontDataSource.setCharSpacing(this.glyphTable.xMax);
            // yMax is negated for the baseline, and the max width subtracts yMax, not its
            // negation.
            fontDataSource.setBaseline(-this.glyphTable.yMax);
            fontDataSource.setMaxWidth(this.glyphTable.xMax - this.glyphTable.yMax + this.glyphTable.lineGap);
        }
        else
        {
            fontDataSource.setCharSpacing(this.glyphTable.xMin);
            fontDataSource.setBaseline(this.glyphTable.yMin);
            // Extra line gap is added only when positive; e.g. xMin 800, yMin 200, ascender 800,
            // descender -200, lineGap 90 gives max(0, 90 - (1000 - 1000)) + 1000 = 1090, while
            // lineGap 0 gives 1000.
            fontDataSource.setMaxWidth(Math.max(0, this.hheaTable.lineGap - ((this.glyphTable.xMin & 0xFFFF) +
                    (this.glyphTable.yMin & 0xFFFF) - (this.hheaTable.ascender - this.hheaTable.descender)))
                    + (this.glyphTable.xMin & 0xFFFF) + (this.glyphTable.yMin & 0xFFFF));
        }
        if (this.glyphTable.isJustified())
        {
            // Whatever exceeds unitsPerEm is split between the two values; e.g. charSpacing 900,
            // baseline 300 and unitsPerEm 1000 give leftover 200, so low 100 and high 100.
            int leftover = fontDataSource.getCharSpacing() + fontDataSource.getBaseline() - (this.headTable.unitsPerEm & 0xFFFF);
            // Integer division puts the odd unit on the high side: leftover 201 gives low 100 and
            // high 101.
            int lowIndex = leftover / 2;
            int highIndex = leftover - lowIndex;
            // Threshold is 30 percent of the unadjusted sum; in the example (int)(0.3 * 1200) =
            // 360, so delta is 360 - 200 = 160.
            int threshold = (int) (0.3D * (fontDataSource.getCharSpacing() + fontDataSource.getBaseline()));
            fontDataSource.setLineIndex(leftover);
            int delta = threshold - leftover;
            // A leftover at or above the threshold adds no extra width.
            if (delta <= 0)
            {
                delta = 0;
            }
            fontDataSource.setCharSpacing(lowIndex + fontDataSource.getCharSpacing());
            fontDataSource.setBaseline(fontDataSource.getBaseline() + highIndex);
            // Uses the already-raised values, so the example gives 160 + (1000 + 400) = 1560.
            fontDataSource.setMaxWidth(delta + (fontDataSource.getCharSpacing() + fontDataSource.getBaseline()));
        }
        // Converts the caret slope to degrees and negates it; rise 1 and run 0 give atan2 = 90
        // degrees, stored as -90.
        fontDataSource.setScale((float) (-Math.atan2(this.hheaTable.caretSlopeRise, this.hheaTable.caretSlopeRun) * 180.0 / 3.141592653589793));
        fontDataSource.setWidthX(this.glyphTable.advanceWidth);
        fontDataSource.setOutlineWidth(this.glyphTable.outlineWidth);
        fontDataSource.setHeightY(this.glyphTable.heightY);
        fontDataSource.setCharCount(this.glyphTable.charCount);
        fontDataSource.setLeading(this.glyphTable.leading);
        fontDataSource.setStrikeOffset(this.glyphTable.strikeOffset);
        fontDataSource.setFlags(this.getEmbeddingFlags());
        fontDataSource.setTabSize(this.glyphTable.tabSize);
        fontDataSource.setJustified(this.glyphTable.isJustified());
        fontDataSource.setPostTable(this.postTable);
        // These three public flags mirror cmap properties and also drive the post-table setup
        // below.
        fontDataSource.hasKerning = this.cmapTable.getNeedsPadding();
        fontDataSource.vertical = this.cmapTable.getHasExtended();
        fontDataSource.fixedPitch = this.cmapTable.getHasOverflow();
        // && binds tighter than ||, so glyph names are linked when padding is needed, or when
        // extended is set without overflow.
        if (this.cmapTable.getNeedsPadding() || this.cmapTable.getHasExtended() && !this.cmapTable.getHasOverflow())
        {
            this.postTable.setStandardNamesEnabled(this.cmapTable.getNeedsPadding());
            this.postTable.setExtendedNames(this.cmapTable.getHasExtended());
            this.postTable.linkGlyphNames();
        }
        // The non-short-circuit | evaluates both flags, and the result is then passed into the
        // lookup build.
        fontDataSource.setClosed(this.cmapTable.isUnicode() | this.glyphTable.hasClosedFlag());
        // The lookup is built from the metrics builder, the closed flag, the shared
        // charToGlyphIndex map and the post table, so the post linking above must happen first.
        fontDataSource.setGlyphTable(this.cmapTable.buildLookup(this.locaBuilder, fontDataSource.isClosed(),
                this.charToGlyphIndex, this.postTable));
        fontDataSource.setDescriptor(this.cmapTable);
        // Bold needs bit value 4 set and bit value 8 clear in the unsigned flags: flags 4 gives
        // true, flags 12 gives false.
        fontDataSource.setBold((4 & (this.glyphTable.flags & 0xFFFF)) != 0 && (this.glyphTable.flags & 0xFFFF & 8) == 0);
        // readKernTable always leaves a KernTable here, even if the font has no kern table.
        fontDataSource.setKerningPairs(this.kernTable.getKerningPairs());
        return fontDataSource;
    }

    /**
     * Reads a face for each font in a collection, flagging every face as embedded.
     */
    private FontFace[] readAllFonts(PdfValueBase sourceFont)
    {
        int i = 0;
        FontFace[] fontFaces;
        // With no fonts recorded, an empty array is returned and no seeking happens.
        if (this.numFonts <= 0)
        {
            fontFaces = new FontFace[0];
        }
        else
        {
            ArrayList list = new ArrayList();
            int count = 0;
            int idx = 0;
            while (count < this.numFonts)
            {
                // Each font's table directory must be loaded at its own offset before readFontFace
                // parses its tables.
                this.fontReader.getSource().setPosition(this.fontOffsets[idx]);
                this.fontReader.requireLoaded();
                count = idx + 1;
                msArrayList.add(list, this.readFontFace(sourceFont, true));
                idx = count;
            }
            // Copies the untyped list into a FontFace array in the same order as the collection
            // offsets.
            fontFaces = new FontFace[list.size()];
            int k = 0;
            while (i < list.size())
            {
                FontFace face = (FontFace) list.get(k);
                i = k + 1;
                fontFaces[k] = face;
                k = i;
            }
        }
        return fontFaces;
    }

    /**
     * Returns the directory entry for a tag that later glyph reading cannot do without.
     */
    private FontTableHeader2 getRequiredTable(String tag)
    {
        FontTableHeader2 entry = (FontTableHeader2) this.fontReader.getEntries().get_Item(tag);
        // Absence is fatal here, unlike copyTable, which quietly skips missing tags.
        if (entry == null)
        {
            throw new IllegalStateException(StringUtils2.format(StringDecryptor.decodeString(""),
                    tag));
        }
        return entry;
    }

    private void writeTables(InputSource output)
    {
        // The output keeps the source font's directory version.
        EntryTableWriter writer = new EntryTableWriter(this.fontReader.getHeader().version);
        // Tables are emitted in this fixed order, mixing verbatim copies with rebuilt tables; the
        // put entries need hhea, maxp, cmap, post and the three glyph buffers to be filled by
        // rebuildFont or writeFullFont first.
        this.copyTable(writer, "head");
        this.putTable(writer, "hhea", this.hheaTable.toBytes());
        this.putTable(writer, "maxp", this.maxpTable.toBytes());
        this.putTable(writer, "", this.outlineGlyphs.toByteArray());
        this.copyTable(writer, "");
        this.copyTable(writer, "prep");
        this.copyTable(writer, "");
        this.putTable(writer, "loca", this.locaTable.toByteArray());
        this.putTable(writer, "", this.glyfTable.toByteArray());
        this.putTable(writer, "cmap", this.cmapTable.toBytes());
        this.copyTable(writer, "");
        this.copyTable(writer, "name");
        this.putTable(writer, "post", this.postTable.toBytes());
        writer.writeTo(output);
    }

    /**
     * Starts from the head flags when the unsigned contour count is zero, otherwise from the glyph
     * header flags, then ORs in 1 and 2 from name matches.
     */
    private int getEmbeddingFlags()
    {
        int fontFlags;
        if ((this.glyphTable.numberOfContours & 0xFFFF) == 0)
        {
            fontFlags = this.headTable.getFlags();
        }
        else
        {
            fontFlags = this.glyphTable.getFlags();
        }
        // The subfamily name is required; getNameOrThrow is called on every path.
        String subfamilyName = this.nameTable.getNameOrThrow(TableTag.SUBFAMILY);
        if (GlyphFlagTable.containsText(subfamilyName, StringDecryptor.decodeString(""), true))
        {
            fontFlags |= 1;
        }
        if (GlyphFlagTable.containsText(subfamilyName, StringDecryptorAlt.decodeString(""), true))
        {
            fontFlags |= 2;
        }
        // The font name is consulted only when the table flags and subfamily matches are all zero;
        // fontName is set only by loadFontBytes.
        if (fontFlags != 0)
        {
            return fontFlags;
        }
        if (GlyphFlagTable.containsText(this.fontName, StringDecryptor.decodeString(""), true))
        {
            fontFlags |= 1;
        }
        if (GlyphFlagTable.containsText(this.fontName, StringDecryptorAlt.decodeString(""), true))
        {
            fontFlags |= 2;
        }
        return fontFlags;
    }

    /**
     * Requires readHheaTable and readMaxpTable to have run, since the builder is sized from their
     * counts.
     */
    private void initLocaBuilder()
    {
        if (this.hheaTable == null)
        {
            throw new IllegalStateException(StringDecryptor.decodeString(""));
        }
        if (this.maxpTable == null)
        {
            throw new IllegalStateException(StringDecryptorAlt.decodeString(""));
        }
        this.fontReader.selectEntry("");
        // Both counts are 16-bit values and are masked to treat them as unsigned.
        this.locaBuilder = new GlyphMetricsTable(this.fontReader.getStream(),
                this.hheaTable.numberOfHMetrics & 0xFFFF, this.maxpTable.numGlyphs & 0xFFFF);
    }

    /**
     * Keeps the parsed post table in the field, which buildFontProgram, rebuildFont and
     * writeSubsetTables then modify.
     */
    private GlyphNameTable4 readPostTable()
    {
        this.fontReader.selectEntry("post");
        this.postTable = new GlyphNameTable4(this.fontReader.getStream());
        return this.postTable;
    }

    private void readNameTable()
    {
        this.fontReader.selectEntry("name");
        this.readNameRecords();
    }

    /**
     * Picks the font to work on: in a collection it indexes every font by family name and seeks to
     * the match, otherwise it loads the directory at offset 0.
     */
    private void selectFontByName(String name)
    {
        this.isCollection = false;
        if (this.readCollectionHeader())
        {
            this.isCollection = true;
            this.indexNamedFonts();
            Object offset = this.namedOffsets.get(name);
            // An unknown name is only logged to standard output; no seek follows, so the reader
            // stays on the last font indexNamedFonts visited.
            if (offset == null)
            {
                String threadName = Thread.currentThread().getName();
                System.out.println(String.format(StringDecryptorAlt.decodeString(""), threadName, offset, name, this.namedOffsets));
            }
            else if (!this.seekAndVerify((int) ((Long) offset & 0xFFFFFFFFL & 0xFFFFFFFFL)))
            {
                throw new IllegalStateException(StringDecryptor.decodeString(""));
            }
        }
        else if (!this.seekAndVerify(0))
        {
            throw new IllegalStateException(StringDecryptorAlt.decodeString(""));
        }
    }

    private GlyphHeaderTable readGlyphTable()
    {
        this.fontReader.selectEntry("");
        this.glyphTable = new GlyphHeaderTable(this.fontReader.getStream());
        return this.glyphTable;
    }

    private void readCmapTable()
    {
        this.fontReader.selectEntry("cmap");
        this.cmapTable = CmapSubtable.parse(this.fontReader.getStream());
    }

    /**
     * kern is optional; an empty KernTable stands in, so later code can always ask for kerning
     * pairs.
     */
    private void readKernTable()
    {
        if (this.fontReader.getEntries().containsKey("kern"))
        {
            this.fontReader.selectEntry("kern");
            this.kernTable = KernTable.parse(this.fontReader.getStream());
        }
        else
        {
            this.kernTable = new KernTable();
        }
    }

    private void readHheaTable()
    {
        this.fontReader.selectEntry("hhea");
        this.hheaTable = new HheaTable2(this.fontReader.getStream());
    }

    private void readHeadTable()
    {
        this.fontReader.selectEntry("head");
        this.headTable = HeadTable.parse(this.fontReader.getStream());
    }

    /**
     * Copies a table's raw bytes only when the source directory lists the tag.
     */
    private void copyTable(FontTableSink sink, String tag)
    {
        if (this.fontReader.getEntries().containsKey(tag))
        {
            sink.addEntry(tag, this.fontReader.readEntry(tag));
        }
    }

    /**
     * The embedded flag chooses between a freshly prepared glyph header and a verbatim copy of the
     * same table.
     */
    private void writeHeaderTables(FontTableSink sink, boolean embedded) throws Exception
    {
        this.copyTable(sink, "head");
        this.copyTable(sink, "name");
        if (embedded)
        {
            GlyphHeaderTable glyphHeader = this.readGlyphTable();
            glyphHeader.prepareForEmbedding();
            sink.addEntry("", glyphHeader.toBytes());
        }
        else
        {
            this.copyTable(sink, "");
        }
    }

    /**
     * Parses the post table into a new object without touching the postTable field, unlike
     * readPostTable.
     */
    private GlyphNameTable4 readPostTableRaw() throws Exception
    {
        FontTableHeader2 postEntry = (FontTableHeader2) this.fontReader.getEntries().get_Item("post");
        this.fontReader.selectEntry("post");
        return new GlyphNameTable4(this.fontReader.getStream());
    }

    /**
     * Order matters here: the font is selected first, hhea and maxp feed initLocaBuilder, and
     * cmap, kern and post must all be read before buildFontProgram uses them.
     */
    private TextLayoutContext loadFont(InputSource source, String postScript)
    {
        this.fontReader = new FontReader2(source);
        this.selectFontByName(postScript);
        this.readHeadTable();
        this.readNameTable();
        this.readGlyphTable();
        this.readHheaTable();
        this.readMaxpTable();
        this.initLocaBuilder();
        this.readCmapTable();
        this.readKernTable();
        this.readPostTable();
        return this.buildFontProgram(postScript);
    }

    /**
     * Same as initLocaBuilder, but takes the counts directly and performs no null checks.
     */
    private void initLocaBuilderWith(int hMetrics, int numGlyphs)
    {
        this.fontReader.selectEntry("");
        this.locaBuilder = new GlyphMetricsTable(this.fontReader.getStream(),
                hMetrics & 0xFFFF, numGlyphs & 0xFFFF);
    }

    private void readMaxpTable()
    {
        this.fontReader.selectEntry("maxp");
        this.maxpTable = new MaxpTable(this.fontReader.getStream());
    }

    /**
     * Moves to a table directory offset and reports whether its entries loaded.
     */
    private boolean seekAndVerify(int offset)
    {
        this.fontReader.getSource().setPosition(offset);
        return this.fontReader.loadEntries();
    }

    /**
     * Parses name records with the stream already at the start of the name table; a format other
     * than 0 throws.
     */
    private void readNameRecords()
    {
        // Record string positions are relative to the table start, so it is captured before any
        // header field is read.
        long tableOffset = this.fontReader.getStream().getSource().getPosition();
        if ((this.fontReader.getStream().readUInt16() & 0xFFFF) != 0)
        {
            throw new IllegalStateException(StringDecryptorAlt.decodeString(""));
        }
        int recordCount = this.fontReader.getStream().readUInt16();
        int stringOffset = this.fontReader.getStream().readUInt16();
        this.nameTable = new NameTable5();
        int i = 0;
        int idx = 0;
        // Each record is six unsigned 16-bit fields; only records whose platform and encoding map
        // to a known text encoding are decoded.
        while (i < (recordCount & 0xFFFF))
        {
            int platformId = 0xFFFF & this.fontReader.getStream().readUInt16();
            int encodingId = 0xFFFF & this.fontReader.getStream().readUInt16();
            int languageId = 0xFFFF & this.fontReader.getStream().readUInt16();
            int nameId = 0xFFFF & this.fontReader.getStream().readUInt16();
            int strLength = 0xFFFF & this.fontReader.getStream().readUInt16();
            int strOffset = 0xFFFF & this.fontReader.getStream().readUInt16();
            TextEncoding textEncoding = null;
            // Platform 0 and platform 3 with encoding 0, 1 or 10 decode as UTF-16BE; platform 1
            // with the listed encodings uses code page 1252; platform 2 picks by encoding ID; any
            // other pair leaves the encoding null and the record is skipped.
            switch (platformId)
            {
                case 0:
                    textEncoding = TextEncoding.utf16BE();
                    break;
                case 1:
                    if (encodingId == 0 || encodingId == 1 || encodingId == 2 || encodingId == 3 || encodingId == 25)
                    {
                        textEncoding = TextEncoding.forCodePage(1252);
                    }
                    break;
                case 2:
                    String cpName = "ISO-8859-1";
                    // Encoding IDs other than 0, 1 and 2 keep the ISO-8859-1 default.
                    switch (encodingId)
                    {
                        case 0:
                            cpName = StringDecryptor.decodeString("");
                            break;
                        case 1:
                            cpName = StringDecryptorAlt.decodeString("");
                            break;
                        case 2:
                            cpName = "ISO-8859-1";
                            break;
                    }
                    textEncoding = TextEncoding.forName(cpName);
                    break;
                case 3:
                    if (encodingId == 1 || encodingId == 10 || encodingId == 0)
                    {
                        textEncoding = TextEncoding.utf16BE();
                    }
                    break;
            }
            if (textEncoding != null)
            {
                // The current position is saved so the stream can return to the record array after
                // jumping to the string.
                int savedPos = (int) this.fontReader.getStream().getSource().getPosition();
                // String offset is table start + storage offset + record offset; e.g. table at
                // 1000, storage offset 54 and record offset 10 read from 1064.
                this.fontReader.getStream().getSource().setPosition((0xFFFF & stringOffset) + tableOffset + strOffset);
                String text = textEncoding.decodeString(this.fontReader.getStream().readByteArray(strLength));
                // An exception from storing one record is swallowed, so the remaining records
                // still load.
                try
                {
                    this.nameTable.setName(TableTag.fromId(nameId), languageId, text);
                }
                catch (Exception e)
                {
                    // ignore
                }
                this.fontReader.getStream().getSource().setPosition(savedPos);
            }
            i = idx + 1;
            idx = i;
        }
    }

    /**
     * Reads head, name and glyph header for the font the reader is on and packages its primary
     * names, all family and PostScript names, and flags into a FontFace.
     */
    private FontFace readFontFace(PdfValueBase decoder, boolean embedded)
    {
        int i = 0;
        this.readHeadTable();
        this.readNameTable();
        this.readGlyphTable();
        boolean hasSub = this.fontReader.getEntries().containsKey("");
        int flags = this.getEmbeddingFlags();
        String family = this.nameTable.getName(TableTag.FAMILY);
        String postScript = this.nameTable.getName(TableTag.POSTSCRIPT);
        // Names are stored as both key and value, so repeated names collapse into one entry.
        StringSet familyNames = new StringSet(false);
        String[] allFamilies = this.nameTable.getAllNames(TableTag.FAMILY);
        int len = allFamilies.length;
        int k = 0;
        int i1 = 0;
        while (i1 < len)
        {
            String name = allFamilies[k];
            i1 = k + 1;
            familyNames.set_Item(name, name);
            k = i1;
        }
        StringSet postScriptNames = new StringSet(false);
        String[] allPostScripts = this.nameTable.getAllNames(TableTag.POSTSCRIPT);
        int len2 = allPostScripts.length;
        int k2 = 0;
        while (i < len2)
        {
            String name = allPostScripts[k2];
            i = k2 + 1;
            postScriptNames.set_Item(name, name);
            k2 = i;
        }
        return new FontFace(decoder, family, postScript, familyNames, postScriptNames, flags, embedded, hasSub);
    }

    /**
     * Rewrites glyph data for the fallback map and adds the rebuilt loca, glyph, maxp, hhea, cmap
     * and post tables to the sink.
     */
    private void writeSubsetTables(CmapRangeMap cmapMap, CmapRangeMap fallbackCmap, FontTableSink sink) throws Exception
    {
        this.readHeadTable();
        this.readHheaTable();
        this.readMaxpTable();
        this.initLocaBuilderWith(this.hheaTable.numberOfHMetrics, this.maxpTable.numGlyphs);
        this.readCmapTable();
        GlyphNameTable4 postTbl = this.readPostTable();
        // The head table's offset format tells the reader whether loca entries are long or short.
        GlyphDataReader locaWriter = new GlyphDataReader(this.fontReader.getStream(), this.headTable.usesLongOffsets());
        int mappedCount = locaWriter.readGlyphTable(
                this.getRequiredTable("loca"),
                this.getRequiredTable(""),
                this.locaBuilder, fallbackCmap);
        // The reader must map exactly as many glyphs as the fallback map holds; any mismatch
        // throws before anything is written to the sink.
        if ((mappedCount & 0xFFFF) != fallbackCmap.getCount())
        {
            throw new IllegalStateException(StringDecryptor.decodeString(""));
        }
        // Both counts become the mapped glyph count, so every kept glyph has its own horizontal
        // metric.
        this.maxpTable.numGlyphs = mappedCount;
        this.hheaTable.numberOfHMetrics = mappedCount;
        this.cmapTable.setCharMap(cmapMap);
        postTbl.loadGlyphNames(fallbackCmap);
        sink.addEntry("loca", locaWriter.getGlyphOffsets().toByteArray());
        sink.addEntry("", locaWriter.getCompositeGlyphs().toByteArray());
        sink.addEntry("", locaWriter.getOutlineGlyphs().toByteArray());
        sink.addEntry("maxp", this.maxpTable.toBytes());
        sink.addEntry("hhea", this.hheaTable.toBytes());
        sink.addEntry("cmap", this.cmapTable.toBytes());
        sink.addEntry("post", postTbl.toBytes());
    }

    /**
     * Maps every family name of every font in the collection to that font's start offset; a
     * collection with no fonts throws.
     */
    private void indexNamedFonts()
    {
        if (this.numFonts <= 0)
        {
            throw new IllegalStateException(StringDecryptor.decodeString(""));
        }
        int i = 0;
        int idx = 0;
        while (i < this.numFonts)
        {
            // Each font's directory must load at its own offset before its name table can be
            // selected.
            this.fontReader.getSource().setPosition(this.fontOffsets[idx]);
            this.fontReader.requireLoaded();
            this.fontReader.selectEntry("name");
            this.readNameRecords();
            String[] familyNames = this.nameTable.getAllNames(TableTag.FAMILY);
            // A failure while storing names is printed with the thread name, and indexing goes on
            // with the next font.
            try
            {
                for (String familyName : familyNames)
                {
                    if (!this.namedOffsets.containsKey(familyName))
                    {
                        this.namedOffsets.put(familyName, this.fontOffsets[idx]);
                    }
                }
            }
            catch (Exception e)
            {
                String threadName = Thread.currentThread().getName();
                System.out.println(String.format(StringDecryptorAlt.decodeString(""), threadName, e.getMessage()));
            }
            i = idx + 1;
            idx = i;
        }
    }

    /**
     * Wraps the path as a source and loads the font matching the given name, as loadFontSource
     * does.
     */
    public TextLayoutContext readFontFromPath(String path, String postScript)
    {
        TextOrBytes source = new TextOrBytes(path);
        return this.loadFontSource(source, postScript);
    }

    /**
     * Builds a subset font with DocumentWriter2; cmapMap is not null-checked here, while the other
     * three arguments are.
     */
    public void writeSubsetFont(TextLayoutContext sourceFont, CmapRangeMap cmapMap, CmapRangeMap fallbackCmap, InputSource output) throws Exception
    {
        if (sourceFont == null) throw new NullPointerException("font");
        if (fallbackCmap == null) throw new NullPointerException(StringDecryptorAlt.decodeString(""));
        if (output == null) throw new NullPointerException(StringDecryptor.decodeString(""));

        // The font bytes are reopened from the context's parent, which loadFontSource sets, and
        // closed in finally.
        InputSource source = sourceFont.getParent().toStreamObject();
        try
        {
            this.fontReader = new FontReader2(source);
            this.selectFontByName(sourceFont.getFallbackName());
            // The raw post table is read before the writer is built, since the writer takes it as
            // an argument.
            GlyphNameTable4 postTbl = this.readPostTableRaw();
            DocumentWriter2 writer = new DocumentWriter2(sourceFont, postTbl, cmapMap);
            writer.setBufferSize(this.fontReader.getHeader().version);
            // Subset tables go first, then the header tables copied without embedding, then the
            // trailing tables, before the writer emits the file.
            this.writeSubsetTables(cmapMap, fallbackCmap, writer);
            this.writeHeaderTables(writer, false);
            this.copyTrailingTables(writer);
            writer.writeTo(output);
        }
        finally
        {
            if (source != null) source.close();
        }
    }

    /**
     * Copies every table in the selected font's directory verbatim into a new font with the same
     * directory version.
     */
    public void writeFontCopy(TextLayoutContext sourceFont, ByteSink2 output)
    {
        if (sourceFont == null) throw new NullPointerException("font");
        InputSource source = sourceFont.getParent().toStreamObject();
        try
        {
            this.fontReader = new FontReader2(source);
            this.selectFontByName(sourceFont.getFallbackName());
            EntryTableWriter writer = new EntryTableWriter(this.fontReader.getHeader().version);
            for (String key : (ICollection<String>) this.fontReader.getEntries().getKeys())
            {
                writer.addEntry(key, this.fontReader.readEntry(key));
            }
            writer.writeTo(output);
        }
        finally
        {
            if (source != null) source.close();
        }
    }

    /**
     * Parses one table, filters its widths to the characters in cmapMap, and writes it either
     * alone (embedded) or wrapped in a font with the tableTags tables the source has.
     */
    public void writeFontHeader(TextLayoutContext sourceFont, CmapRangeMap cmapMap, ByteSink2 output, boolean embedded)
    {
        if (sourceFont == null) throw new NullPointerException("font");
        if (cmapMap == null) throw new NullPointerException(StringDecryptor.decodeString(""));
        if (output == null) throw new NullPointerException(StringDecryptorAlt.decodeString(""));

        InputSource source = sourceFont.getParent().toStreamObject();
        try
        {
            this.fontReader = new FontReader2(source);
            this.selectFontByName(sourceFont.getFallbackName());
            this.fontReader.selectEntry("");
            EmbeddedFontBase os2 = EmbeddedFontBase.parse(this.fontReader.getStream());
            os2.filterWidths(cmapMap);
            if (embedded)
            {
                os2.writeToStream(output);
            }
            else
            {
                EntryTableWriter writer = new EntryTableWriter(this.fontReader.getHeader().version);
                writer.addEntry("", os2.toBytes());
                int len = tableTags.length;
                int k = 0;
                int i = 0;
                // Walks tableTags in order, adding only the tags the source directory contains.
                while (i < len)
                {
                    String tag = tableTags[k];
                    if (this.fontReader.getEntries().containsKey(tag))
                    {
                        writer.addEntry(tag, this.fontReader.readEntry(tag));
                    }
                    i = k + 1;
                    k = i;
                }
                writer.writeTo(output);
            }
        }
        finally
        {
            if (source != null) source.close();
        }
    }

    /**
     * Like writeSubsetFont, but the caller supplies the sink and chooses whether the glyph header
     * is regenerated for embedding; tableSink is not null-checked.
     */
    public void writeSubsetToSink(TextLayoutContext sourceFont, CmapRangeMap cmapMap, CmapRangeMap fallbackCmap,
                                  InputSource output, FontTableSink tableSink, boolean embedded) throws Exception
    {
        if (sourceFont == null) throw new NullPointerException("font");
        if (fallbackCmap == null) throw new NullPointerException(StringDecryptor.decodeString(""));
        if (output == null) throw new NullPointerException(StringDecryptorAlt.decodeString(""));

        InputSource source = sourceFont.getParent().toStreamObject();
        try
        {
            this.fontReader = new FontReader2(source);
            this.selectFontByName(sourceFont.getFallbackName());
            // The sink takes the source directory version before any tables are added.
            tableSink.setBufferSize(this.fontReader.getHeader().version);
            this.writeSubsetTables(cmapMap, fallbackCmap, tableSink);
            this.writeHeaderTables(tableSink, embedded);
            this.copyTrailingTables(tableSink);
            tableSink.writeTo(output);
        }
        finally
        {
            if (source != null) source.close();
        }
    }

    /**
     * Opens the source, loads the named font and records the source as the result's parent, which
     * is what later write methods reopen.
     */
    public TextLayoutContext loadFontSource(PdfValueBase sourceFont, String postScript)
    {
        InputSource source = sourceFont.toStreamObject();
        try
        {
            TextLayoutContext result = this.loadFont(source, postScript);
            result.setParent(sourceFont);
            return result;
        }
        finally
        {
            if (source != null) source.close();
        }
    }

    /**
     * Stores the name that getEmbeddingFlags falls back on, then loads from the bytes by the
     * fallback name.
     */
    public TextLayoutContext loadFontBytes(byte[] data, String fontName, String fallbackName)
    {
        this.fontName = fontName;
        TextOrBytes source = new TextOrBytes(data);
        return this.loadFontSource(source, fallbackName);
    }

    /**
     * Only the head table is needed to choose the loca offset width before glyph offsets are read
     * for cmapMap in the given mode.
     */
    public com.spire.ms.System.Collections.Hashtable readGlyphOffsets(TextLayoutContext sourceFont, CmapRangeMap cmapMap, int mode)
    {
        if (sourceFont == null) throw new NullPointerException("font");
        if (cmapMap == null) throw new NullPointerException(StringDecryptor.decodeString(""));

        InputSource source = sourceFont.getParent().toStreamObject();
        try
        {
            this.fontReader = new FontReader2(source);
            this.selectFontByName(sourceFont.getFallbackName());
            this.readHeadTable();
            return new GlyphDataReader(this.fontReader.getStream(), this.headTable.usesLongOffsets()).readGlyphMap(
                    this.getRequiredTable("loca"),
                    this.getRequiredTable(""),
                    cmapMap,
                    mode);
        }
        finally
        {
            if (source != null) source.close();
        }
    }

    /**
     * Same subsetting steps as writeSubsetTables, but results are kept in fields and emitted by
     * writeTables in its fixed table order.
     */
    public void rebuildFont(TextLayoutContext sourceFont, CmapRangeMap cmapMap, CmapRangeMap fallbackCmap, InputSource output)
    {
        if (sourceFont == null) throw new NullPointerException("font");
        if (fallbackCmap == null) throw new NullPointerException(StringDecryptor.decodeString(""));
        if (output == null) throw new NullPointerException(StringDecryptorAlt.decodeString(""));

        InputSource source = sourceFont.getParent().toStreamObject();
        try
        {
            this.fontReader = new FontReader2(source);
            this.selectFontByName(sourceFont.getFallbackName());
            this.readHeadTable();
            this.readHheaTable();
            this.readMaxpTable();
            this.initLocaBuilder();
            this.readCmapTable();
            this.readPostTable();
            GlyphDataReader locaWriter = new GlyphDataReader(this.fontReader.getStream(), this.headTable.usesLongOffsets());
            int mappedCount = locaWriter.readGlyphTable(
                    this.getRequiredTable("loca"),
                    this.getRequiredTable(""),
                    this.locaBuilder,
                    fallbackCmap) & 0xFFFF;
            // A glyph count that differs from the fallback map's count throws before any output is
            // written.
            if ((mappedCount & 0xFFFF) != fallbackCmap.getCount())
            {
                throw new IllegalStateException(StringDecryptor.decodeString(""));
            }
            this.locaTable = locaWriter.getGlyphOffsets();
            this.glyfTable = locaWriter.getCompositeGlyphs();
            this.outlineGlyphs = locaWriter.getOutlineGlyphs();
            this.maxpTable.numGlyphs = mappedCount;
            this.hheaTable.numberOfHMetrics = mappedCount;
            this.cmapTable.setCharMap(cmapMap);
            this.postTable.loadGlyphNames(fallbackCmap);
            this.writeTables(output);
        }
        finally
        {
            if (source != null) source.close();
        }
    }

    public TextLayoutContext loadFontData(byte[] data, String postScript)
    {
        TextOrBytes source = new TextOrBytes(data);
        return this.loadFontSource(source, postScript);
    }

    /**
     * Rewrites glyph data using cmapMap itself; unlike rebuildFont, there is no count check and
     * cmap and post are written unchanged from the parsed tables.
     */
    public void writeFullFont(TextLayoutContext sourceFont, CmapRangeMap cmapMap, InputSource output)
    {
        if (sourceFont == null) throw new NullPointerException("font");
        if (output == null) throw new NullPointerException(StringDecryptorAlt.decodeString(""));

        InputSource source = sourceFont.getParent().toStreamObject();
        try
        {
            this.fontReader = new FontReader2(source);
            this.selectFontByName(sourceFont.getFallbackName());
            this.readHeadTable();
            this.readHheaTable();
            this.readMaxpTable();
            this.initLocaBuilder();
            this.readCmapTable();
            this.readPostTable();
            GlyphDataReader locaWriter = new GlyphDataReader(this.fontReader.getStream(), this.headTable.usesLongOffsets());
            int mappedCount = locaWriter.readGlyphTable(
                    this.getRequiredTable("loca"),
                    this.getRequiredTable(""),
                    this.locaBuilder,
                    cmapMap) & 0xFFFF;
            this.locaTable = locaWriter.getGlyphOffsets();
            this.glyfTable = locaWriter.getCompositeGlyphs();
            this.outlineGlyphs = locaWriter.getOutlineGlyphs();
            // Counts are updated to the mapped glyph count so maxp and hhea match the rewritten
            // glyph data.
            this.maxpTable.numGlyphs = mappedCount;
            this.hheaTable.numberOfHMetrics = mappedCount;
            this.writeTables(output);
        }
        finally
        {
            if (source != null) source.close();
        }
    }

    /**
     * Lists the faces in a font source: an absent source gives none, a single font gives one face
     * flagged not embedded, and a collection gives one embedded-flagged face per font.
     */
    public FontFace[] readFonts(PdfValueBase sourceFont)
    {
        FontFace[] fontFaces;
        try
        {
            if (!sourceFont.isPresent())
            {
                fontFaces = new FontFace[0];
            }
            else
            {
                InputSource source = sourceFont.toStreamObject();
                try
                {
                    this.fontReader = new FontReader2(source);
                    if (!this.readCollectionHeader())
                    {
                        // A non-collection whose directory fails to load yields an empty array
                        // instead of an exception.
                        if (this.seekAndVerify(0))
                        {
                            return new FontFace[]{this.readFontFace(sourceFont, false)};
                        }
                        return new FontFace[0];
                    }
                    fontFaces = this.readAllFonts(sourceFont);
                }
                finally
                {
                    if (source != null) source.close();
                }
            }
        }
        catch (Exception e)
        {
            // Any failure gives an empty array; the stack trace is printed only when the feature
            // toggle is enabled.
            if (FeatureToggle.getInstance().enabled)
            {
                e.printStackTrace();
            }
            fontFaces = new FontFace[0];
        }
        return fontFaces;
    }
}
