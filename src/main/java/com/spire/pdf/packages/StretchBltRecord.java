package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The metafile record META_STRETCHBLT (0x0B23): copies a block of a device-dependent bitmap onto
 * the destination, stretched or shrunk to the destination's size, combining the pixels by a
 * raster operation. When the record carries no bitmap it only applies the raster operation to
 * the destination rectangle.
 */
public final class StretchBltRecord extends AbstractProtocolMessage {
   /** The raster operation; its high word is the operation's index. */
   public int rasterOperation;
   /** The bitmap that is copied, or null when the record has none. */
   public BmpImage2 bitmap;
   /** The part of the bitmap that is copied. */
   public IntRect source;
   /** Where the copy lands. */
   public IntRect destination;

   @Override
   public int getPosition() {
      return 0x0B23;
   }

   @Override
   public int getBodyLength() {
      return this.bitmap != null ? 20 + this.bitmap.estimateCompressedSize() : 22;
   }

   /** Writes the record's parameters into the buffer and returns where they end. */
   @Override
   public int readFrom(byte[] buffer, int offset) {
      int k = offset;
      ByteCodec2.writeInt32(buffer, k, this.rasterOperation);
      k += 4;
      if (this.bitmap == null) {
         ByteCodec2.writeInt16(buffer, k, (short) 0);
         k += 2;
      }
      ByteCodec2.writeInt16(buffer, k, (short) this.source.height);
      ByteCodec2.writeInt16(buffer, k + 2, (short) this.source.width);
      ByteCodec2.writeInt16(buffer, k + 4, (short) this.source.y);
      ByteCodec2.writeInt16(buffer, k + 6, (short) this.source.x);
      ByteCodec2.writeInt16(buffer, k + 8, (short) this.destination.height);
      ByteCodec2.writeInt16(buffer, k + 10, (short) this.destination.width);
      ByteCodec2.writeInt16(buffer, k + 12, (short) this.destination.y);
      ByteCodec2.writeInt16(buffer, k + 14, (short) this.destination.x);
      k += 16;
      return this.bitmap != null ? this.bitmap.writeCompactPixels(buffer, k) : k;
   }

   /** Reads the record's parameters from the buffer, up to the end index. */
   @Override
   public void write(byte[] buffer, int offset, int end) throws PdfException9, IOException {
      int k = offset;
      this.rasterOperation = ByteCodec2.readInt32(buffer, k);
      k += 4;
      boolean hasBitmap = end - offset > 22;
      if (!hasBitmap) {
         k += 2; // reserved
      }
      short srcHeight = ByteCodec2.readInt16(buffer, k);
      short srcWidth = ByteCodec2.readInt16(buffer, k + 2);
      short ySrc = ByteCodec2.readInt16(buffer, k + 4);
      short xSrc = ByteCodec2.readInt16(buffer, k + 6);
      short destHeight = ByteCodec2.readInt16(buffer, k + 8);
      short destWidth = ByteCodec2.readInt16(buffer, k + 10);
      short yDest = ByteCodec2.readInt16(buffer, k + 12);
      short xDest = ByteCodec2.readInt16(buffer, k + 14);
      k += 16;
      this.source = new IntRect(xSrc, ySrc, srcWidth, srcHeight);
      this.destination = new IntRect(xDest, yDest, destWidth, destHeight);
      if (hasBitmap) {
         this.bitmap = new BmpImage2();
         this.bitmap.parseCompressed(buffer, k, end);
      } else {
         this.bitmap = null;
      }
   }

   @Override
   public void process(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
      IntRect d = this.destination;
      IntRect destination = this.bitmap != null ? d : new IntRect(d.width < 0 ? d.x + d.width : d.x, d.height < 0 ? d.y + d.height : d.y, Math.abs(d.width), Math.abs(d.height));
      processor.drawOperator(this.rasterOperation, RasterImage.fromBuffer(this.bitmap != null ? this.bitmap.image : null),
            destination, this.source);
      super.process(processor, context, index);
   }
}
