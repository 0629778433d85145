/*
 * Decodes one flag-described record out of a table read through TableWriter3: a 16-bit flags word,
 * a 16-bit value, two arguments, then optional scale fields whose widths the flags set. With
 * MORE_COMPONENTS set, records follow back to back, and getNext builds the next one at offset plus
 * getRecordSize. With HAS_INSTRUCTIONS set, a 16-bit count and that many bytes follow the chain's
 * last record. getTransform turns the arguments and scale fields into a cached Matrix5.
 */
package com.spire.pdf.packages;

import java.util.EnumSet;

public class TableEntry9 {
   /**
    * Filled by getTransform and returned on later calls; nothing in this class clears it.
    */
   private Matrix5 transformCache;
   /**
    * Only passed on to entries that getNext builds.
    */
   private FontSource source;
   /**
    * Record start in the reader; positions mask it with 0xffffffffL, so it is handled as an
    * unsigned 32-bit value.
    */
   private long offset;
   private TableWriter3 reader;

   public TableEntry9(FontSource source, long offset, TableWriter3 reader) {
      this.source = source;
      this.offset = offset;
      this.reader = reader;
   }

   /**
    * Reads the second argument slot: an unsigned 16-bit word at offset+6 with ARGS_ARE_WORDS, else
    * the byte at offset+5. getTransform uses it as the Y offset.
    */
   public int readFirstCoordinate() {
      long argsOffset = (this.offset & 0xffffffffL) + 4L;
      return (GlyphFlags.toMask(this.getFlags()) & GlyphFlags.ARGS_ARE_WORDS.getMask()) != 0 ? this.reader.readUInt16((argsOffset & 0xffffffffL) + 2L) : (int)this.reader.readByte(argsOffset + 1L);
   }

   /**
    * Adds the sizes of this record and every record after it, plus the instruction count when this
    * record has HAS_INSTRUCTIONS; the count's own two bytes are not added. Example: two 10-byte
    * records and a count of 5 give 25.
    */
   public long computeChainLength() {
      TableEntry9 entry = this;
      long length = 0L;
      if ((GlyphFlags.toMask(this.getFlags()) & GlyphFlags.HAS_INSTRUCTIONS.getMask()) != 0) {
         int instructionLength = this.getChainEnd();
         length = (long)(instructionLength & '\uffff');
      }

      while(entry != null) {
         length = (length & 0xffffffffL) + (entry.getRecordSize() & 0xffffffffL);
         entry = entry.getNext();
      }

      return length;
   }

   /**
    * Reads the first argument slot at offset+4, 16-bit with ARGS_ARE_WORDS and one byte otherwise;
    * getTransform uses it as the X offset.
    */
   public int readSecondCoordinate() {
      return (GlyphFlags.toMask(this.getFlags()) & GlyphFlags.ARGS_ARE_WORDS.getMask()) != 0 ? this.reader.readUInt16((this.offset & 0xffffffffL) + 4L) : (int)this.reader.readByte((this.offset & 0xffffffffL) + 4L);
   }

   /**
    * Third 16-bit field after the arguments, the lower-left entry of a two-by-two matrix.
    */
   public DataSlice getPointData() {
      if ((GlyphFlags.toMask(this.getFlags()) & GlyphFlags.HAS_XY_SCALE.getMask()) == 0) {
      }

      long position = (this.offset & 0xffffffffL) + 4L;
      position = (GlyphFlags.toMask(this.getFlags()) & GlyphFlags.ARGS_ARE_WORDS.getMask()) != 0 ? (position & 0xffffffffL) + 4L : (position & 0xffffffffL) + 2L;
      position = (position & 0xffffffffL) + 4L;
      return this.reader.sliceAt(position);
   }

   public boolean hasFlagV() {
      return (GlyphFlags.toMask(this.getFlags()) & GlyphFlags.HAS_SCALE.getMask()) != 0;
   }

