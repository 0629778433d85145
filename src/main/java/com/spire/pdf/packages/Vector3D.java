/*
 * Immutable triple of doubles; toString interleaves the three values with separator texts from
 * BlockCipherBuffer.unscramble and PdfObjectReader3.decodeString.
 */
package com.spire.pdf.packages;

public final class Vector3D
{
   public final double x, y, z;

   public Vector3D(double pX, double pY, double pZ)
   {
      x = pX;
      y = pY;
      z = pZ;
   }

   @Override
   public String toString()
   {
      return new StringBuilder()
         .append(BlockCipherBuffer.unscramble(""))
         .append(x)
         .append(PdfObjectReader3.decodeString(""))
         .append(y)
         .append(BlockCipherBuffer.unscramble(""))
         .append(z)
         .append(PdfObjectReader3.decodeString(""))
         .toString();
   }
}
