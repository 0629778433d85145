package com.spire.pdf.packages;

/**
 * The pattern brush record (EMR_CREATEDIBPATTERNBRUSHPT) a metafile writer makes for a brush that
 * paints with a bitmap: the brush's colour usage and bitmap, put in the object table at the slot.
 */
public final class ResourceRefRecord extends UniformRecord {

    public ResourceRefRecord(ParseContext3 brush, int slot) {
        this.flags = slot;
        this.value = brush.count;
        this.child = brush.payload;
    }
}
