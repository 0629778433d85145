/*
 * Encodes text for a CID font as two-byte indices and writes the font together with its mapping
 * stream. encodeText records each new code point in codeMap, or in altCodeMap for combining marks
 * of kerned or vertical fonts, and each new glyph in indexMap, so later calls reuse the same
 * index. writeTo emits the header entries, then the descriptor, then a body whose ranges merge
 * both code maps, so mappings appear only if encodeText recorded them before writing. serialize
 * lists the same mappings as text, and dispatch passes the font source and indexMap to callback
 * when one is set.
 */
package com.spire.pdf.packages;

public class FontCMap extends FontMapBase {
    private CmapRangeMap codeMap = new CmapRangeMap();
    private CmapRangeMap altCodeMap = new CmapRangeMap();
    private CmapRangeMap indexMap = new CmapRangeMap();
    private CidDescriptor descriptor;
    private PdfContentWriter2 stream;
    public AsyncTaskBase2 callback;

    public FontCMap(ContextAccessor context, String st, int fl, TextLayoutContext ft) {
        super(context, st, fl, ft, true);
        descriptor = new CidDescriptor(context, this);
        stream = new PdfContentWriter2(context, false);
        // Seeding glyph 0 and code 0 at index 0 reserves index 0, so sequential numbering in
        // encodeText starts at 1.
        indexMap.put(0, 0);
        codeMap.put(0, 0);
    }

    /**
     * Registers this object with the writer before opening its section; the entries carry content
     * as last built by buildContent and the references of the descriptor and the mapping stream.
     */
    private void writeHeader(ArrayWriter writer) {
        writer.addItem(this);
        writer.beginSection();
        writer.writeEntry(PdfObject4.decodeText(""), PackedBytes.decryptString(""));
        writer.writeEntry(PdfObject4.decodeText(""), PackedBytes.decryptString(""));
        writer.writeEntry(PdfObject4.decodeText(""), PackedBytes.decryptString(""));
        writer.writeEntry(PdfObject4.decodeText(""), StringUtils2.format(PackedBytes.decryptString(""), content));
        writer.writeEntry(PdfObject4.decodeText(""), StringUtils2.format(PackedBytes.decryptString(""), descriptor.getReference()));
        writer.writeEntry(PdfObject4.decodeText(""), stream.getReference());
        writer.closeEntries();
        writer.endSection();
    }

    /**
     * Inverts both code maps into one map keyed by index with the code point as value, codeMap
     * entries first and altCodeMap entries after them; for example codeMap entry 65 to 3 becomes 3
     * to 65.
     */
    private CmapRangeMap mergeMaps() {
        CmapRangeMap map = new CmapRangeMap();
        for (int i = 0; i < codeMap.size(); ++i) {
            int a = codeMap.keyAt(i);
            int b = (Integer) codeMap.valueAt(i);
            map.add(b, a);
        }
        for (int i = 0; i < altCodeMap.size(); ++i) {
            int a = altCodeMap.keyAt(i);
            int b = (Integer) altCodeMap.valueAt(i);
            map.add(b, a);
        }
        return map;
    }

    /**
     * The fixed lines before and after writeRanges frame the range list, and the stream is copied
     * to the writer only after all of them are written.
     */
    private void writeBody(ArrayWriter writer) {
        stream.writeEscapedText(PackedBytes.decryptString(""));
        stream.writeEscapedText(PdfObject4.decodeText(""));
        stream.writeEscapedText(PackedBytes.decryptString(""));
        stream.writeEscapedText(PdfObject4.decodeText(""));
        stream.writeEscapedText(PackedBytes.decryptString(""));
        stream.writeEscapedText(PdfObject4.decodeText(""));
        stream.writeEscapedText(PackedBytes.decryptString(""));
        stream.writeEscapedText(PdfObject4.decodeText(""));
        stream.writeEscapedText(PackedBytes.decryptString(""));
        stream.writeEscapedText(PdfObject4.decodeText(""));
        stream.writeEscapedText(PackedBytes.decryptString(""));
        stream.writeEscapedText(PdfObject4.decodeText(""));
        stream.writeEscapedText("");
        writeRanges();
        stream.writeEscapedText(PackedBytes.decryptString(""));
        stream.writeEscapedText(PdfObject4.decodeText(""));
        stream.writeEscapedText("end");
        stream.writeEscapedText("end");
        stream.writeTo(writer);
    }

