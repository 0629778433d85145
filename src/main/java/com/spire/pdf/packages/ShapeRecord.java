/*
 * Encodes and decodes a record made of a 32-bit signature, two rectangles stored as four 16-bit
 * values each, and a bitmap payload. process replays the record by passing the signature, the
 * bitmap, a destination rectangle and primaryRect to the processor's drawOperator. readFrom writes
 * the record into a buffer, write parses it back, and getBodyLength gives the size readFrom
 * produces.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class ShapeRecord extends AbstractProtocolMessage {
   public int signature;
   public BmpImage2 payload;
   public IntRect primaryRect;
   public IntRect secondaryRect;

   public ShapeRecord() {
   }

   public ShapeRecord(BmpImage2 payload, IntRect primaryRect, IntRect secondaryRect) {
      this.signature = 13369376;
      this.payload = payload;
      this.primaryRect = primaryRect;
      this.secondaryRect = secondaryRect;
   }

   /**
    * From offset, the signature is at 0, primaryRect at 4 and secondaryRect at 12, each rectangle
    * as height, width, y, x, and the payload at 20. The short casts keep only the low 16 bits of
    * each coordinate.
    */
   @Override
   public int readFrom(byte[] buffer, int offset) {
      ByteCodec2.writeInt32(buffer, offset, this.signature);
      short value = (short)this.primaryRect.height;
      ByteCodec2.writeInt16(buffer, offset + 4, value);
      value = (short)this.primaryRect.width;
      ByteCodec2.writeInt16(buffer, offset + 6, value);
      value = (short)this.primaryRect.y;
      ByteCodec2.writeInt16(buffer, offset + 8, value);
      value = (short)this.primaryRect.x;
      ByteCodec2.writeInt16(buffer, offset + 10, value);
      value = (short)this.secondaryRect.height;
      ByteCodec2.writeInt16(buffer, offset + 12, value);
      value = (short)this.secondaryRect.width;
      ByteCodec2.writeInt16(buffer, offset + 14, value);
      value = (short)this.secondaryRect.y;
      ByteCodec2.writeInt16(buffer, offset + 16, value);
      value = (short)this.secondaryRect.x;
      ByteCodec2.writeInt16(buffer, offset + 18, value);
      return this.payload.copyDataInto(buffer, offset + 20);
   }

   @Override
   public int getPosition() {
      return 2881;
   }

   @Override
   public void write(byte[] buffer, int offset, int end) throws PdfException9, IOException {
      this.signature = ByteCodec2.readInt32(buffer, offset);
      int primaryOffset = offset + 4;
      // a record without a bitmap (22 bytes) holds a reserved field before the destination
      int secondaryOffset = primaryOffset + (end - offset > 22 ? 8 : 10);
      // rectangle coordinates are stored in reverse order
      this.primaryRect = new IntRect(ByteCodec2.readInt16(buffer, primaryOffset + 6), ByteCodec2.readInt16(buffer, primaryOffset + 4), ByteCodec2.readInt16(buffer, primaryOffset + 2), ByteCodec2.readInt16(buffer, primaryOffset));
      // For a 22-byte record, the second rectangle starts 14 bytes in and the payload is empty.
      // For a 60-byte record, it starts at 12 and the payload gets the remaining 40 bytes.
      int payloadOffset = secondaryOffset + 8;
      this.secondaryRect = new IntRect(ByteCodec2.readInt16(buffer, secondaryOffset + 6), ByteCodec2.readInt16(buffer, secondaryOffset + 4), ByteCodec2.readInt16(buffer, secondaryOffset + 2), ByteCodec2.readInt16(buffer, secondaryOffset));
      this.payload = new BmpImage2();
      this.payload.setFromBytes(buffer, payloadOffset, end - payloadOffset, false);
   }

   @Override
   public void process(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
      IntRect d = this.secondaryRect;
      // Without a decoded image, the destination gets a non-negative size: x 100 with width -40
      // becomes x 60 with width 40. With an image, the destination is passed unchanged.
      IntRect destination = this.payload.image != null ? d : new IntRect(d.width < 0 ? d.x + d.width : d.x, d.height < 0 ? d.y + d.height : d.y, Math.abs(d.width), Math.abs(d.height));
      processor.drawOperator(this.signature, RasterImage.fromBuffer(this.payload.image), destination, this.primaryRect);
      super.process(processor, context, index);
   }

   /**
    * Adds the 20 fixed bytes that readFrom writes before the payload.
    */
   @Override
   public int getBodyLength() {
      return this.payload.getDataSize() + 20;
   }
}
