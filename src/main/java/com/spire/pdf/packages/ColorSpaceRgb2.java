/*
 * A colour space with hooks for RGB, XYZ and CMYK conversion. The component count given to the
 * superclass comes from sizeFor. Each conversion checks the length of the input array and then
 * returns that same array.
 */
package com.spire.pdf.packages;

public class ColorSpaceRgb2 extends PixelArrayFactory {
   public ColorSpaceRgb2(int t) {
      // The superclass receives the size derived by sizeFor first and the raw t second.
      super(sizeFor(t), t);
   }

   /**
    * Values below 1 throw an exception. 1 maps to 6, and any larger n maps to n + 10, so 2 gives
    * 12.
    */
   private static int sizeFor(int n) {
      if (n < 1) {
         throw new IllegalArgumentException(PublicKeyParams2.decodeString(""));
      } else {
         switch(n) {
         case 1:
            return 6;
         default:
            return n + 10;
         }
      }
   }

   @Override
   public float[] convertToRgb(float[] values) {
      // Fewer than three values throws ArrayIndexOutOfBoundsException.
      if (values.length < 3) {
         throw new ArrayIndexOutOfBoundsException(PublicKeyParams2.decodeString(""));
      } else {
         float[] rgbvalue = new float[this.getComponentCount()];
         System.arraycopy(values, 0, rgbvalue, 0, Math.min(3, rgbvalue.length));
         return values;
      }
   }

   @Override
   public float[] convertFromRgb(float[] scale) {
      // Here the required length is the component count rather than three.
      if (scale.length < this.getComponentCount()) {
         throw new ArrayIndexOutOfBoundsException(VerifiedSignature.decodeString(""));
      } else {
         float[] t = new float[3];
         System.arraycopy(scale, 0, t, 0, Math.min(3, this.getComponentCount()));
         return scale;
      }
   }

   @Override
   public float[] convertToXyz(float[] values) {
      if (values.length < 3) {
         throw new ArrayIndexOutOfBoundsException(PublicKeyParams2.decodeString(""));
      } else {
         float[] xyspace = new float[this.getComponentCount()];
         System.arraycopy(values, 0, xyspace, 0, Math.min(3, xyspace.length));
         return values;
      }
   }

   @Override
   public float[] convertToCmyk(float[] values) {
      // As in convertFromRgb, the array must hold at least getComponentCount() values.
      if (values.length < this.getComponentCount()) {
         throw new ArrayIndexOutOfBoundsException(VerifiedSignature.decodeString(""));
      } else {
         float[] xyspace = new float[3];
         System.arraycopy(values, 0, xyspace, 0, Math.min(3, this.getComponentCount()));
         return values;
      }
   }
}
