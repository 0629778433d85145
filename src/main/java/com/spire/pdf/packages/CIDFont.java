package com.spire.pdf.packages;

/**
 * A CID-keyed descendant font of a Type 0 font (CIDFontType0 or CIDFontType2), read as an
 * embedded font: its program is the TrueType font file, or the CFF font where that is what it
 * embeds.
 */
public class CIDFont extends EmbeddedFont {

    /** The descendant's dictionary, whose CIDToGIDMap gives the glyph a CIDFontType2's CID stands for. */
    private final PdfObject3 cidFontDictionary;

    public CIDFont(String name, PdfObject3 fontDictionary, FontDescriptor info) {
        super(name, fontDictionary, info);
        this.cidFontDictionary = fontDictionary;
    }

    /**
     * A CFF program's glyph is the one its charset gives the CID (the code the CMap made); a
     * TrueType program's is the glyph index the CID is, where no CIDToGIDMap stream maps it.
     */
    @Override
    public PdfPath2 getGlyphForCode(char code, float size) {
        boolean byIndex = this.program != null && !this.program.hasCidFont()
                && !(ObjectResolver.resolve(getDictEntry(cidFontDictionary, "CIDToGIDMap")) instanceof PdfStream);
        return this.type1Font != null || byIndex ? getGlyphPathByCode(code, size) : super.getGlyphForCode(code, size);
    }
}
