/*
 * An immutable point with three double coordinates. toString writes x, y and z in that order,
 * surrounded and separated by decoded text pieces.
 */
package com.spire.pdf.packages;

public final class Point3D2 {
   public final double xValue;
   public final double yValue;
   public final double zValue;

   public Point3D2(double x, double y, double z) {
      this.xValue = x;
      this.yValue = y;
      this.zValue = z;
   }

   @Override
   public String toString() {
      return new StringBuilder().insert(0, TextCodec.decode("")).append(this.xValue).append(StringCipher.decode(""))
            .append(this.yValue).append(TextCodec.decode("")).append(this.zValue).append(StringCipher.decode("")).toString();
   }
}
