/*
 * Both constructors slice the source from i, using the int stored at i + 4, tag the slice
 * INDIRECT_ARRAY and turn a null source into null; createItem builds entries with this reference's
 * header.
 */
package com.spire.pdf.packages;

public class IndirectArrayRef extends ObjectEntry2<IndirectArrayEntry> {
    public IndirectArrayRef(AnnotationSettings reader, int i, CmapKey entryId) {
      super(reader == null ? null : reader.slice(i, reader.readInt(i + 4)), CellFlags.INDIRECT_ARRAY, entryId);
    }
    public IndirectArrayRef(ByteBuffer3 buffer, int i, CmapKey entryId) {
      super(buffer == null ? null : buffer.slice(i,
           buffer.readInt(i + 4)),
          CellFlags.INDIRECT_ARRAY, entryId);
    }
    @Override
    public IndirectArrayEntry createItem(AnnotationSettings entry) {
      return new IndirectArrayEntry(entry, getHeader());
    }
  }
