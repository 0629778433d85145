package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The metafile record META_DIBBITBLT (0x0940): copies a block of a
 * device-independent bitmap onto the destination at the same size, combining
 * the pixels by a raster operation. When the record carries no bitmap it only
 * applies the raster operation to the destination rectangle.
 */
public final class DibBitBltRecord extends AbstractProtocolMessage {
   /** The raster operation; its high word is the operation's index. */
   public int rasterOperation;
   /** The bitmap that is copied, or null when the record has none. */
   public BmpImage2 bitmap;
   /** The part of the bitmap that is copied. */
   public IntRect source;
   /** Where the copy lands; it has the size of the source. */
   public IntRect destination;

   public DibBitBltRecord() {
   }

   @Override
   public int getPosition() {
      return 0x0940;
   }

   @Override
   public int getBodyLength() {
      return this.bitmap != null ? 16 + this.bitmap.getDataSize() : 18;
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
      ByteCodec2.writeInt16(buffer, k, (short) this.source.y);
      ByteCodec2.writeInt16(buffer, k + 2, (short) this.source.x);
      ByteCodec2.writeInt16(buffer, k + 4, (short) this.source.height);
      ByteCodec2.writeInt16(buffer, k + 6, (short) this.source.width);
      ByteCodec2.writeInt16(buffer, k + 8, (short) this.destination.y);
      ByteCodec2.writeInt16(buffer, k + 10, (short) this.destination.x);
      k += 12;
      return this.bitmap != null ? this.bitmap.copyDataInto(buffer, k) : k;
   }

   /** Reads the record's parameters from the buffer, up to the end index. */
   @Override
   public void write(byte[] buffer, int offset, int end) throws PdfException9, IOException {
      int k = offset;
      this.rasterOperation = ByteCodec2.readInt32(buffer, k);
      k += 4;
      boolean hasBitmap = end - offset > 18;
      if (!hasBitmap) {
         k += 2; // reserved
      }
      short ySrc = ByteCodec2.readInt16(buffer, k);
      short xSrc = ByteCodec2.readInt16(buffer, k + 2);
      short height = ByteCodec2.readInt16(buffer, k + 4);
      short width = ByteCodec2.readInt16(buffer, k + 6);
      short yDest = ByteCodec2.readInt16(buffer, k + 8);
      short xDest = ByteCodec2.readInt16(buffer, k + 10);
      k += 12;
      this.source = new IntRect(width < 0 ? xSrc + width : xSrc, height < 0 ? ySrc + height : ySrc, Math.abs(width), Math.abs(height));
      this.destination = new IntRect(width < 0 ? xDest + width : xDest, height < 0 ? yDest + height : yDest, Math.abs(width), Math.abs(height));
      if (hasBitmap) {
         this.bitmap = new BmpImage2();
         this.bitmap.setFromBytes(buffer, k, end - k, false);
      } else {
         this.bitmap = null;
      }
   }

   @Override
   public void process(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
      Image image = this.bitmap != null ? this.bitmap.image : null;
      processor.drawOperator(this.rasterOperation, RasterImage.fromBuffer(image), this.destination, this.source);
      super.process(processor, context, index);
   }
}
