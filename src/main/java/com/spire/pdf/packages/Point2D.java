/*
 * Mutable point of two doubles that can be moved by an offset, transformed by a matrix, and carry
 * optional hints.
 */
package com.spire.pdf.packages;

import com.spire.pdf.general.paper.font.rendering.hinting.HintCollection;

public class Point2D implements FontRenderer {
   private double x;
   private double y;
   private HintCollection hints;

   public Point2D(double x, double y) {
      this.x = x;
      this.y = y;
   }

   /**
    * Copies only the coordinates and does not carry the hints over; deepClone does the same.
    */
   public FontRenderer copy() {
      return new Point2D(this.x, this.y);
   }

   /**
    * Adds to the current coordinates rather than replacing them: (1, 2) moved by (3, 4) becomes
    * (4, 6).
    */
   public void setLocation(double dx, double dy) {
      this.x += dx;
      this.y += dy;
   }

   public double getX() {
      return this.x;
   }

   public void setTextStyle(AffineMatrix7 matrix) {
      // One-element arrays act as out parameters for the transformed coordinates; both original
      // values are read before either field is written.
      double[] newX = new double[]{this.x};
      double[] newY = new double[]{this.y};
      matrix.transformPoint(this.x, this.y, newX, newY);
      this.x = newX[0];
      this.y = newY[0];
   }

   public double getY() {
      return this.y;
   }

   public Object deepClone() {
      return new Point2D(this.x, this.y);
   }

   public HintCollection getHints() {
      return this.hints;
   }

   public void setY(double y) {
      this.y = y;
   }

   public void setHints(HintCollection hints) {
      this.hints = hints;
   }

   public void setX(double x) {
      this.x = x;
   }
}
