/*
 * Keeps a rectangle as origin and size in four public double fields behind the ClipBounds methods:
 * the getters read the fields, setRect and setFrom overwrite all four together, and intersectWith,
 * unionWith and copy each build a new DoubleRect for their answer.
 */
package com.spire.pdf.packages;

/** A rectangle with double coordinates: the double-precision twin of {@link FloatRectangle}. */
public class DoubleRect extends ClipBounds {

   public double originX;
   public double originY;
   public double width;
   public double height;

   public DoubleRect(double x, double y, double width, double height) {
      this.setRect(x, y, width, height);
   }

   public DoubleRect() {
   }

   @Override
   public double getX() {
      return this.originX;
   }

   @Override
   public double getY() {
      return this.originY;
   }

   @Override
   public double getWidth() {
      return this.width;
   }

   @Override
   public double getHeight() {
      return this.height;
   }

   /**
    * A negative size is not normalised, so width -3 makes the rectangle empty rather than one
    * reaching to the left of its origin.
    */
   @Override
   public boolean isEmpty() {
      return this.width <= 0.0D || this.height <= 0.0D;
   }

   @Override
   public void setRect(double x, double y, double width, double height) {
      this.originX = x;
      this.originY = y;
      this.width = width;
      this.height = height;
   }

   @Override
   public void setFrom(ClipBounds other) {
      this.setRect(other.getX(), other.getY(), other.getWidth(), other.getHeight());
   }

   @Override
   public ClipBounds intersectWith(ClipBounds other) {
      ClipBounds result = new DoubleRect();
      ClipBounds.intersect(this, other, result);
      return result;
   }

   @Override
   public ClipBounds unionWith(ClipBounds other) {
      ClipBounds result = new DoubleRect();
      ClipBounds.union(this, other, result);
      return result;
   }

   @Override
   public ClipBounds copy() {
      return new DoubleRect(this.originX, this.originY, this.width, this.height);
   }

   /**
    * Each flag marks a side of the rectangle the point lies beyond; edges count as inside, and a
    * non-positive width or height sets both flags of that axis so no point is inside. Example: for
    * (0, 0, 10, 5), the point (10, 6) gets no horizontal flag because 10 is not past 10, and gets
    * OUT_BOTTOM because 6 > 5.
    */
   @Override
   public int computeOutcode(double x, double y) {
      int code;
      if (this.width <= 0.0D) {
         code = OUT_LEFT | OUT_RIGHT;
      } else if (x < this.originX) {
         code = OUT_LEFT;
      } else if (x > this.originX + this.width) {
         code = OUT_RIGHT;
      } else {
         code = 0;
      }

      if (this.height <= 0.0D) {
         code |= OUT_TOP | OUT_BOTTOM;
      } else if (y < this.originY) {
         code |= OUT_TOP;
      } else if (y > this.originY + this.height) {
         code |= OUT_BOTTOM;
      }

      return code;
   }
}
