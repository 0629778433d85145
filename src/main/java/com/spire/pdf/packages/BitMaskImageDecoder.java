/*
 * Decodes bitmap pixels whose color channels are given by bit masks into opaque ARGB ints. The
 * constructor reads the red, green and blue masks from the header and turns each into a shift with
 * getShift. readSample then reads one pixel at the color space's bit depth, masks out each channel
 * and shifts it into 8 bits, and advanceRow skips row padding. byteIndex counts the bytes consumed
 * and is shared by both methods.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class BitMaskImageDecoder extends RowReader {
   private int byteIndex = 0;
   private final int redMask;
   private final int greenMask;
   private final int blueMask;
   private final int redShift;
   private final int greenShift;
   private final int blueShift;

   public BitMaskImageDecoder(ImageCodecParams algorithm, byte[] header, byte[] data) throws CodecException, IOException {
      super(algorithm, header, data);
      ByteArrayInputStream stream = new ByteArrayInputStream(header);
      // The three masks are read from the same header stream in the order red, green, blue, so the
      // header must hold them in that order.
      this.redMask = this.buffer.readInt32(SelectionNotifier.decodeString(""), stream, JpegBlockDecoder.decodeString(""));
      this.greenMask = this.buffer.readInt32(SelectionNotifier.decodeString(""), stream, JpegBlockDecoder.decodeString(""));
      this.blueMask = this.buffer.readInt32(SelectionNotifier.decodeString(""), stream, JpegBlockDecoder.decodeString(""));
      this.redShift = this.getShift(this.redMask);
      this.greenShift = this.getShift(this.greenMask);
      this.blueShift = this.getShift(this.blueMask);
   }

   // Shift that moves the mask's bits into the top of an 8-bit channel; negative means shift left
   private int getShift(int mask) {
      int ones = 0;
      int byteBits = 8;
      // A zero mask returns 8; the masked bits are then always 0, so that channel comes out 0
      // whatever the shift.
      if(mask == 0) {
         return byteBits;
      } else {
         int zeros;
         // The & 2147483647 clears the sign bit after each shift, so a mask with bit 31 set cannot
         // keep feeding ones into the loops.
         for(zeros = 0; (mask & 1) == 0; mask = mask >> 1 & 2147483647) {
            ++zeros;
         }

         while((mask & 1) == 1) {
            ++ones;
            mask = mask >> 1 & 2147483647;
         }

         // Example: a 16-bit red mask 0xF800 has 11 trailing zeros and 5 ones, giving 11 - (8 - 5)
         // = 8, which moves its five bits to bits 3 to 7. A mask of 0x1F gives 0 - 3 = -3.
         return zeros - (byteBits - ones);
      }
   }

   @Override
   public void advanceRow() throws CodecException, IOException {
      // Rows are padded to a multiple of 4 bytes, and each padding read advances byteIndex by one;
      // a row that used 9 bytes therefore skips 3 more.
      while(this.byteIndex % 4 != 0) {
         this.buffer.readPadding(JpegBlockDecoder.decodeString(""), this.input, SelectionNotifier.decodeString(""));
         ++this.byteIndex;
      }

   }

   @Override
   public int readSample() throws CodecException, IOException {
      int sample;
      // The 8-bit case takes its byte from rawData at byteIndex rather than reading it from input.
      if(this.colorSpace.bitDepth == 8) {
         sample = this.rawData[this.byteIndex + 0] & 255;
         ++this.byteIndex;
      } else if(this.colorSpace.bitDepth == 24) {
         sample = this.buffer.readInt24(SelectionNotifier.decodeString(""), this.input, JpegBlockDecoder.decodeString(""));
         this.byteIndex += 3;
      } else if(this.colorSpace.bitDepth == 32) {
         sample = this.buffer.readInt32(SelectionNotifier.decodeString(""), this.input, JpegBlockDecoder.decodeString(""));
         this.byteIndex += 4;
      } else {
         if(this.colorSpace.bitDepth != 16) {
            // Any depth other than 8, 16, 24 or 32 is rejected, with the depth appended to the
            // message.
            throw new CodecException(SelectionNotifier.decodeString("") + this.colorSpace.bitDepth);
         }

         sample = this.buffer.readInt16(SelectionNotifier.decodeString(""), this.input, JpegBlockDecoder.decodeString(""));
         this.byteIndex += 2;
      }

      int redBits = this.redMask & sample;
      int greenBits = this.greenMask & sample;
      int blueBits = this.blueMask & sample;
      int red;
      int green;
      int blue;
      if(this.redShift >= 0) {
         red = redBits >> this.redShift;
      } else {
         red = redBits << -this.redShift;
      }

      if(this.greenShift >= 0) {
         green = greenBits >> this.greenShift;
      } else {
         green = greenBits << -this.greenShift;
      }

      if(this.blueShift >= 0) {
         blue = blueBits >> this.blueShift;
      } else {
         blue = blueBits << -this.blueShift;
      }

      // -16777216 is 0xFF000000, so alpha is always fully opaque; red, green and blue fill bits
      // 16-23, 8-15 and 0-7.
      return -16777216 | red << 16 | green << 8 | blue << 0;
   }
}
