/*
 * Carries an opcode, a destination rectangle, a source origin and a compressed pixel body. write
 * parses these fields from bytes, readFrom lays them out in a buffer, and process draws the body
 * with them.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public final class PositionedRecord extends AbstractProtocolMessage {
   public BmpImage2 body;
   public Point7 header;
   public IntRect bounds;
   public int opcode;

   /**
    * Places the opcode at offset, the rectangle's location at offset + 2, its size at offset + 6
    * and the header at offset + 14. The body starts at offset + 18, and the method returns the
    * body writer's result.
    */
   @Override
   public int readFrom(byte[] buffer, int offset) {
      int i = offset;
      offset += 2;
      ByteCodec2.writeShort(buffer, i, (short)this.opcode);
      i = offset;
      offset += 4;
      ByteCodec2.writePoint(buffer, i, this.bounds.getLocation());
      i = offset;
      offset += 8;
      ByteCodec2.writeSize(buffer, i, this.bounds.getSize());
      ByteCodec2.writePoint(buffer, offset, this.header);
      return this.body.writeCompactPixels(buffer, offset + 4);
   }

   @Override
   public int getPosition() {
      return 2338;
   }

   @Override
   public void write(byte[] bytes, int offset, int nbytes) throws PdfException9, IOException {
      this.opcode = ByteCodec2.readShort(bytes, offset);
      int i = offset + 2;
      // Builds the rectangle from the shorts at offset + 4, + 2, + 8 and + 6, in that argument
      // order. The header likewise takes the short at + 12 before the one at + 10.
      this.bounds = new IntRect(ByteCodec2.readShort(bytes, i + 2), ByteCodec2.readShort(bytes, i), ByteCodec2.readShort(bytes, i + 6), ByteCodec2.readShort(bytes, i + 4));
      i = i + 8;
      this.header = new Point7(ByteCodec2.readShort(bytes, i + 2), ByteCodec2.readShort(bytes, i));
      this.body = new BmpImage2();
      this.body.parseCompressed(bytes, i + 4, nbytes);
   }

   @Override
   public void process(PdfContentProcessor p, ContentContext context, int mode) throws PdfException9 {
      // The source takes its origin from header and its size from bounds, so source and
      // destination are the same size.
      IntRect srcRect = new IntRect(this.header.x, this.header.y, this.bounds.width, this.bounds.height);
      p.drawOperator(this.opcode, RasterImage.fromBuffer(this.body.image), srcRect, this.bounds);
      super.process(p, context, mode);
   }

   @Override
   public int getBodyLength() {
      // The 14 counts the 2-byte opcode, the four rectangle shorts and the two header shorts that
      // write parses before the body.
      return this.body.estimateCompressedSize() + 14;
   }
}
