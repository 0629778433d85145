package com.spire.pdf.packages;

/**
 * The character map subtable of format 6 (trimmed table mapping), its 16-bit length after the format.
 */
public class FlagEntry extends ObjectEntry2<FlagEntryItem> {
    public FlagEntry(AnnotationSettings settings, int offset, CmapKey key) {
        super(settings == null ? null : settings.slice(offset, settings.readUInt16(offset + 2)), CellFlags.SIMPLE, key);
    }

    @Override
    public FlagEntryItem createItem(AnnotationSettings settings) {
        return new FlagEntryItem(settings, this.getHeader());
    }
}
