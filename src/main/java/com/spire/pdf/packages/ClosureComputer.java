/*
 * Adds referenced glyphs to the font's glyph set before its tables are written. Glyph zero is
 * ensured first. Each glyph is then written into a visitor that records the glyphs it references.
 * Any of those not yet present are appended, and the base writer emits the tables.
 */
package com.spire.pdf.packages;

/**
 * Calculates closure of glyph list.
 * Glyph zero is always added to closure if there is no one
 */
public class ClosureComputer extends TrueTypeFontWriter {

    @Override
    public void writeTables() {
        ClosureFontSource buffer = (ClosureFontSource) font;

        if(!buffer.getContext().contains(IntWrapper.ZERO))
            buffer.getContext().add(IntWrapper.ZERO);

        ComponentVisitor pick = new ComponentVisitor();
        // Holds the new glyphs across all iterations, while pick is cleared for each glyph.
        ComponentVisitor collected = new ComponentVisitor();
        // collect the glyphs referenced by each glyph
        for(GlyphRef glyph : (Iterable<GlyphRef>) buffer.getContext()) {
            pick.clear();
            try {
                ((PdfFontImpl) buffer.getDelegate()).writeGlyph(glyph, pick);
            }
            catch (Exception e) {
                // A glyph that fails to write is reported and skipped; the remaining glyphs are
                // still processed.
                e.printStackTrace();
            }
            if (pick.size() > 0) {
                for (GlyphRef g : (Iterable<GlyphRef>) pick) {
                    // Checking collected as well keeps duplicates out when several glyphs share a
                    // component.
                    if (!buffer.getContext().contains(g) && !collected.contains(g))
                        collected.add(g);
                }
            }
        }
        // Appending only after the loop keeps the context unchanged while it is being iterated.
        for (GlyphRef g : (Iterable<GlyphRef>) collected) {
            if (!buffer.getContext().contains(g))
                buffer.getContext().add(g);
        }

        super.writeTables();

    }
}
