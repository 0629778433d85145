package com.spire.pdf.packages;

/**
 * The character map subtable of format 2 (high-byte mapping through a table), its 16-bit length
 * after the format.
 */
public class GenericEntry extends ObjectEntry2<GenericEntryItem> {
    public GenericEntry(AnnotationSettings settings, int offset, CmapKey key) {
        super(settings == null ? null : settings.slice(offset, settings.readUInt16(offset + 2)), CellFlags.GENERIC, key);
    }

    @Override
    public GenericEntryItem createItem(AnnotationSettings settings) {
        return new GenericEntryItem(settings, this.getHeader());
    }
}