   /**
    * Flags are decoded again on each call rather than stored.
    */
   public EnumSet<GlyphFlags> getFlags() {
      int bits = this.reader.readUInt16(this.offset) & '\uffff';
      return GlyphFlags.fromMask(bits);
   }

   /**
    * Returns 0 unless this record has HAS_INSTRUCTIONS; otherwise walks getNext to the last record
    * and reads the count stored right after it.
    */
   public int getChainEnd() {
      int length = 0;
      if ((GlyphFlags.toMask(this.getFlags()) & GlyphFlags.HAS_INSTRUCTIONS.getMask()) != 0) {
         TableEntry9 last = this.getNext();
         TableEntry9 next = last;

         // last starts at this record, so a single-record chain reads directly after itself.
         for(last = this; next != null; next = next.getNext()) {
            last = next;
         }

         // the instruction length follows the last record of the chain
         long position = (last.offset & 0xffffffffL) + (last.getRecordSize() & 0xffffffffL);
         length = this.reader.readUInt16(position);
      }

      return length;
   }

   /**
    * Example: word arguments with HAS_TWO_BY_TWO give 4+4+8 = 16 bytes; byte arguments with no
    * scale give 6.
    */
   public long getRecordSize() {
      // flags and index take the first four bytes, then the two arguments
      long size = 4L;
      if ((GlyphFlags.toMask(this.getFlags()) & GlyphFlags.ARGS_ARE_WORDS.getMask()) == GlyphFlags.ARGS_ARE_WORDS.getMask()) {
         size = (size & 0xffffffffL) + 4L;
      } else {
         size = (size & 0xffffffffL) + 2L;
      }

      // Only one scale size is added, tested in this order, so HAS_SCALE wins over HAS_XY_SCALE,
      // which wins over HAS_TWO_BY_TWO.
      if ((GlyphFlags.toMask(this.getFlags()) & GlyphFlags.HAS_SCALE.getMask()) == GlyphFlags.HAS_SCALE.getMask()) {
         size = (size & 0xffffffffL) + 2L;
      } else if ((GlyphFlags.toMask(this.getFlags()) & GlyphFlags.HAS_XY_SCALE.getMask()) == GlyphFlags.HAS_XY_SCALE.getMask()) {
         size = (size & 0xffffffffL) + 4L;
      } else if ((GlyphFlags.toMask(this.getFlags()) & GlyphFlags.HAS_TWO_BY_TWO.getMask()) == GlyphFlags.HAS_TWO_BY_TWO.getMask()) {
         size = 8L + (size & 0xffffffffL);
      }

      return size;
   }

   /**
    * X scale directly after the arguments; throws IllegalStateException unless HAS_XY_SCALE is
    * set.
    */
   public DataSlice getPrimaryData() {
      if ((GlyphFlags.toMask(this.getFlags()) & GlyphFlags.HAS_XY_SCALE.getMask()) == 0) {
         throw new IllegalStateException(BarcodeException.decode(""));
      } else {
         long position = (this.offset & 0xffffffffL) + 4L;
         position = (GlyphFlags.toMask(this.getFlags()) & GlyphFlags.ARGS_ARE_WORDS.getMask()) != 0 ? (position & 0xffffffffL) + 4L : (position & 0xffffffffL) + 2L;
         return this.reader.sliceAt(position);
      }
   }

   /**
    * The single uniform scale after the arguments; requires HAS_SCALE.
    */
   public DataSlice getSecondaryData() {
      if ((GlyphFlags.toMask(this.getFlags()) & GlyphFlags.HAS_SCALE.getMask()) == 0) {
         throw new IllegalStateException(IntervalSet2.decodeString(""));
      } else {
         long position = (this.offset & 0xffffffffL) + 4L;
         position = (GlyphFlags.toMask(this.getFlags()) & GlyphFlags.ARGS_ARE_WORDS.getMask()) != 0 ? (position & 0xffffffffL) + 4L : (position & 0xffffffffL) + 2L;
         return this.reader.sliceAt(position);
      }
   }

