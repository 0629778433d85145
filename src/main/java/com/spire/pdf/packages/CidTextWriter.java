package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * The glyph writer of a CID-keyed font (Identity encoding): each glyph keeps its own index as its
 * code, so that the text's codes are the glyph indices of the font and the subset keeps them; the
 * glyphs used are recorded for the subset the font is embedded as. With the fast path set, the
 * subset is written straight to the sink.
 */
public final class CidTextWriter extends GlyphWidthCache {

    private final CmapRangeMap indexMap = new CmapRangeMap();
    private final boolean useFastPath;

    public CidTextWriter(TextLayoutContext font, boolean useFastPath) {
        super(font);
        this.useFastPath = useFastPath;
        precompute();
    }

    // the codes by glyph, in the sorted code map the font subsetter reads
    private static CmapRangeMap toRangeMap(CharMapTable codes) {
        CmapRangeMap map = new CmapRangeMap();
        for (java.util.Map.Entry<Integer, Integer> entry : codes.entrySet()) {
            map.put(entry.getKey().intValue(), entry.getValue());
        }
        return map;
    }

    /** The code of a glyph: its own index, recorded as used. */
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
        try {
            new TrueTypeFontProcessor().writeSubsetFont(getOwner(), toRangeMap(getCache()), indexMap, output);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void applySetting(InputSource output) {
        TrueTypeFontProcessor subsetter = new TrueTypeFontProcessor();
        try {
            if (useFastPath) {
                subsetter.writeSubsetToSink(getOwner(), toRangeMap(getCache()), indexMap, output, new EntryTableWriter(), true);
            } else {
                subsetter.rebuildFont(getOwner(), toRangeMap(getCache()), indexMap, output);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean isReady() {
        return false;
    }
}
