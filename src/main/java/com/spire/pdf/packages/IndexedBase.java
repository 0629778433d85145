package com.spire.pdf.packages;

/**
 * A subtable of a font's character map (cmap): its bytes, its format, and the platform and
 * encoding it serves. A subtable maps character codes to glyph indices and lists the codes it
 * maps.
 */
public abstract class IndexedBase extends EntryItem implements Iterable<Integer> {
    /** The cmap subtable formats, by the number that starts a subtable of that format. */
    public enum TABLE_FLAGS {
        /** Format 4: segments of codes with deltas and glyph index offsets. */
        OFFSET_FLAG(4);

        public final int value;

        TABLE_FLAGS(int value) {
            this.value = value;
        }
    }

    protected final AnnotationSettings table;
    protected final int format;
    protected final CmapKey key;

    protected IndexedBase(AnnotationSettings table, int format, CmapKey key) {
        super(table, key);
        this.table = table;
        this.format = format;
        this.key = key;
    }

    /** The subtable's format. */
    public int getId() {
        return this.format;
    }

    /** The language field of the subtable (0 where it is not language-specific). */
    public abstract int getLimit();

    /** The glyph index of a character code, 0 where the subtable has none. */
    public abstract int lookupValue(int value);

    @Override
    public int getGlyphId(int codePoint) {
        return lookupValue(codePoint);
    }
}
