package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The metafile record META_PATBLT (0x061D): paints a rectangle with the selected brush,
 * combining it with the destination by a raster operation.
 */
public final class PatBltRecord extends AbstractProtocolMessage {
   /** The raster operation; its high word is the operation's index. */
   public int rasterOperation;
   /** The rectangle painted. */
   public IntRect destination;

   @Override
   public int getPosition() {
      return 0x061D;
   }

   @Override
   public int getBodyLength() {
      return 12;
   }

   /** Writes the record's parameters into the buffer and returns where they end. */
   @Override
   public int readFrom(byte[] buffer, int offset) {
      ByteCodec2.writeInt32(buffer, offset, this.rasterOperation);
      ByteCodec2.writeInt16(buffer, offset + 4, (short) this.destination.height);
      ByteCodec2.writeInt16(buffer, offset + 6, (short) this.destination.width);
      ByteCodec2.writeInt16(buffer, offset + 8, (short) this.destination.y);
      ByteCodec2.writeInt16(buffer, offset + 10, (short) this.destination.x);
      return offset + 12;
   }

   /** Reads the record's parameters: the operation, then height, width, top and left. */
   @Override
   public void write(byte[] buffer, int offset, int end) throws PdfException9, IOException {
      this.rasterOperation = ByteCodec2.readInt32(buffer, offset);
      short height = ByteCodec2.readInt16(buffer, offset + 4);
      short width = ByteCodec2.readInt16(buffer, offset + 6);
      short y = ByteCodec2.readInt16(buffer, offset + 8);
      short x = ByteCodec2.readInt16(buffer, offset + 10);
      this.destination = new IntRect(width < 0 ? x + width : x, height < 0 ? y + height : y, Math.abs(width), Math.abs(height));
   }

   @Override
   public void process(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
      processor.drawOperator(this.rasterOperation, null, this.destination, null);
      super.process(processor, context, index);
   }
}
