package com.spire.pdf.packages;

/**
 * The character map subtable of format 4 (segment mapping to delta values), its 16-bit length
 * after the format.
 */
public class FuncEntry extends ObjectEntry2<IndexedOffsetTable> {
    public FuncEntry(AnnotationSettings settings, int offset, CmapKey key) {
        super(settings == null ? null : settings.slice(offset, settings.readUInt16(offset + 2)), CellFlags.FUNC_ENTRY, key);
    }

    @Override
    public IndexedOffsetTable createItem(AnnotationSettings settings) {
        return new IndexedOffsetTable(settings, this.getHeader());
    }
}
