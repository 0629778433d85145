/*
 * Reads one GIF image descriptor and its image data from the stream and returns them as a Bitmap3.
 * resolve checks the 0x2C separator, reads position, size and the packed-field byte, and loads a
 * local color table when one is flagged. It then skips the data sub-blocks and passes their start
 * position to an LzwStream, which goes into the bitmap. supports tests the next byte for the same
 * separator.
 */
package com.spire.pdf.packages;

public class GifImageReader extends AbstractFilterRule {
   @Override
   public ImageItem resolve(ExifSerializer stream, ColorPalette globalPalette) {
      byte[] header = BufferCodec.readFixedBytes(stream, 10);
      // 44 is 0x2C, the GIF image separator; any other first byte stops parsing with
      // PdfLayoutException.
      if(TypeUtil.toInt(Byte.valueOf(header[0]), 6) != 44) {
         String text = ArgumentMessages2.decodeString("");
         throw new PdfLayoutException(text);
      } else {
         int leftPos = BigEndianReader.bytesToUnsignedShort(header, 1);
         int topPos = BigEndianReader.bytesToUnsignedShort(header, 3);
         int width = BigEndianReader.bytesToUnsignedShort(header, 5);
         int height = BigEndianReader.bytesToUnsignedShort(header, 7);
         byte packedFields = header[9];
         ColorPalette localPalette;
         // Bit 0x80 of the packed byte flags a local color table of 2 << (packed & 7) entries; for
         // example, low bits of 7 give 256 entries.
         if((TypeUtil.toInt(Byte.valueOf(packedFields), 6) & 128) != 0) {
            localPalette = BufferCodec.readInts(stream, 2 << (TypeUtil.toInt(packedFields, 6) & 7));
         } else {
            localPalette = null;
         }

         byte lzwMinimumCodeSize = TypeUtil.toByte(stream.read(), 9);
         long streamLength = stream.getSize();
         long dataStart = stream.getPosition();
         // Starting at 1 makes the loop run at least once; a block of size zero ends it.
         byte blockSize = 1;
         long offset = dataStart;

         // skip the image data sub-blocks up to the terminating empty block or the end of the stream
         while(TypeUtil.toInt(Byte.valueOf(blockSize), 6) != 0) {
            int next = stream.read();
            if(next < 0) {
               break;
            }

            long blockStart = offset + 1L;
            blockSize = TypeUtil.toByte(next, 9);
            // This is how many bytes of the block actually remain in the stream. For example,
            // blockStart 90, size 20 and stream length 100 give 10, so the loop skips those 10
            // bytes and stops.
            long available = PdfMath.minLong(TypeUtil.toLong(blockSize, 6) + blockStart, streamLength) - blockStart;
            if(TypeUtil.toInt(Byte.valueOf(blockSize), 6) != available) {
               stream.seek(available, 1);
               break;
            }

            stream.seek(TypeUtil.toLong(blockSize, 6), 1);
            offset = blockStart + TypeUtil.toLong(blockSize, 6);
         }

         // Bit 0x40 of the packed byte is the GIF interlace flag.
         boolean interlaced = (TypeUtil.toInt(Byte.valueOf(packedFields), 6) & 64) != 0;
         int[] tableInts = Bitmap3.selectPalette(localPalette, globalPalette).getEntries();
         CodePointArray codeTable = new CodePointArray(tableInts);
         int codeSize = TypeUtil.toInt(lzwMinimumCodeSize, 6);

         // dataStart is the position just after the code-size byte; it is needed because the loop
         // above has already moved the stream past the image data.
         LzwStream lzwStream = new LzwStream(stream, dataStart, interlaced, codeTable,
                 width, height, codeSize);

         boolean useLocalPalette = (TypeUtil.toInt(packedFields, 6) & 32) > 0;
         boolean palNativeBigendian = (TypeUtil.toInt(packedFields, 6) & 64) > 0;
         Bitmap3 nativeImage =
                 new Bitmap3(lzwStream, leftPos, topPos, width, height,
                         localPalette, useLocalPalette, palNativeBigendian,
                         lzwMinimumCodeSize);

         nativeImage.initialize(stream);
         return nativeImage;
      }
   }

   @Override
   public boolean supports(ExifSerializer stream) {
      if(stream == null) {
         throw new NullValueException(StringDecoderC2.decodeString(""));
      } else {
         // Reads, and so consumes, one byte, and returns true only when that byte is 0x2C.
         return stream.read() == 44;
      }
   }
}
