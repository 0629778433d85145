/*
 * Reassembles a seven-pass interlaced image. Each pass's rows are cut from the input in turn and
 * run through PngPredictor, then converted by SampleDepthConverter when the flags value is not 8.
 * The results are scattered into a full-image buffer, which is handed to the wrapped ColorSpace2.
 * The static shift and offset helpers give each pass's row and column spacing as powers of two and
 * its starting position.
 */
package com.spire.pdf.packages;

public class Adam7Deinterlacer implements ColorSpace2 {
   private final ColorSpace2 delegate;
   private final ImageParams parameters;

   public Adam7Deinterlacer(ColorSpace2 delegate, ImageParams parameters) {
      this.delegate = delegate;
      this.parameters = parameters;
   }

   /**
    * Exponent of the row spacing: 3 for passes 0 to 2, then (8 - pass) >> 1, giving 3,3,3,2,2,1,1
    * for passes 0 to 6.
    */
   public static int passXShift(int pass) {
      return pass > 2 ? 8 - pass >> 1 : 3;
   }

   /**
    * Starting row of the pass, masked to 0..7; passes 0 to 6 give 0,0,4,0,2,0,1.
    */
   public static int passXOffset(int pass) {
      return (~pass & 1) << 3 - (pass >> 1) & 7;
   }

   private int toImageX(int value, int pass) {
      return (value << passXShift(pass)) + passXOffset(pass);
   }

   /**
    * Counts the positions in [0, size) that equal the offset modulo the spacing; for size 10 and
    * pass 2, (8 - 1 - 4 + 10) >> 3 = 1, which is just row 4.
    */
   public static int passWidth(int size, int pass) {
      return (1 << passXShift(pass)) - 1 - passXOffset(pass) + size >> passXShift(pass);
   }

   public static int passHeight(int size, int pass) {
      return (1 << passYShift(pass)) - 1 - passYOffset(pass) + size >> passYShift(pass);
   }

   private int toImageY(int value, int pass) {
      return (value << passYShift(pass)) + passYOffset(pass);
   }

   /**
    * Starting column of the pass; passes 0 to 6 give 0,4,0,2,0,1,0.
    */
   public static int passYOffset(int pass) {
      return (pass & 1) << 3 - (pass + 1 >> 1) & 7;
   }

   /**
    * Exponent of the column spacing; passes 0 to 6 give 3,3,2,2,1,1,0.
    */
   public static int passYShift(int pass) {
      return pass > 1 ? 7 - pass >> 1 : 3;
   }

   @Override
   public void unsupportedWrite(Rectangle bounds, byte[] data, IntPoint4 from, IntPoint4 to, ColorPair colors) {
      throw new NotImplementedException();
   }

   @Override
   public void deinterlace(Rectangle bounds, byte[] data, IntPoint4 from, IntPoint4 to) {
      // The output spans the whole image at pixelSize bytes per pixel, but only pixels inside
      // bounds are written into it.
      byte[] output = ByteArrays.allocate(this.parameters.getComponentCount() * TypeUtil.toInt32(this.parameters.getLength(), 10) * TypeUtil.toInt32(this.parameters.getOffset(), 10));
      int inputOffset = 0;

      // seven interlace passes
      for(byte pass = 0; (pass & 255) < 7; ++pass) {
         // Row counts come from the getOffset value and column counts from getLength; a pass with
         // no rows or no columns consumes no input.
         int passRows = passWidth((int)(this.parameters.getOffset() & 4294967295L), pass & 255);
         int passColumns = passHeight((int)(this.parameters.getLength() & 4294967295L), pass & 255);
         if (passRows != 0 && passColumns != 0) {
            // Each pass takes computeSize(passColumns) + 1 bytes per row, so the passes must lie
            // back to back in pass order, with inputOffset carrying the position forward.
            byte[] passData = ByteArrays.allocate((this.parameters.computeSize(passColumns) + 1) * passRows);
            System.arraycopy(data, inputOffset, passData, 0, passData.length);
            inputOffset += passData.length;
            byte[] unfiltered = new PngPredictor(this.parameters.computeSize(passColumns), this.parameters.getFlags() & 255, this.parameters.getComponentCount()).decode(passData);
            byte[] samples = (this.parameters.getFlags() & 255) != 8 ? SampleDepthConverter.create(this.parameters.getFlags() & 255, passColumns, passRows, (this.parameters.getWidth() == 3 ? true : false)).convert(unfiltered) : unfiltered;
            int pixelSize = this.parameters.getComponentCount();
            int row = 0;
            int rowOffset = 0;

            for(int rowIndex = 0; row < passRows; ++rowIndex) {
               // For pass 2, rowIndex 1 maps to image row (1 << 3) + 4 = 12, and columnIndex 1
               // maps to column (1 << 2) + 0 = 4.
               int imageRow = this.toImageX(rowIndex, pass & 255);
               int column = 0;

               for(int columnIndex = 0; column < passColumns; ++columnIndex) {
                  int imageColumn = this.toImageY(columnIndex, pass & 255);
                  if (bounds.contains(imageColumn, imageRow)) {
                     // The destination index is relative to the bounds origin and uses the bounds
                     // width as its stride.
                     System.arraycopy(samples, columnIndex * pixelSize + rowOffset, output, (imageColumn - bounds.getLeft() + (imageRow - bounds.getTop()) * bounds.getWidth()) * pixelSize, pixelSize);
                  }

                  ++column;
               }

               ++row;
               rowOffset += passColumns * pixelSize;
            }
         }
      }

      this.delegate.deinterlace(bounds.Clone(), output, from.Clone(), to.Clone());
   }
}
