package com.spire.pdf.packages;

/**
 * A cmap subtable that maps character codes through ranges: the language field is its entry
 * count word, and a code is mapped through the range that covers it. It is a cmap subtable
 * like any other, so the subtable's own lookups hand on to these.
 */
public abstract class MappedTableBase extends IndexedBase {

    /** The bytes of the subtable. */
    protected final AnnotationSettings data;

    protected MappedTableBase(AnnotationSettings data, int format, CmapKey key) {
        super(data, format, key);
        this.data = data;
    }

    /** The language field of the subtable. */
    public abstract int getEntryCount();

    /** The glyph index of a character code, 0 where no range covers it. */
    public abstract int mapOffset(int offset);

    @Override
    public int getLimit() {
        return getEntryCount();
    }

    @Override
    public int lookupValue(int value) {
        return mapOffset(value);
    }
}