   /**
    * Second field after the arguments, the upper-right two-by-two entry.
    */
   public DataSlice getCoordinateData() {
      if ((GlyphFlags.toMask(this.getFlags()) & GlyphFlags.HAS_XY_SCALE.getMask()) == 0) {
      }

      long position = (this.offset & 0xffffffffL) + 4L;
      position = (GlyphFlags.toMask(this.getFlags()) & GlyphFlags.ARGS_ARE_WORDS.getMask()) != 0 ? (position & 0xffffffffL) + 4L : (position & 0xffffffffL) + 2L;
      position = (position & 0xffffffffL) + 2L;
      return this.reader.sliceAt(position);
   }

   /**
    * Reads one byte of the block after the chain's last record, after checking the index against
    * its count. The index is compared unsigned, so -1 becomes 4294967295 and throws
    * IllegalArgumentException.
    */
   public byte readByteAt(long index) {
      if ((GlyphFlags.toMask(this.getFlags()) & GlyphFlags.HAS_INSTRUCTIONS.getMask()) == 0) {
         throw new IllegalStateException(BarcodeException.decode(""));
      } else {
         TableEntry9 last = this.getNext();
         TableEntry9 next = last;

         for(last = this; next != null; next = next.getNext()) {
            last = next;
         }

         long position = (last.offset & 0xffffffffL) + (last.getRecordSize() & 0xffffffffL);
         int count = this.reader.readUInt16(position) & '\uffff';
         if ((index & 0xffffffffL) >= (long)count) {
            throw new IllegalArgumentException();
         } else {
            return this.reader.readByte((position & 0xffffffffL) + 2L + (index & 0xffffffffL));
         }
      }
   }

   /**
    * Fourth field after the arguments, the Y scale of a two-by-two matrix.
    */
   public DataSlice getTrailerData() {
      if ((GlyphFlags.toMask(this.getFlags()) & GlyphFlags.HAS_XY_SCALE.getMask()) == 0) {
      }

      long position = (this.offset & 0xffffffffL) + 4L;
      position = (GlyphFlags.toMask(this.getFlags()) & GlyphFlags.ARGS_ARE_WORDS.getMask()) != 0 ? (position & 0xffffffffL) + 4L : (position & 0xffffffffL) + 2L;
      position = (position & 0xffffffffL) + 6L;
      return this.reader.sliceAt(position);
   }

   /**
    * Returns null when MORE_COMPONENTS is clear; otherwise builds a new entry each call, so its
    * transform cache starts empty.
    */
   public TableEntry9 getNext() {
      TableEntry9 next = null;
      if ((GlyphFlags.toMask(this.getFlags()) & GlyphFlags.MORE_COMPONENTS.getMask()) == GlyphFlags.MORE_COMPONENTS.getMask()) {
         long position = this.offset & 0xffffffffL;
         position += this.getRecordSize() & 0xffffffffL;
         next = new TableEntry9(this.source, position, this.reader);
      }

      return next;
   }

   /**
    * Y scale, the second field after the arguments; requires HAS_XY_SCALE.
    */
   public DataSlice getDataTail() {
      if ((GlyphFlags.toMask(this.getFlags()) & GlyphFlags.HAS_XY_SCALE.getMask()) == 0) {
         throw new IllegalStateException(IntervalSet2.decodeString(""));
      } else {
         long position = (this.offset & 0xffffffffL) + 4L;
         position = (GlyphFlags.toMask(this.getFlags()) & GlyphFlags.ARGS_ARE_WORDS.getMask()) != 0 ? (position & 0xffffffffL) + 4L : (position & 0xffffffffL) + 2L;
         position = (position & 0xffffffffL) + 2L;
         return this.reader.sliceAt(position);
      }
   }

