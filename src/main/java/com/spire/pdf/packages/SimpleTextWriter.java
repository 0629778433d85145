package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * The glyph writer of a font that is embedded whole: each glyph keeps its own code, the glyphs used
 * are recorded, and the font is written with all its glyphs under the codes the text used.
 */
public final class SimpleTextWriter extends GlyphWidthCache {

    private final CmapRangeMap indexMap = new CmapRangeMap();

    public SimpleTextWriter(TextLayoutContext font) {
        super(font);
        precompute();
    }

    // the codes by character, in the sorted code map the font writer reads
    private static CmapRangeMap toRangeMap(CharMapTable codes) {
        CmapRangeMap map = new CmapRangeMap();
        for (java.util.Map.Entry<Integer, Integer> entry : codes.entrySet()) {
            map.put(entry.getKey().intValue(), entry.getValue());
        }
        return map;
    }

    /** The code of a glyph: its own code, recorded as used. */
    @Override
    public int computeWidth(int glyph) {
        if (!indexMap.containsKey(glyph)) {
            indexMap.add(glyph, glyph);
        }
        return glyph;
    }

    @Override
    public Hashtable getEntries() {
        try {
            return new TrueTypeFontProcessor().readGlyphOffsets(getOwner(), indexMap, getOwner().getFontSize());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void applyOption(InputSource output) {
        new TrueTypeFontProcessor().writeFullFont(getOwner(), toRangeMap(getCache()), output);
    }

    @Override
    public void applySetting(InputSource output) {
        new TrueTypeFontProcessor().writeFullFont(getOwner(), toRangeMap(getCache()), output);
    }

    @Override
    public boolean isReady() {
        return false;
    }
}
