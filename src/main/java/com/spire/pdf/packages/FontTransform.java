package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Makes a new font from a font: the tables asked to be removed are left out, the other tables
 * are taken over as they are, and a subclass may change what it handles (the glyphs kept, the
 * character maps written) before the new font is made. The font's factory, the character maps
 * to keep and the glyphs to keep are kept for the subclasses.
 */
public abstract class FontTransform {
    protected final Document2 font;
    protected final FontFileFactory factory;
    protected List<CmapKey> cmapKeys = Collections.emptyList();
    protected int cmapCount;
    protected List<Integer> glyphs;
    protected Set<Integer> removedTables = Collections.emptySet();

    protected FontTransform(Document2 font, FontFileFactory factory) {
        this.font = font;
        this.factory = factory;
    }

    /** The character maps the new font keeps, the first count of them written. */
    public void setCmapKeys(List<CmapKey> cmapKeys, int count) {
        this.cmapKeys = new ArrayList<CmapKey>(cmapKeys);
        this.cmapCount = count;
    }

    /** The glyphs the new font keeps, by their ids in this font. */
    public void setGlyphs(List<Integer> glyphs) {
        this.glyphs = new ArrayList<Integer>(glyphs);
    }

    /** The tags of the tables the new font leaves out. */
    public void setTables(Set<Integer> removedTables) {
        this.removedTables = new HashSet<Integer>(removedTables);
    }

    /** The new font's tables, ready to be made into the font. */
    public Builder transform() {
        Map<Integer, BaseFilter> tables = new TreeMap<Integer, BaseFilter>();
        for (Map.Entry<Integer, BaseFilter> entry : this.font.getTables().entrySet()) {
            if (!this.removedTables.contains(entry.getKey())) {
                tables.put(entry.getKey(), entry.getValue());
            }
        }
        transformTables(tables);
        return new Builder(this.font.getFormatVersion(), tables);
    }

    /** Changes the tables taken over; the base takes them as they are. */
    protected void transformTables(Map<Integer, BaseFilter> tables) {
    }

    /** The tables of the new font, made into the font when asked for. */
    public static class Builder {
        private final int formatVersion;
        private final Map<Integer, BaseFilter> tables;

        Builder(int formatVersion, Map<Integer, BaseFilter> tables) {
            this.formatVersion = formatVersion;
            this.tables = tables;
        }

        public Document2 takeValue() {
            return new Document2(this.formatVersion, this.tables);
        }
    }
}
