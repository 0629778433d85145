/*
 * Holds the metrics, names and style settings of one font and measures text with them. Widths come
 * from the glyph table by code point, may be adjusted by kerning pairs keyed on glyph indices, and
 * are scaled from font units to a requested size by scaleToSize. The glyph table must be set
 * before measuring, encoding checks or kerning lookups, and setGlyphTable also drops the cached
 * width table so it is rebuilt. It also builds identifier strings for caching the font and picks
 * which text writer to create from the CID flag.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

import java.util.Iterator;

public class TextLayoutContext {
    private float scale;
    private boolean bold;
    private int lineGap;
    /**
     * Bits 1 and 2 are read by hasFlagOne and hasFlagTwo, and the whole value goes into every
     * cache identifier.
     */
    private int flags;
    private String fontFamily;
    private String fallbackName;
    private String altText;
    /**
     * getCachedKey and buildIdentifier share this value, so whichever fills it first fixes what
     * both return.
     */
    private String cachedKey;
    private String cachedId;
    private int charCount;
    private String baseFontName;
    private byte[] fontData;
    private boolean isCid;
    /**
     * Maps a KerningKey of two glyph indices to an Integer adjustment in font units; a pair
     * missing from the table kerns by 0.
     */
    private java.util.Hashtable kerningPairs;
    private CmapSubtable descriptor;
    private GlyphNameTable4 postTable;
    private int spaceWidth;
    private int tabSize;
    private int underline;
    private int strikeOffset;
    private long collectionOffset;
    private GlyphSource glyphSource;
    private int charSpacing;
    private int leading;
    private int outlineWidth;
    private int wordSpacing;
    private boolean italic;
    private boolean strikeout;
    private boolean embeddingRestricted;
    private int rotation;
    private int baseline;
    private int lineIndex;
    private Hashtable fontTable;
    private boolean justified;
    /**
     * The size the stored widths are measured against. scaleToSize divides by it, and glyphWidth
     * takes 60% of it for fallback glyphs.
     */
    private int fontSize;
    private PdfValueBase parent;
    private boolean closed;
    private boolean reversed;
    private CmapLookupContext encoding;
    private CmapRangeMap metrics;
    private int widthX;
    private FontRegistry glyphTable;
    private long timestamp;
    private int maxWidth;
    private boolean embedded = false;
    public boolean hasKerning = false;
    public boolean fixedPitch = false;
    public boolean vertical = false;
    private boolean useKerning = false;
    private boolean stretched = false;
    private int heightY = 0;
    private boolean done = false;
    /**
     * A lazy glyph-index-to-width cache built by getTable from glyphTable; setGlyphTable resets it
     * to null.
     */
    private CharMapTable widthTable;

    public boolean isUseKerning() {
        return useKerning;
    }

    public void setUseKerning(boolean useKerning) {
        this.useKerning = useKerning;
    }

    public boolean isJustified() {
        return justified;
    }

    public void setJustified(boolean justified) {
        this.justified = justified;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public boolean isReversed() {
        return reversed;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    public int getLineIndex() {
        return lineIndex;
    }

    public void setLineIndex(int lineIndex) {
        this.lineIndex = lineIndex;
    }

    public void setStretched(boolean stretched) {
        this.stretched = stretched;
    }

    public boolean isStretched() {
        return stretched;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isCid() {
        return isCid;
    }

    public java.util.Hashtable getKerningPairs() {
        return kerningPairs;
    }

    public void setKerningPairs(java.util.Hashtable kerningPairs) {
        this.kerningPairs = kerningPairs;
    }

    public PdfValueBase getParent() {
        return parent;
    }

    public void setParent(PdfValueBase parent) {
        this.parent = parent;
    }

    public int getLeading() {
        return leading;
    }

    public int getWidthX() {
        return widthX;
    }

    public void setWidthX(int widthX) {
        this.widthX = widthX;
    }

    /**
     * Nulling widthTable forces getTable to rebuild widths from the new table instead of serving
     * the previous font's widths.
     */
    public void setGlyphTable(FontRegistry glyphTable) {
        this.glyphTable = glyphTable;
        this.widthTable = null;
    }

    public CmapRangeMap getMetrics() {
        return metrics;
    }

    public void setMetrics(CmapRangeMap metrics) {
        this.metrics = metrics;
    }

    public FontRegistry getGlyphTable() {
        return glyphTable;
    }

    public CmapSubtable getDescriptor() {
        return descriptor;
    }

    public void setPostTable(GlyphNameTable4 postTable) {
        this.postTable = postTable;
    }

    public void setDescriptor(CmapSubtable descriptor) {
        this.descriptor = descriptor;
    }

    public int getCharSpacing() {
        return charSpacing;
    }

    public void setCharSpacing(int charSpacing) {
        this.charSpacing = charSpacing;
    }

    public int getWordSpacing() {
        return wordSpacing;
    }

    public void setWordSpacing(int wordSpacing) {
        this.wordSpacing = wordSpacing;
    }

    /**
     * Only code points above 256 must be found in the glyph table; lower ones always pass. So
     * empty text returns true, as does any text whose code points are all 256 or below.
     */
    public boolean canEncode(String text) {
        for (Iterator iterator = new CodePointSequence(text).iterator(); iterator.hasNext();) {
            int codePoint = ((Integer) iterator.next()).intValue();
            GlyphEntry font = getGlyphTable().findFont(codePoint);
            if (codePoint > 256 && font == null) return false;
        }

        return true;
    }

    /**
     * Looks for a high surrogate immediately followed by a low surrogate. Null text, a single
     * character or a lone surrogate all give false.
     */
    public boolean hasSurrogatePair(String text) {
        if (text != null) {
            for (int i = 0; i < text.length() - 1; i++) {
                if (CharCodeUtils.isHighSurrogate(text.charAt(i)) && CharCodeUtils.isLowSurrogate(text.charAt(i + 1))) {
                    return true;
                }
            }
        }
        return false;
    }

    public GlyphSource getGlyphSource() {
        return glyphSource;
    }

    public void setGlyphSource(GlyphSource glyphSource) {
        this.glyphSource = glyphSource;
    }

    /**
     * A pair whose second code point is zero or negative, such as the -1 end marker, gets no
     * kerning.
     */
    private int kerningForPair(int nextChar, int current) {
        return current <= 0 ? 0 : lookupKerning(nextChar, current);
    }

    public float scaledWidth(int codePoint, float fontSize) {
        int width = glyphWidth(codePoint);
        return scaleToSize(width, fontSize);
    }

    public float scaledKerning(int first, int second, float fontSize) {
        return scaleToSize(lookupKerning(first, second), fontSize);
    }

    /**
     * Converts font units to the requested size as width / (getFontSize() / fontSize), for example
     * 500 / (1000 / 12) = 6.0. The division is in float, so with a positive font size field a
     * fontSize of 0 makes the divisor infinite and the result 0.
     */
    public float scaleToSize(float width, float fontSize) {
        float scale = getFontSize() / fontSize;

        return width / scale;
    }

    public float scaleToMaxWidth(float fontSize) {
        return scaleToSize(getMaxWidth(), fontSize);
    }

    /**
     * Each code point found in the glyph table is replaced by that glyph's own Unicode value.
     * Supplementary code points are written back as surrogate pairs; all others are written as a
     * single char.
     */
    public String mapToGlyphs(String text) {
        StringBuilder builder = new StringBuilder();

        for (Iterator iterator = new CodePointSequence(text).iterator(); iterator.hasNext();) {
            int code = ((Integer) iterator.next()).intValue();
            GlyphEntry font = getGlyphTable().findFont(code);
            if (font != null) {
                code = font.getUnicode();
            }
            if (!CharCodeUtils.isSupplementary(code)) {
                StringBuilderHelper.appendObjectTo(builder, (char) code);
                continue;
            }
            StringBuilderHelper.appendIfNotNull(builder, CharCodeUtils.toSurrogatePair(code));
        }

        return builder.toString();
    }

    public float measureText(String text, float fontSize) {
        return measureWithKerning(text, fontSize, false);
    }

    public float measureWithKerning(String text, float fontSize, boolean applyKerning) {
        return measureFull(text, fontSize, applyKerning, -1);
    }

    /**
     * Sums integer glyph widths in font units and adds kerning between each code point and the one
     * after it. It then adds kerning between the last code point and trailingChar and scales the
     * total once at the end. Example: widths 500 and 600 with a pair value of -50 total 1050, and
     * with a font size field of 1000 that gives 10.5 at size 10.
     */
    public float measureFull(String text, float fontSize, boolean applyKerning, int trailingChar) {
        CodePointSequence sb = new CodePointSequence(text);

        int total = 0;
        int codePoint = 0;
        for (Iterator iterator = sb.iterator(); iterator.hasNext(); ) {
            codePoint = ((Integer) iterator.next()).intValue();
            int nextCodePoint = sb.getNextCodePoint();

            total += glyphWidth(codePoint);
            int kerning = kerningAdjust(codePoint, nextCodePoint, applyKerning);
            total += kerning;
        }

        // Passing -1 as trailingChar, as measureWithKerning does, adds nothing here, because
        // kerningAdjust skips next values of 0 or below.
        int kerning = kerningAdjust(codePoint, trailingChar, applyKerning);
        int sum = total + kerning;
        return scaleToSize(sum, fontSize);
    }

    private int glyphWidth(int codePoint) {
        GlyphEntry font = glyphTable.getFontOrFallback(codePoint);

        int width = font.getAdvanceWidth();

        // unmapped glyph with the default width: use 60% of the em size
        if (font.getUnicode() == 65535 && font.getAdvanceWidth() == 600) {
            float fallbackWidth = getFontSize() * 0.6f;
            return (int) fallbackWidth;
        }
        return width;
    }

    private int kerningAdjust(int current, int next, boolean applyKerning) {
        // Kerning is skipped when it is not requested, when either side is a space (32), when
        // there is no next code point (0 or below), or when CharClassifier says either character
        // blocks kerning.
        boolean noKerning = !applyKerning || current == 32 || next <= 0 || next == 32 || CharClassifier.blocksKerning((char) current) || CharClassifier.blocksKerning((char) next);
        return noKerning ? 0 : kerningForPair(current, next);

    }

    public GlyphEntry getGlyph(int codePoint) {
        return glyphTable.getFontOrFallback(codePoint);
    }

    /**
     * Returns the entry's glyph index, the same value that lookupKerning keys its pairs on.
     */
    public int getGlyphAdvance(int codePoint) {
        return glyphTable.getFontOrFallback(codePoint).getGlyphIndex();
    }

    public void setCharCount(int charCount) {
        this.charCount = charCount;
    }

    public void setSpaceWidth(int spaceWidth) {
        this.spaceWidth = spaceWidth;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public int getHeightY() {
        return heightY;
    }

    public void setHeightY(int heightY) {
        this.heightY = heightY;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public GlyphWidthCache createWriter(boolean useSubscript) {
        return createWriter2(useSubscript, false);
    }

    /**
     * Subscript use wins over the CID flag. Otherwise CID fonts get a CidTextWriter and all other
     * fonts a PersistentIndexCache that receives hasKerning.
     */
    public GlyphWidthCache createWriterWithFlags(boolean useSubscript, boolean hasOddWidth, boolean hasKerning) {
        if (useSubscript) {
            return new SimpleTextWriter(this);
        } else if (isCid()) {
            return new CidTextWriter(this, hasOddWidth);
        } else {
            return new PersistentIndexCache(this, hasKerning);
        }
    }

    /**
     * Makes the same choice as createWriterWithFlags, except that the non-CID writer is built
     * without a kerning flag.
     */
    public GlyphWidthCache createWriter2(boolean useSubscript, boolean hasOddWidth) {
        if (useSubscript) {
            return new SimpleTextWriter(this);
        } else if (isCid()) {
            return new CidTextWriter(this, hasOddWidth);
        } else {
            return new PersistentIndexCache(this);
        }
    }

    public int getSpaceWidth() {
        return spaceWidth;
    }

    public void setTabSize(int tabSize) {
        this.tabSize = tabSize;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getCharCount() {
        return charCount;
    }

    public int getTabSize() {
        return tabSize;
    }

    public void setOutlineWidth(int outlineWidth) {
        this.outlineWidth = outlineWidth;
    }

    public int getOutlineWidth() {
        return outlineWidth;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isItalic() {
        return italic;
    }

    /** Whether the font's embedding permissions (OS/2 fsType bit 1) restrict it from being embedded for editing. */
    public boolean isEmbeddingRestricted() {
        return embeddingRestricted;
    }

    /** Whether the text set in the font is struck out. */
    public boolean isStrikeout() {
        return strikeout;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public String getAltText() {
        return altText;
    }

    public void setAltText(String altText) {
        this.altText = altText;
    }

    public void loadFromDictionary(NameTable5 m) {
        fontTable = m.tableFor(TableTag.NAME);
        baseFontName = m.getName(TableTag.NAME);
        fontFamily = m.getNameOrThrow(TableTag.FAMILY);
        fallbackName = m.getNameOrThrow(TableTag.POSTSCRIPT);
        // When the name entry is empty but the fallback name exists, that name is written back
        // into the dictionary under id 1033 and used as the base name, so later lookups see it
        // too.
        if (StringUtils2.isNullOrEmpty(baseFontName) && !StringUtils2.isNullOrEmpty(fallbackName)) {
            m.setName(TableTag.NAME, 1033, fallbackName);
            baseFontName = fallbackName;
        }
        altText = m.getName(TableTag.SUBFAMILY);
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public String getBaseFontName() {
        return baseFontName;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setCollectionOffset(long collectionOffset) {
        this.collectionOffset = collectionOffset;
    }

    public int getStrikeOffset() {
        return strikeOffset;
    }

    public void setStrikeOffset(int strikeOffset) {
        this.strikeOffset = strikeOffset;
    }

    public int getUnderline() {
        return underline;
    }

    public void setUnderline(int underline) {
        this.underline = underline;
    }

    public int getLineGap() {
        return lineGap;
    }

    public void setLineGap(int lineGap) {
        this.lineGap = lineGap;
    }

    public int getBaseline() {
        return baseline;
    }

    public void setBaseline(int baseline) {
        this.baseline = baseline;
    }

    /**
     * For example, a baseline of 800 and a line gap of 200 give 1000.
     */
    public int getLineHeight() {
        return baseline + lineGap;
    }

    public boolean getVertical() {
        return vertical;
    }

    public boolean hasFlagOne() {
        return (flags & 1) != 0;
    }

    public boolean hasFlagTwo() {
        return (flags & 2) != 0;
    }

    public boolean getHasKerning() {
        return hasKerning;
    }

    public void setCid(boolean isCid) {
        this.isCid = isCid;
    }

    public boolean getFixedPitch() {
        return fixedPitch;
    }

    public void setEncoding(CmapLookupContext encoding) {
        this.encoding = encoding;
    }

    public CmapLookupContext getEncoding() {
        return encoding;
    }

    public Hashtable getFontTable() {
        // Created on first use; loadFromDictionary can replace it with the dictionary's own table.
        if (fontTable == null) {
            fontTable = new Hashtable();
        }
        return fontTable;
    }

    public String getFallbackName() {
        return fallbackName;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getFlags() {
        return flags;
    }

    public void setLeading(int leading) {
        this.leading = leading;
    }

    /** Whether the font program is embedded, so its own glyph widths are written. */
    public boolean isEnabled() {
        return embedded;
    }

    /** Whether the font's glyph table has been read. */
    public boolean isLoaded() {
        return glyphTable != null && glyphTable.size() > 0;
    }

    /** The advance widths of the font's glyphs by glyph index, read from its glyph table. */
    public CharMapTable getTable() {
        // Built once from every glyph entry. If glyphTable is still null, the cached table stays
        // empty until setGlyphTable clears it.
        if (widthTable == null) {
            widthTable = new CharMapTable();
            if (glyphTable != null) {
                for (Object item : glyphTable.getFonts()) {
                    GlyphEntry glyph = (GlyphEntry) item;
                    widthTable.put(glyph.getGlyphIndex(), glyph.getAdvanceWidth());
                }
            }
        }
        return widthTable;
    }

    public boolean isEmbedded() {
        return embedded;
    }

    public void setEmbedded(boolean embedded) {
        this.embedded = embedded;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public byte[] getFontData() {
        return fontData;
    }

    public void setFontData(byte[] fontData) {
        this.fontData = fontData;
    }

    public String getCacheKey() {
        // No parent gives null, and a TextOrBytes parent supplies its text directly. Any other
        // parent falls back to a key derived from the font's names and flags.
        return getParent() == null ? null : getParent() instanceof TextOrBytes ? ((TextOrBytes) getParent()).getText() : buildCacheKey();
    }

    private String buildCacheKey() {
        // Sixteen bytes hold three ints at offsets 0, 4 and 8 (base name hash, flags, fallback
        // name hash), and the last four bytes stay zero. Both names must be non-null, since
        // hashCode is called on them.
        byte[] bytes = new byte[4 * 4];
        ByteCodec3.writeIntLE(getBaseFontName().hashCode(), bytes, 0);
        ByteCodec3.writeIntLE(getFlags(), bytes, 4);
        ByteCodec3.writeIntLE(fallbackName.hashCode(), bytes, 8);

        ByteSource2 fontDataBinder = new ByteSource2(bytes);
        String text = fontDataBinder.toString("");

        String s = isCid ? StringDecoder6.decode("") : "";

        return StringUtils2.format(XorStringCipher.decodeString(""), text, s);
    }

    public String getCachedKey() {
        // Computed only while the field is empty, from the fallback name, base name and flags in
        // that order. Later changes to those values are not reflected.
        if (StringUtils2.isNullOrEmpty(cachedKey)) {
            cachedKey = joinParts(new String[] { getFallbackName(), getBaseFontName(), IntConverter.toText(getFlags())});

        }
        return cachedKey;
    }

    public String getCachedId() {
        if (!ByteCodec3.isNonEmpty(cachedId)) {
            cachedId = joinParts(new String[] { getFallbackName(), getBaseFontName(), IntConverter.toText(getFlags()) });
        }
        return cachedId;
    }

    public String buildIdentifier(String name, String baseName) {
        // Shares cachedKey with getCachedKey: once either has filled it, the name and baseName
        // arguments are ignored and the stored value is returned.
        if (!ByteCodec3.isNonEmpty(cachedKey)) {
            cachedKey = joinParts(new String[] { name, baseName, IntConverter.toText(getFlags()) } );
        }
        return cachedKey;
    }

    public static String joinParts(String[] parts) {
        StringBuilder sb = new StringBuilder();
        // A separator is appended between consecutive parts, never after the last one.
        for (int i = 0; i < parts.length; i++) {
            StringBuilderHelper.appendIfNotNull(sb, parts[i]);
            if (i < parts.length - 1) {
                StringBuilderHelper.appendIfNotNull(sb, "");
            }
        }
        return sb.toString();
    }

    /**
     * Returns how many chars were consumed (0, 1 or 2) and puts the code point in result[0]. An
     * index out of range, or a surrogate without its partner, consumes 0 and stores 0xFFFFFFFF.
     */
    public static int decodeCodePoint(char[] chars, int index, long[] result) {
        int consumed = 0;

        if (index < 0 || index >= chars.length)
        {
            result[0] = 0xFFFFFFFFL;
            return consumed;
        }
        char high = chars[index];
        if ((high & 0xFFFF) >= 0xD800 && (high & 0xFFFF) <= 0xDFFF)
        {
            // A high surrogate needs a following char. A low surrogate found first, or a high one
            // at the end, falls through to the error value.
            if ((high & 0xFFFF) < 0xDC00 && index + 2 <= chars.length)
            {
                char low = chars[index + 1];
                if ((low & 0xFFFF) >= 0xDC00 && (low & 0xFFFF) <= 0xDFFF)
                {
                    consumed = 2;
                    // Adding 64 before the shift adds 0x10000. For U+D83D U+DE00, (0x3D + 64) <<
                    // 10 = 0x1F400, and adding 0x200 gives 0x1F600.
                    result[0] = ((high & 0xFFFF & 0x3FF) + 64 << 10) + (low & 0xFFFF & 0x3FF);
                    return consumed;
                }
            }
            result[0] = 0xFFFFFFFFL;
            return consumed;
        }
        consumed = 1;
        result[0] = high & 0xFFFF;
        return consumed;
    }

    /**
     * Both code points are mapped to glyph indices first, so the kerning table is keyed by glyphs,
     * not characters. The key keeps the argument order, first then second.
     */
    public int lookupKerning(int nextChar, int currentChar) {
        int currentMapped = glyphTable.getFontOrFallback(nextChar).getGlyphIndex();
        int nextMapped = glyphTable.getFontOrFallback(currentChar).getGlyphIndex();
        KerningKey kerningKey = new KerningKey(currentMapped, nextMapped);
        return kerningPairs.containsKey(kerningKey) ? ((Integer) kerningPairs.get(kerningKey)).intValue() : 0;

    }
}
