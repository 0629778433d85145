/*
 * Cuts text down to the characters a glyph width cache can render, and writes a font name into PDF
 * content. The constructor gets the cache from the layout context and builds a CellTableWriter
 * over it. filterGlyphs reuses one StringBuilder on every call, so concurrent calls on the same
 * instance would share that buffer.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class GlyphStringFilter {
    private CellTableWriter encoder;
    private StringBuilder buffer;
    private GlyphWidthCache glyphMap;

    public GlyphStringFilter(TextLayoutContext config) {
        this.buffer = new StringBuilder();
        this.glyphMap = config.createWriterWithFlags(false, true, false);
        this.encoder = new CellTableWriter(this.glyphMap);
        // Queries the width of the space character (32) once during construction and discards the
        // result.
        this.glyphMap.widthOf(32);
    }

    public String filterGlyphs(String mixed) {
        this.buffer.setLength(0);

        // Keep only the code points the glyph map can render
        Iterator iterator = new CodePointSequence(mixed).iterator();
        while (iterator.hasNext()) {
            int codePoint = (Integer) iterator.next();
            // A negative width marks the code point as unavailable, so it is dropped; a code point
            // that reports -1 never reaches the buffer.
            if (this.glyphMap.widthOf(codePoint) >= 0) {
                StrBuilder.appendIfNotNull(this.buffer, CharCodeUtils.fromCodePoint(codePoint));
            }
        }

        return this.buffer.toString();
    }

    public String getBaseName() {
        // Uses the owner's alt text, and falls back to its fallback name whenever
        // ByteCodec3.isNonEmpty rejects that text.
        String altText = this.glyphMap.getOwner().getAltText();
        if (!ByteCodec3.isNonEmpty(altText)) {
            altText = this.glyphMap.getOwner().getFallbackName();
        }

        return altText;
    }

    public void writeText(InputSource opt) {
        this.glyphMap.applyOption(opt);
        PdfContentWriter contentWriter = new PdfContentWriter(opt);
        // getBaseName is evaluated twice, once for the formatted content and once for the named
        // pair, so the two agree only if the owner's names do not change in between.
        this.encoder.writeContent(contentWriter, StringUtils2.format(TextStyle4.xorDecodeText(""), this.getBaseName()));
        contentWriter.writeNamedPair(ContentKeys.decode(""), this.getBaseName());
    }
}
