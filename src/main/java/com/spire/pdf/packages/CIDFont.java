package com.spire.pdf.packages;

/**
 * A CID-keyed descendant font of a Type 0 font (CIDFontType0 or CIDFontType2), read as an
 * embedded font: its program is the TrueType font file, or the CFF font where that is what it
 * embeds.
 */
public class CIDFont extends EmbeddedFont {

    public CIDFont(String name, PdfObject3 fontDictionary, FontDescriptor info) {
        super(name, fontDictionary, info);
    }

    /** A CFF program's glyph is the one its charset gives the CID (the code the CMap made). */
    @Override
    public PdfPath2 getGlyphForCode(char code, float size) {
        return this.type1Font != null ? getGlyphPathByCode(code, size) : super.getGlyphForCode(code, size);
    }
}