   /**
    * First field after the arguments, the upper-left two-by-two entry.
    */
   public DataSlice getBaseData() {
      if ((GlyphFlags.toMask(this.getFlags()) & GlyphFlags.HAS_XY_SCALE.getMask()) == 0) {
      }

      long position = (this.offset & 0xffffffffL) + 4L;
      position = (GlyphFlags.toMask(this.getFlags()) & GlyphFlags.ARGS_ARE_WORDS.getMask()) != 0 ? (position & 0xffffffffL) + 4L : (position & 0xffffffffL) + 2L;
      return this.reader.sliceAt(position);
   }

   /**
    * Returns the cached matrix once built; otherwise reads offsets and scales per the flags and
    * stores the result.
    */
   public Matrix5 getTransform() {
      float scaleX = 1.0F;
      float scale10 = 0.0F;
      if (this.transformCache != null && this.transformCache != null && this.transformCache != new Matrix5()) {
         return this.transformCache;
      } else {
         float offsetY;
         float offsetX;
         // Without ARGS_ARE_XY_VALUES the matrix carries no translation.
         if ((GlyphFlags.toMask(this.getFlags()) & GlyphFlags.ARGS_ARE_XY_VALUES.getMask()) != 0) {
            if ((GlyphFlags.toMask(this.getFlags()) & GlyphFlags.ARGS_ARE_WORDS.getMask()) != 0) {
               // The short and byte casts make offsets signed: a byte argument 0xF0 gives -16.
               offsetX = (float)((short)(this.readSecondCoordinate() & '\uffff'));
               offsetY = (float)((short)(this.readFirstCoordinate() & '\uffff'));
            } else {
               offsetX = (float)((byte)(this.readSecondCoordinate() & '\uffff'));
               offsetY = (float)((byte)(this.readFirstCoordinate() & '\uffff'));
            }
         } else {
            offsetY = 0.0F;
            offsetX = 0.0F;
         }

         float scaleY;
         float scale01;
         // A uniform scale fills both diagonal entries.
         if ((GlyphFlags.toMask(this.getFlags()) & GlyphFlags.HAS_SCALE.getMask()) != 0) {
            scaleY = (float)DataSlice.toDouble(this.getSecondaryData());
            scale10 = 0.0F;
            scale01 = 0.0F;
            scaleX = scaleY;
         } else if ((GlyphFlags.toMask(this.getFlags()) & GlyphFlags.HAS_XY_SCALE.getMask()) != 0) {
            scaleX = (float)DataSlice.toDouble(this.getPrimaryData());
            scaleY = (float)DataSlice.toDouble(this.getDataTail());
            scale01 = 0.0F;
            scale10 = 0.0F;
         } else if ((GlyphFlags.toMask(this.getFlags()) & GlyphFlags.HAS_TWO_BY_TWO.getMask()) != 0) {
            scaleX = (float)DataSlice.toDouble(this.getBaseData());
            scale01 = (float)DataSlice.toDouble(this.getCoordinateData());
            scale10 = (float)DataSlice.toDouble(this.getPointData());
            scaleY = (float)DataSlice.toDouble(this.getTrailerData());
         } else {
            scaleY = 1.0F;
            scale01 = 0.0F;
         }

         // a scaled offset is transformed by the matrix itself
         if ((GlyphFlags.toMask(this.getFlags()) & GlyphFlags.SCALED_COMPONENT_OFFSET.getMask()) != 0) {
            // Example: offset (10, 4) with uniform scale 2 becomes (20, 8).
            this.transformCache = new Matrix5(scaleX, scale01, scale10, scaleY, offsetX * scaleX + offsetY * scale10, offsetY * scaleY + offsetX * scale01);
         } else {
            this.transformCache = new Matrix5(scaleX, scale01, scale10, scaleY, offsetX, offsetY);
         }

         return this.transformCache;
      }
   }

   /**
    * Reads the 16-bit value at offset+2, the second header field.
    */
   public int getEntryCount() {
      return this.reader.readUInt16((this.offset & 0xffffffffL) + 2L);
   }
}