    /**
     * Writes the entry count first, then one formatted line per merged entry built from its index
     * and its code point.
     */
    private void writeRanges() {
        CmapRangeMap map = mergeMaps();
        stream.writeOperand(PackedBytes.decryptString(""), map.size());
        for (int i = 0; i < map.size(); ++i) {
            int source = map.keyAt(i);
            int dest = (Integer) map.valueAt(i);
            String range = String.format(PdfObject4.decodeText(""), source).toString() + String.format(PackedBytes.decryptString(""), dest).toString();
            stream.writeEscapedText(range);
        }
        stream.writeEscapedText("");
    }

    @Override
    public boolean isCidFont() {
        return true;
    }

    // Maps each code point to a two-byte code, recording new mappings as they are met.
    public byte[] encodeText(String st) {
        char[] chars = st.toCharArray();
        byte[] bytes = new byte[chars.length * 2];
        int off = 0;
        // Kerning decides numbering below: with it a new glyph keeps its own id as index, without
        // it indices are handed out in order.
        boolean kern = fontSource != null
                && fontSource.isUseKerning();
        long prev = 0;
        int len = 0;
        long[] consume = new long[1];
        for (int i = 0; i < chars.length; ++i) {
            long[] codePoint = new long[1];
            len = TextLayoutContext.decodeCodePoint(chars, i, codePoint);
            long cp = codePoint[0];
            long succ = 0;
            // A length of 2 means a surrogate pair was consumed, so i skips its second char.
            if (len == 2) {
                ++i;
            }
            // succ is the following code point, or 0 at the end of the text, and is used with prev
            // to judge combining marks.
            if (i + 1 < chars.length) {
                TextLayoutContext.decodeCodePoint(chars, i + 1, consume);
                succ = consume[0];
            }
            int idx = 0;
            boolean mark = false;
            GlyphEntry glyph = null;
            // Only kerned fonts and proportional vertical fonts look up the glyph; a combining
            // mark counts as a mark only if that glyph has a code of at least 0, and prev changes
            // only in this branch and the fixed-pitch one.
            if (fontSource.getHasKerning()
                    || fontSource.getVertical() && !fontSource.getFixedPitch()) {
                glyph = fontSource.getGlyph((int) (cp & 0xFFFFFFFFL));
                mark = isCombiningMark(cp, prev, succ) && glyph.getCode() > -1;
                prev = cp;
            } else if (fontSource.getFixedPitch()) {
                boolean comb = isCombiningMark(cp, prev, succ);
                prev = cp;
                Object alt = ThaiToneMarkTables.getToneMarkAlt3((int) (cp & 0xFFFFFFFFL));
                if (!comb && alt != null) {
                    cp = (Character) alt;
                }
            }
            Object val = null;
            if (mark) {
                val = altCodeMap.get((int) (cp & 0xFFFFFFFFL));
            } else {
                val = codeMap.get((int) (cp & 0xFFFFFFFFL));
            }
            if (val != null) {
                idx = (Integer) val;
            } else {
                // Marks are numbered by their glyph's code rather than by the value from
                // getGlyphAdvance.
                int glyphId = fontSource.getGlyphAdvance((int) (cp & 0xFFFFFFFFL));
                if (mark) {
                    glyphId = glyph.getCode();
                }
                // A glyph already numbered through another code point shares its index, and only
                // the new code point mapping is recorded.
                if ((val = indexMap.get(glyphId)) != null) {
                    idx = (Integer) val;
                    if (mark) {
                        altCodeMap.put((int) (cp & 0xFFFFFFFFL), idx);
                    } else {
                        codeMap.put((int) (cp & 0xFFFFFFFFL), idx);
                    }
                } else {
                    // Example without kerning: indexMap starts as {0:0}, so a first new glyph 57
                    // gets index 1 and a next new glyph 12 gets index 2; with kerning they get 57
                    // and 12.
                    idx = glyphId;
                    if (!kern) {
                        idx = indexMap.size();
                    }
                    indexMap.put(glyphId, idx);
                    if (mark) {
                        altCodeMap.put((int) (cp & 0xFFFFFFFFL), idx);
                    } else {
                        codeMap.put((int) (cp & 0xFFFFFFFFL), idx);
                    }
                }
            }
            // Written big-endian in two bytes, so an index above 0xFFFF loses its upper bits.
            bytes[off++] = (byte) (idx >> 8 & 0xFF);
            bytes[off++] = (byte) (idx & 0xFF);
        }
        // A surrogate pair yields two bytes for two chars, so output can be shorter: one BMP char
        // plus one pair is 3 chars giving 4 bytes, and the 6-byte array is trimmed to 4.
        if (off < chars.length * 2) {
            byte[] newBytes = new byte[off];
            System.arraycopy(bytes, 0, newBytes, 0, off);
            return newBytes;
        }
        return bytes;
    }

