package com.spire.pdf.packages;

/**
 * Calculates closure of glyph list.
 * Glyph zero is always added to closure if there is no one
 */
public class ClosureComputer extends TrueTypeFontWriter {

    @Override
    public void writeTables() {
        FontSubset buffer = (FontSubset)nestingDepth;

        if(!buffer.getGlyphs().contains(IntWrapper.ZERO))
            buffer.getGlyphs().add(IntWrapper.ZERO);

        ComponentVisitor pick = new ComponentVisitor();
        ComponentVisitor collected = new ComponentVisitor();
        // collect the glyphs referenced by each glyph
        for(GlyphRef glyph : (Iterable<GlyphRef>) buffer.getGlyphs()) {
            pick.clear();
            try {
                ((PdfFontImpl) buffer.getFont()).writeGlyph(glyph, pick);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            if (pick.size() > 0) {
                for (GlyphRef g : (Iterable<GlyphRef>) pick) {
                    if (!buffer.getGlyphs().contains(g) && !collected.contains(g))
                        collected.add(g);
                }
            }
        }
        for (GlyphRef g : (Iterable<GlyphRef>) collected) {
            if (!buffer.getGlyphs().contains(g))
                buffer.getGlyphs().add(g);
        }

        super.writeTables();

    }
}
