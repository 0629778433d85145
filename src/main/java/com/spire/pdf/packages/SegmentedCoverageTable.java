package com.spire.pdf.packages;

/**
 * A character map subtable of format 12 (segmented coverage), as a font's cmap holds it: its
 * 32-bit length, read from the subtable's header, bounds its bytes.
 */
public class SegmentedCoverageTable extends ObjectEntry2<SegmentedCoverageItem> {
    public SegmentedCoverageTable(AnnotationSettings reader, int offset, CmapKey key) {
        super(reader == null ? null : reader.slice(offset, reader.readInt(offset + 4)), CellFlags.XREF_ENTRY, key);
    }

    @Override
    public SegmentedCoverageItem createItem(AnnotationSettings data) {
        return new SegmentedCoverageItem(data, getHeader());
    }
}
