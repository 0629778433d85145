package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * The outlines of glyphs already built, by the character they draw.
 */
public class GlyphCache {
    private final Map<Character, GlyphOutline> outlines = new HashMap<Character, GlyphOutline>();

    public GlyphOutline get(char id) {
        return this.outlines.get(id);
    }

    public void put(char id, GlyphOutline outline) {
        this.outlines.put(id, outline);
    }
}
