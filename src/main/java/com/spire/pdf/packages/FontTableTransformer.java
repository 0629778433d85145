/*
 * Rebuilds a font from tagged tables, some of which are stored in compact transformed encodings,
 * and returns the bytes produced by EntryTableWriter. rebuildFont first parses head, maxp, hhea
 * and a horizontal metrics table, because the decoders need the glyph count, a head field and
 * per-glyph advance widths. It then walks every source entry, sending matched tags to one of the
 * private decoders or to HintingTransform, copying unmatched tags unchanged, and writes head last
 * from the parsed object. Each decoder reads through CmapInput and writes through ByteWriter2 into
 * its own ByteArrayStream, closing both streams in finally blocks.
 */
package com.spire.pdf.packages;

public class FontTableTransformer {
    /**
     * CODE_TWO_BYTE_FIRST and CODE_ONE_BYTE_MAX bound the positive two-byte range 0xF8..0xFF,
     * while CODE_NEGATIVE_FIRST and CODE_TWO_BYTE_LAST bound the negative range 0xEF..0xF7.
     */
    private static final short CODE_TWO_BYTE_FIRST = 0xF8;
    private static final short CODE_TWO_BYTE_LAST = 0xF7;
    /**
     * 238 is both the code that announces a full signed 16-bit delta and the multiplier for the
     * high part of the two-byte forms; codes below it are literal small deltas.
     */
    private static final short CODE_COMPACT_BASE = 0xEE;
    private static final short CODE_ONE_BYTE_MAX = 0xFF;
    private static final short CODE_NEGATIVE_FIRST = 0xEF;
    /**
     * A tag's position in this table picks the branch in rebuildFont: index 3 ("loca") and index 5
     * ("head") are left out of the copy, and indexes 0, 1, 2 and 4 route to decoders.
     */
    private static final KeywordTable TRANSFORMED_TAGS = new KeywordTable("", "", "", "loca", "", "head");