    @Override
    public void buildContent() {
        // Joins fontName, fixed text and the source's alt text, then adds one suffix for wide and
        // narrow together, wide alone or narrow alone, and none otherwise; the result is what
        // writeHeader writes as content.
        StringBuilder builder = new StringBuilder();
        StrBuilder.appendIfNotNull(builder, fontName);
        StrBuilder.appendIfNotNull(builder, "");
        StrBuilder.appendIfNotNull(builder, fontSource.getAltText());
        if (isWide() && isNarrow()) {
            StrBuilder.appendIfNotNull(builder, "");
        } else if (isWide()) {
            StrBuilder.appendIfNotNull(builder, "");
        } else if (isNarrow()) {
            StrBuilder.appendIfNotNull(builder, "");
        }
        content = builder.toString();
    }

    public CmapRangeMap getCodeMap() {
        return codeMap;
    }

    @Override
    public String serialize() {
        StringBuilder builder = new StringBuilder();
        StrBuilder.appendIfNotNull(builder, "");
        // Each entry pairs the index with the glyph it was written under, looked up by the char
        // value of the code point.
        for (int i = 0; i < codeMap.size(); ++i) {
            char a = (char) codeMap.keyAt(i);
            int b = (Integer) codeMap.valueAt(i);
            String segment = b + "" + mapGlyph(fontSource.getGlyphTable().getEntry(a).getIndex()) + "";
            StrBuilder.appendIfNotNull(builder, segment);
        }
        // Mark entries are formatted with the print format provider, unlike the entries above, and
        // appended directly.
        for (int i = 0; i < altCodeMap.size(); ++i) {
            char a = (char) altCodeMap.keyAt(i);
            int b = (Integer) altCodeMap.valueAt(i);
            GlyphEntry entry = fontSource.getGlyphTable().getEntry(a);
            String segment = IntegerHelper.formatIntWithLocale(b, PrintSettings.getFormatProvider()).toString() + ""
                    + IntegerHelper.formatIntWithLocale(mapGlyph(entry.getIndex()), PrintSettings.getFormatProvider()).toString() + "";
            builder.append(segment);
        }
        StrBuilder.appendIfNotNull(builder, "");
        return builder.toString();
    }

    /** The index a glyph of the font is written under, its own index where it was not renumbered. */
    private int mapGlyph(int glyphIndex) {
        Object mapped = indexMap.get(glyphIndex);
        return mapped != null ? (Integer) mapped : glyphIndex;
    }

    @Override
    public void dispatch(InputSource cs) {
        // Does nothing without a callback; with one it hands over indexMap as built so far, so
        // glyphs encoded later are not included.
        if (callback != null) {
            callback.execute(fontSource, indexMap, cs);
        }
    }

    // Shifts each character of the formatted name by 17.
    @Override
    public String encodeName() {
        // The prefix appended first is not shifted; only the formatted name is.
        StringBuilder builder = new StringBuilder();
        StrBuilder.appendIfNotNull(builder, "");
        String name = StringUtils2.format(PackedBytes.decryptString(""), super.getName());
        for (int i = 0; i < name.length(); ++i) {
            int a = name.charAt(i);
            builder.append((char) (a + 17));
        }
        return builder.toString();
    }

    @Override
    public void writeTo(ArrayWriter writer) {
        // The body is written last, after the header has already referenced its stream.
        writeHeader(writer);
        descriptor.writeTo(writer);
        writeBody(writer);
    }
}
