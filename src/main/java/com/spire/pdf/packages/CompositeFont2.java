package com.spire.pdf.packages;

import java.util.Hashtable;

/**
 * A composite (Type 0) font: a font whose glyphs come from its descendant CID fonts. The
 * descendants are read from the font dictionary's DescendantFonts array (PDF allows exactly one);
 * glyphs and the font program are those of the first descendant.
 */
public class CompositeFont2 extends PdfFont2 {

    /** The descendant fonts, in the order of the DescendantFonts array. */
    public final PdfFont2[] descendants;

    /** The descendant fonts; the same array as {@link #descendants}. */
    public final PdfFont2[] nestingDepth;

    /**
     * Reads the composite font.
     *
     * @param baseFont the font's base font name
     * @param fontDict the font dictionary (or a reference to it)
     * @param descriptor the font's descriptor
     * @param cmaps the CMaps already read, by name, handed to the descendants
     */
    public CompositeFont2(String baseFont, PdfObject3 fontDict, FontDescriptor descriptor, Hashtable<String, CMapParser> cmaps) {
        super(baseFont, descriptor, fontDict);
        PdfObject3 entry = getDictEntry(fontDict, "DescendantFonts");
        if (entry instanceof PdfReference2) {
            entry = ((PdfReference2) entry).getObject();
        }
        PdfFont2[] fonts;
        if (entry instanceof PdfArray2) {
            PdfArray2 array = (PdfArray2) entry;
            fonts = new PdfFont2[array.size()];
            for (int i = 0; i < fonts.length; i++) {
                fonts[i] = createFont(array.getItem(i), cmaps);
            }
        } else if (entry != null) {
            fonts = new PdfFont2[] { createFont(entry, cmaps) };
        } else {
            fonts = new PdfFont2[0];
        }
        this.descendants = fonts;
        this.nestingDepth = fonts;
        this.descendantDictionary = entry instanceof PdfArray2 && ((PdfArray2) entry).size() > 0 ? ((PdfArray2) entry).getItem(0) : entry;
    }

    /** The first descendant's dictionary, whose W and DW give the glyphs' widths. */
    private final PdfObject3 descendantDictionary;

    /**
     * A CID's width in text space units: as the first descendant's W gives it (c [w1 w2 ...] or
     * c_first c_last w), else its DW, else 1000, in thousandths (ISO 32000-1, 9.7.4.3).
     */
    @Override
    public float getGlyphWidth(char code, String fontEncoding) {
        PdfObject3 entry = descendantDictionary == null ? null : getDictEntry(descendantDictionary, "W");
        PdfArray2 widths = TypeUtil.castOrNull(entry instanceof PdfReference2 ? ((PdfReference2) entry).getObject() : entry, PdfArray2.class);
        for (int i = 0; widths != null && i + 1 < widths.size();) {
            int first = ((PdfNumber2) widths.getItem(i)).getIntValue();
            PdfObject3 next = ObjectResolver.resolve(widths.getItem(i + 1));
            if (next instanceof PdfArray2) {
                PdfArray2 run = (PdfArray2) next;
                if (code >= first && code - first < run.size()) {
                    return ((PdfNumber2) run.getItem(code - first)).getFloatValue() / 1000f;
                }
                i += 2;
            } else {
                if (code >= first && code <= ((PdfNumber2) next).getIntValue() && i + 2 < widths.size()) {
                    return ((PdfNumber2) widths.getItem(i + 2)).getFloatValue() / 1000f;
                }
                i += 3;
            }
        }
        PdfNumber2 defaultWidth = descendantDictionary == null ? null : TypeUtil.castOrNull(ObjectResolver.resolve(getDictEntry(descendantDictionary, "DW")), PdfNumber2.class);
        return (defaultWidth == null ? 1000f : defaultWidth.getFloatValue()) / 1000f;
    }

    private PdfFont2 first() {
        if (descendants.length == 0 || descendants[0] == null) {
            throw new IllegalStateException("composite font without a descendant font");
        }
        return descendants[0];
    }

    /** The font program of the first descendant, or null when there is none. */
    @Override
    public PdfPageProperties getFontProgram() {
        return descendants.length > 0 && descendants[0] != null ? descendants[0].getFontProgram() : null;
    }

    /** The glyph for the character code, from the first descendant. */
    @Override
    public Glyph2 createGlyph(char code, String fontEncoding) {
        return first().createGlyph(code, fontEncoding);
    }

    /** Loads the glyph for the character code from the first descendant, standing at the CID's width in W. */
    @Override
    public Glyph2 loadGlyph(char code, String fontEncoding, FontEncoding defaultEncoding) {
        Glyph2 glyph = first().loadGlyph(code, fontEncoding, defaultEncoding);
        return new Glyph2(code, fontEncoding, glyph.getBitmap(), new Point4(getGlyphWidth(code, fontEncoding), 0.0F));
    }

    @Override
    public void dispose() {
        for (PdfFont2 font : descendants) {
            if (font != null) {
                font.dispose();
            }
        }
        super.dispose();
    }
}
