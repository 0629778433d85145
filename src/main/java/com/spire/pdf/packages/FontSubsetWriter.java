/*
 * Reads a font from a FontDataReader into a TrueTypeFontSource through writeSubset. It reads a
 * short prefix, decodes the fixed tables into the context's glyph table and builds a default glyph
 * from the top table's first range. It then decodes either the encoding or, when layout is
 * enabled, per-header glyph overrides and the selector. Every helper writer is built on the same
 * reader, so each seek sets where the next decode starts and the steps must run in this order.
 */
package com.spire.pdf.packages;

public class FontSubsetWriter {
    private FontDataReader input;
    private TrueTypeFontSource context;
    private TableDecoder tableWriter;
    private GlyphWriter glyphWriter;
    private CmapWriter cmapWriter;
    private TableDecoder2 locaWriter;
    private GlyfWriter glyfWriter;
    private byte tag;

    public FontSubsetWriter(FontDataReader input, TrueTypeFontSource context) {
        this.input = input;
        this.context = context;
        this.tableWriter = new TableDecoder(input);
        this.glyphWriter = new GlyphWriter(this, input);
        this.cmapWriter = new CmapWriter(context, input);
        this.locaWriter = new TableDecoder2(context, input);
        this.glyfWriter = new GlyfWriter(context, input);
    }

    /**
     * Walks from the last character backward, XORing the characters at n-1, n-3, ... with 'V' and
     * those at n-2, n-4, ... with '\001'. The argument must be a String, or the cast throws.
     */
    public static String xorDecodeLabel(Object o) {
        String s = (String) o;
        int n = s.length();
        char[] c = new char[n];

        for (int i = n - 1; i >= 0;) {
            c[i] = (char)(s.charAt(i) ^ 'V');
            if (--i < 0) {
                break;
            }
            c[i] = (char)(s.charAt(i) ^ '\001');
            --i;
        }

        return new String(c);
    }

    public TrueTypeFontSource writeSubset() throws Exception {
        // The first two bytes are skipped and the third becomes the tag, which is also the
        // position the reader jumps to. A fourth read, through readByte, consumes one more byte.
        input.readByteValue();
        input.readByteValue();
        tag = input.readByteValue();
        input.readByte();

        input.seek(tag);

        context.getGlyphTable().getFontInfo().setTag(tag);

        tableWriter.decodeTable(context.getGlyphTable().getNameTable());
        tableWriter.decodeTable(context.getGlyphTable().getTopTable());
        tableWriter.decodeTable(context.getGlyphTable().getStringTable());
        tableWriter.decodeTable(context.getGlyphTable().getSubroutineTable());

        context.setDefaultGlyph(new PdfContext4(true));

        // The one-element arrays serve as in/out parameters for getRange. Range 0 of the top table
        // supplies the two offsets that writeTable uses for the default glyph.
        int[] glyfOffset = { 0 }, glyphOffset = { 0 };
        context.getGlyphTable().getTopTable().getRange(0, glyfOffset, glyphOffset);
        int glyfOffset_ = glyfOffset[0], glyphOffset_ = glyphOffset[0];
        glyphWriter.writeTable(context.getDefaultGlyph(), context.getGlyphTable().getTopTable().getBytes(), glyfOffset_, glyphOffset_);

        // This seek uses the font header of the default glyph that was just passed to writeTable,
        // so it must come after that call.
        input.seek(context.getDefaultGlyph().getFontHeader().tableOffset);
        tableWriter.decodeTable(context.getGlyphTable().getGlyphDataTable());

        cmapWriter.write(context.getGlyphTable().getCharset());

        if (!((LayoutSettings) context.getLayout()).isEnabled()) {
            locaWriter.decodeTables(context.getGlyphTable().getEncoding());
        }

        if (((LayoutSettings) context.getLayout()).isEnabled()) {
            input.seek(context.getDefaultGlyph().getFontHeader().glyfOffset);
            tableWriter.decodeTable(context.getGlyphTable().getHeadersTable());

            context.setGlyphOverrides(new PdfContext4[(int) context.getGlyphTable().getHeadersTable().getCount()]);


            // Before each getRange call the arrays are reset to the offsets left by the previous
            // range, so every call starts from the last values it stored.
            for (int i2 = 0; i2 < context.getGlyphTable().getHeadersTable().getCount(); i2++) {

                context.getGlyphOverrides()[i2] = new PdfContext4(false);
                glyfOffset[0] = glyfOffset_;
                glyphOffset[0] = glyphOffset_;
                context.getGlyphTable().getHeadersTable().getRange(i2, glyfOffset, glyphOffset);
                glyfOffset_ = glyfOffset[0];
                glyphOffset_ = glyphOffset[0];

                glyphWriter.writeTable(context.getGlyphOverrides()[i2], context.getGlyphTable().getHeadersTable().getBytes(), glyfOffset_, glyphOffset_);
            }
            glyfWriter.write(context.getGlyphTable().getSelector());

        }

        context.getGlyphTable().getFontInfo().setLocaOffset(computeOffset((int) context.getGlyphTable().getSubroutineTable().getCount()));

        return context;
    }

    // the offset grows with the entry count, unless the header format is 1
    public int computeOffset(int numGlyphs) {
        int n;

        // With any locaFormat other than 1, only the low 16 bits of numGlyphs count: 1000 gives
        // 107, 5000 gives 1131 and 40000 gives 32768, while 70000 masks to 4464 and so gives 1131.
        if (context.getDefaultGlyph().getFontHeader().locaFormat == 1) {
            n = 0;
        } else if ((numGlyphs & 0xFFFF) < 1240) {
            n = 107;
        } else if ((numGlyphs & 0xFFFF) < 33900) {
            n = 1131;
        } else {
            n = 32768;
        }

        return n;
    }
}
