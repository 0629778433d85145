/*
 * Builds a list of cell nodes from a slice of a byte buffer. The slice starts at offset, and its
 * second bound is read two positions past offset. A null buffer passes null to the parent, and the
 * parent builds each item through createItem using the list's header.
 */
package com.spire.pdf.packages;

public class CellList extends ObjectEntry2<CellNode> {
    public CellList(AnnotationSettings annotationSettings, int offset, CmapKey cmapKey) {
        super(annotationSettings == null ? null : annotationSettings.slice(offset, annotationSettings.readOffsetValue(offset + 2)), CellFlags.CELL_LIST, cmapKey);
    }

    public CellList(ByteBuffer3 byteBuffer3, int offset, CmapKey cmapKey) {
        super(byteBuffer3 == null ? null : byteBuffer3.slice(offset, byteBuffer3.readOffsetValue(offset + 2)), CellFlags.CELL_LIST, cmapKey);
    }

    @Override
    public CellNode createItem(AnnotationSettings annotationSettings) {
        return new CellNode(annotationSettings, getHeader());
    }
}