    /**
     * Decodes a count-prefixed list of signed 16-bit values, each stored as a one-, two- or
     * three-byte delta from the previous decoded value, into plain 16-bit values.
     */
    private static byte[] decodeDeltaCoded(byte[] data) throws Exception {
        ByteArrayStream stream = new ByteArrayStream(data);
        try {
            CmapInput w = new CmapInput(stream);

            int numGlyphs = w.readUShort();
            // The output is exactly two bytes per value, so the buffer is sized up front from the
            // unsigned count.
            ByteArrayStream output = new ByteArrayStream(2 * (numGlyphs & 0xFFFF));

            try {
                ByteWriter2 bw = new ByteWriter2(output);

                // Every value is stored as a delta from the previous one
                short previous = 0;
                for (int k = 0; k < (numGlyphs & 0xFFFF); k++) {
                    int code = w.readUByte();
                    int value;
                    // Example: previous 100 and code 5 gives 105.
                    if (code < CODE_COMPACT_BASE) {
                        value = code + previous;
                    } else if (CODE_TWO_BYTE_FIRST <= code && code <= CODE_ONE_BYTE_MAX) {
                        short next = (short) w.readUByte();
                        value = (code - CODE_TWO_BYTE_FIRST + 1) * CODE_COMPACT_BASE + next + previous;
                    } else if (CODE_NEGATIVE_FIRST <= code && code <= CODE_TWO_BYTE_LAST) {
                        short next = (short) w.readUByte();
                        value = -((code - CODE_NEGATIVE_FIRST) * CODE_COMPACT_BASE + next) + previous;
                    } else {
                        value = w.readShort() + previous;
                    }

                    // Wraps sums back into the signed 16-bit range. For example, 32767 + 10 =
                    // 32777 becomes -32759, which is what a short would hold.
                    if (value < -0x8000) value += 0x10000;
                    else if (value > 0x7FFF) value -= 0x10000;

                    bw.writeShort(value);
                    // The wrapped value becomes the base for the next delta, so a misread code
                    // shifts every later value.
                    previous = (short) value;
                }

                return output.toByteArray();
            } finally {
                if (output != null) {
                    output.close();
                }
            }
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * glyfSource and locaSource are passed only to HintingTransform.apply.
     */
    public static byte[] rebuildFont(byte[] rawFont, byte[] glyfSource, byte[] locaSource) throws Exception {
        ByteArrayStream stream = new ByteArrayStream(rawFont);

        try {
            FontReader2 r = new FontReader2(stream);
            r.requireLoaded();

            r.selectEntry("head");
            HeadTable headTable = HeadTable.fromStream(r.getStream());
            r.selectEntry("maxp");
            MaxpTable maxTable = new MaxpTable(r.getStream());
            r.selectEntry("hhea");
            HheaTable2 hhea = new HheaTable2(r.getStream());
            r.selectEntry("");
            // The metrics table is built from the hhea metric count and the maxp glyph count, so
            // that decodeBitmapTable can look up an advance width for each glyph index.
            GlyphMetricsTable hmtx = new GlyphMetricsTable(r.getStream(), hhea.numberOfHMetrics & 0xFFFF, maxTable.numGlyphs & 0xFFFF);
            // The rebuilt font keeps the source header version.
            EntryTableWriter newFont = new EntryTableWriter(r.getHeader().version);

            // Entries are visited in the order getValueList returns them, and each output table is
            // stored under its original tag.
            for (FontTableHeader2 entry : (Iterable<FontTableHeader2>) (Object) r.getEntries().getValueList()) {
                switch (TRANSFORMED_TAGS.indexOf(entry.tag)) {
                    case 0:
                        newFont.put(entry.tag, decodeBitmapTable(r.readEntry(entry.tag), maxTable.numGlyphs, headTable.indexToLocFormat, hmtx));
                        break;
                    case 1:
                        newFont.put(entry.tag, decodeGlyphOutlines(r.readEntry(entry.tag)));
                        break;
                    case 2:
                        newFont.put(entry.tag, decodeDeltaCoded(r.readEntry(entry.tag)));
                        break;
                    // loca is not copied from the source.
                    case 3:
                        break;
                    case 4:
                        // This call receives the writer itself rather than returning bytes,
                        // together with the caller's glyf and loca sources and the parsed head.
                        HintingTransform.apply(newFont, r.readEntry(entry.tag), glyfSource, locaSource, headTable);
                        break;
                    // The source head entry is skipped because head is written once, after the
                    // loop, from headTable.
                    case 5:
                        break;
                    default:
                        newFont.put(entry.tag, r.readEntry(entry.tag));
                }
            }

            // head is written after every entry, so it reflects the headTable object that was
            // handed to HintingTransform.apply.
            newFont.put("head", headTable.toBytes());
            return newFont.build();
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Reverses a transformed per-glyph byte table. For each record, every glyph's value is
     * predicted from its advance width scaled by the record size, and a run-length correction is
     * added.
     */
    private static byte[] decodeBitmapTable(byte[] bitmapTable, int numGlyphs, int flags, GlyphMetricsTable hmtx) throws Exception {
        ByteArrayStream stream = new ByteArrayStream(bitmapTable);

        try {
            CmapInput r = new CmapInput(stream);
            int bw = r.readUShort();
            // Tables that were not transformed are copied through
            if ((bw & 0xFFFF) == 0xFFFF) {
                ByteArrayStream copy = new ByteArrayStream();

                try {
                    ByteWriter2 w = new ByteWriter2(copy);
                    w.writeUShort(0xFFFF - (bw & 0xFFFF));
                    w.writeBytesRange(bitmapTable, 2, bitmapTable.length - 2);
                    return copy.toByteArray();
                } finally {
                    if (copy != null) {
                        copy.close();
                    }
                }
            }

            TransformedFont f = new TransformedFont();
            f.numberOfContours = bw;
            // Each record holds one byte per glyph, so the row length is the glyph count.
            f.bytesPerRow = numGlyphs & 0xFFFF;
            int numBitmaps = r.readUShort();
            f.bitDepth = r.readInt();
            f.glyphs = new GlyphStream[numBitmaps & '\uffff'];

            int i;
            for (i = 0; i < (numBitmaps & '\uffff'); ++i) {
                GlyphHeader cg = GlyphHeader.fromStream(r);
                f.glyphs[i] = new GlyphStream();
                f.glyphs[i].depth = cg.depth;
                f.glyphs[i].size = cg.size;
                f.glyphs[i].data = new byte[f.bytesPerRow & 0xFFFF];
            }

            // Corrections are read with run-length state from the same stream, directly after the
            // record headers.
            RunLengthReader rlh = new RunLengthReader(stream);

            // Stored bytes are corrections to the width predicted from the advance width
            for (i = 0; i < (numBitmaps & '\uffff'); ++i) {
                for (int y = 0; y < (f.bytesPerRow & 0xFFFF); ++y) {
                    // Shifts the record size into 26.6 fixed point, multiplies it by the advance
                    // width and divides by flags with rounding, so flags must be nonzero. Example:
                    // size 12, advance 500 and flags 1000 give (768*500 + 500) / 1000 = 384.
                    int orig = (((f.glyphs[i].size & 255) << 6) * hmtx.getMetrics(y).advanceWidth + (flags & '\uffff') / 2) / (flags & '\uffff');
                    // Rounds the 26.6 value to whole units: (384 + 32) / 64 = 6.
                    int pred = (orig + 32) / 64;
                    short rl = rlh.readRunLength();
                    // The sum is cast to a byte, so results outside the byte range wrap.
                    f.glyphs[i].data[y] = (byte) ((short) (pred + rl));
                }
            }

            f.finish();
            return f.toBytes();
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Rebuilds an outline table. The counts and sicc*6 bytes of offsets are copied verbatim, and
     * each record's points are expanded from run-length deltas, an implied x sequence and two
     * scale factors into EntryTable records.
     */
    private static byte[] decodeGlyphOutlines(byte[] glyphOutlines) throws Exception {
        ByteArrayStream stream = new ByteArrayStream(glyphOutlines);

        try {
            CmapInput br = new CmapInput(stream);
            ByteArrayStream glyphTable = new ByteArrayStream();

            try {
                ByteWriter2 w = new ByteWriter2(glyphTable);
                int sc = br.readUShort();
                // 0xFFFF and 0xFFFE mark an untransformed payload; every other value starts the
                // transformed form.
                if ((sc & '\uffff') != '\uffff' && (sc & '\uffff') != '\ufffe') {
                    int mpc = br.readUShort();
                    int sicc = br.readUShort();
                    w.writeUShort(sc & '\uffff');
                    w.writeUShort(mpc & '\uffff');
                    w.writeUShort(sicc & '\uffff');
                    // Six bytes per sicc entry pass through unchanged.
                    byte[] offsets = br.readBytes((sicc & '\uffff') * 6);
                    w.writeBytes(offsets);

                    for (int i = 0; i < (mpc & '\uffff'); ++i) {
                        int pointCount = br.readUShort();
                        short sx = br.readShort();
                        short sy = br.readShort();
                        EntryTable glyf = new EntryTable();
                        glyf.entries = new RecordEntry[pointCount & '\uffff'];
                        // A fresh reader for each record resets the run-length state at every
                        // record boundary while sharing the stream position.
                        RunLengthReader rl = new RunLengthReader(stream);
                        // The implied x sequence starts at 8 and rises by one per point, so only
                        // the difference dx is stored.
                        short accX = 8;

                        for (int j = 0; j < (pointCount & '\uffff'); ++j) {
                            glyf.entries[j] = new RecordEntry();
                            short dx = rl.readRunLength();
                            short dy = rl.readRunLength();
                            short flag = rl.readRunLength();
                            glyf.entries[j].offset = dx + (accX & 65535);
                            // Rounded division by 2048 scales offset by sx/2048. For example,
                            // offset 10 and sx 2048 give (20480 + 1024) / 2048 = 10. The y term
                            // uses sy and is negated.
                            int xscaled = ((glyf.entries[j].offset & 65535) * sx + 1024) / 2048;
                            int yscaled = -(((glyf.entries[j].offset & 65535) * sy + 1024) / 2048);
                            // dy is added as an unsigned value, and the result is truncated to 16
                            // bits.
                            glyf.entries[j].size = (short) ((int) ((short) (xscaled + (dy & '\uffff'))));
                            glyf.entries[j].flags = (short) (yscaled + flag);
                            ++accX;
                        }

                        glyf.write(w);
                    }

                    return glyphTable.toByteArray();
                } else {
                    // Subtraction binds before the mask, so 0xFFFF becomes 0 and 0xFFFE becomes 1,
                    // and the unchanged remainder follows.
                    w.writeUShort(0xFFFF - sc & '\uffff');
                    w.writeBytesRange(glyphOutlines, 2, glyphOutlines.length - 2);
                    return glyphTable.toByteArray();
                }
            } finally {
                if (glyphTable != null) {
                    glyphTable.close();
                }
            }
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }
}
