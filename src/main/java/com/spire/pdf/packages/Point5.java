/*
 * A mutable pair of int coordinates that can be copied from another point. toString puts x and y,
 * separated by a comma, between two decoded text pieces.
 */
package com.spire.pdf.packages;

public class Point5 {
   public int x;
   public int y;

   public Point5() {
   }

   public Point5(int x, int y) {
      this.x = x;
      this.y = y;
   }

   public Point5(Point5 other) {
      // A null other throws NullPointerException here.
      this.x = other.x;
      this.y = other.y;
   }

   @Override
   public String toString() {
      return ModeUtil2.decodeString("") + this.x + "," + this.y + TypeConverter.decryptString("");
   }
}
