/*
 * Object-node entry built over a slice of its source that starts at offset; the slice length is
 * the unsigned 16-bit value stored two bytes in. A null source gives a null slice.
 */
package com.spire.pdf.packages;

public class ObjectNode extends ObjectEntry2<ObjectNodeItem> {
   public ObjectNode(AnnotationSettings settings, int offset, CmapKey key) {
      super(settings == null ? null : settings.slice(offset, settings.readUInt16(offset + 2)), CellFlags.OBJECT_NODE, key);
   }

   public ObjectNode(ByteBuffer3 buffer, int offset, CmapKey key) {
      super(buffer == null ? null : buffer.slice(offset, buffer.readUInt16(offset + 2)), CellFlags.OBJECT_NODE, key);
   }

   /**
    * Items are built from the given settings and this entry's header.
    */
   public ObjectNodeItem createItem(AnnotationSettings settings) {
      return new ObjectNodeItem(settings, this.getHeader());
   }
}
