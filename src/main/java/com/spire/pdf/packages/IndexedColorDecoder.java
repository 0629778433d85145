/*
 * Turns a row of pixels into packed ints with alpha in the top byte. Each pixel is read in wide
 * form when bits per pixel exceed 32 and in normal form otherwise. It then gets full alpha unless
 * it equals the metadata's transparent colour.
 */
package com.spire.pdf.packages;

public class IndexedColorDecoder extends BaseWordReader {
   private int transparentColor = 0;
   private boolean hasTransparency;
   private boolean wideIndex;

   public IndexedColorDecoder(ReaderContext readercontext, Image image) {
      super(readercontext, image);
      this.hasTransparency = readercontext.getMetadata().getTransparency() != null;
      if (this.hasTransparency) {
         int[] attr = readercontext.getMetadata().getTransparency().getIntTriple();
         // The first value goes into bits 16-23, the second into bits 8-15 and the third into bits
         // 0-7. So (255, 0, 0) becomes 0xFF0000, which is compared with pixels before alpha is
         // added.
         this.transparentColor = attr[0] << 16 | attr[1] << 8 | attr[2];
      }

      this.wideIndex = readercontext.imageInfo.bitsPerPixel > 32;
   }

   @Override
   public void convertRow(RowIterator row, int[] colorArray) {
      for(int i = 0; i < colorArray.length; ++i) {
         if (this.wideIndex) {
            colorArray[i] = WordDecoder.readWidePixel(row, i);
         } else {
            colorArray[i] = WordDecoder.readPixel(row, i);
         }

         // everything except the transparent color gets a fully opaque alpha
         if (!this.hasTransparency || colorArray[i] != this.transparentColor) {
            // -16777216 is 0xFF000000, so only the top byte is set. A transparent pixel keeps
            // alpha 0.
            colorArray[i] |= -16777216;
         }
      }

   }
}
