/*
 * Holds an array of Point7 pairs and moves it to and from a byte buffer as a 2-byte count followed
 * by a 2-byte x and a 2-byte y per entry, using ByteCodec2. readFrom writes this layout, write
 * parses it back into a new entries array, and getBodyLength gives its size in bytes.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public abstract class ArrayRecord2 extends AbstractProtocolMessage {
   public Point7[] entries;

   public ArrayRecord2() {
   }

   public ArrayRecord2(Point7[] entries) {
      this.entries = entries;
   }

   @Override
   public int readFrom(byte[] buffer, int offset) {
      // The count, x and y are cast to short, so values outside the 16-bit range keep only their
      // low 16 bits.
      ByteCodec2.writeShort(buffer, offset, (short)this.entries.length);
      int position = offset + 2;

      for(int index = 0; index < this.entries.length; ++index) {
         ByteCodec2.writeShort(buffer, position, (short)this.entries[index].x);
         ByteCodec2.writeShort(buffer, position + 2, (short)this.entries[index].y);
         position += 4;
      }

      // Returns the offset just past the data; for 3 entries written at offset 10 that is 10 + 2 +
      // 12 = 24, a span of 14 that matches getBodyLength.
      return position;
   }

   @Override
   public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
      int count = ByteCodec2.readShort(buffer, offset);
      // Any previous entries are replaced, and a count of 0 leaves an empty array.
      this.entries = new Point7[count];
      int position = offset + 2;

      for(int index = 0; index < count; ++index) {
         this.entries[index] = new Point7(ByteCodec2.readShort(buffer, position), ByteCodec2.readShort(buffer, position + 2));
         position += 4;
      }

   }

   @Override
   public int getBodyLength() {
      return this.entries.length * 4 + 2;
   }
}
