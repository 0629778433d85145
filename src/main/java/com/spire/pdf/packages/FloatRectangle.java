/*
 * Keeps a rectangle as four public float fields and exposes them through ClipBounds as doubles.
 * Setters that take doubles narrow the values to float. Intersection and union return a DoubleRect
 * when the other operand is one, so the wider type is kept. The class also gives whole-number
 * bounds and point outcodes, and can grow to include a point.
 */
package com.spire.pdf.packages;

public class FloatRectangle extends ClipBounds {

   public float originX;
   public float originY;
   public float width;
   public float height;

   public FloatRectangle(float x, float y, float width, float height) {
      this.setBounds(x, y, width, height);
   }

   public FloatRectangle() {
   }

   @Override
   public double getX() {
      return (double)this.originX;
   }

   @Override
   public double getY() {
      return (double)this.originY;
   }

   @Override
   public double getWidth() {
      return (double)this.width;
   }

   @Override
   public double getHeight() {
      return (double)this.height;
   }

   /** The smallest whole-number rectangle that holds this one. */
   public IntRect getBounds() {
      // Floors the origin and takes the ceiling of the far edge: x 1.5 with width 2.2 gives left 1
      // and right ceil(3.7) = 4, so the width is 3.
      int left = (int) Math.floor(this.getX());
      int top = (int) Math.floor(this.getY());
      int right = (int) Math.ceil(this.getX() + this.getWidth());
      int bottom = (int) Math.ceil(this.getY() + this.getHeight());
      return new IntRect(left, top, right - left, bottom - top);
   }

   @Override
   public boolean isEmpty() {
      // A zero or negative width or height counts as empty, but NaN does not, because the
      // comparisons are false for it.
      return (double)this.width <= 0.0D || (double)this.height <= 0.0D;
   }

   @Override
   public void setRect(double x, double y, double width, double height) {
      this.originX = (float)x;
      this.originY = (float)y;
      this.width = (float)width;
      this.height = (float)height;
   }

   @Override
   public void setFrom(ClipBounds other) {
      this.originX = (float)other.getX();
      this.originY = (float)other.getY();
      this.width = (float)other.getWidth();
      this.height = (float)other.getHeight();
   }

   public void setBounds(float x, float y, float width, float height) {
      this.originX = x;
      this.originY = y;
      this.width = width;
      this.height = height;
   }

   @Override
   public ClipBounds intersectWith(ClipBounds other) {
      Object result;
      if(other instanceof DoubleRect) {
         result = new DoubleRect();
      } else {
         result = new FloatRectangle();
      }

      ClipBounds.intersect(this, other, (ClipBounds)result);
      return (ClipBounds)result;
   }

   @Override
   public ClipBounds unionWith(ClipBounds other) {
      Object result;
      if(other instanceof DoubleRect) {
         result = new DoubleRect();
      } else {
         result = new FloatRectangle();
      }

      ClipBounds.union(this, other, (ClipBounds)result);
      return (ClipBounds)result;
   }

   @Override
   public ClipBounds copy() {
      // Returns a new, independent FloatRectangle with the same four values.
      return new FloatRectangle(this.originX, this.originY, this.width, this.height);
   }

   @Override
   public String toString() {
      return (new StringBuilder()).insert(0, this.getClass().getName()).append(StreamAdapter.decodeString("")).append(this.originX).append(StreamException.decodeString("")).append(this.originY).append(StreamAdapter.decodeString("")).append(this.width).append(StreamException.decodeString("")).append(this.height).append("").toString();
   }

   @Override
   public int computeOutcode(double x, double y) {
      byte inside = 0;
      int code;
      // Bit 1 means x below originX and 4 means x past originX + width. Bit 2 means y below
      // originY and 8 means y past originY + height. A point exactly on an edge counts as inside.
      // A zero or negative width sets 1 and 4 together (5), and a zero or negative height sets 2
      // and 8 (10). With origin 0 and width 10, x = -1 gives 1.
      if((double)this.width <= 0.0D) {
         code = inside | 5;
      } else if(x < (double)this.originX) {
         code = inside | 1;
      } else if(x > this.originX + (double)this.width) {
         code = inside | 4;
      } else {
         code = inside;
      }

      if((double)this.height <= 0.0D) {
         code |= 10;
      } else if(y < (double)this.originY) {
         code |= 2;
      } else if(y > this.originY + (double)this.height) {
         code |= 8;
      }

      return code;
   }

   /** Grows the rectangle just enough to hold the point. */
   public void include(float x, float y) {
      // Rectangle (0, 0, 2, 2) with point (5, -1) becomes (0, -1, 5, 3). A default-constructed
      // rectangle starts at (0, 0, 0, 0), so the point (0, 0) always stays inside it.
      float left = Math.min(this.originX, x);
      float top = Math.min(this.originY, y);
      float right = Math.max(this.originX + this.width, x);
      float bottom = Math.max(this.originY + this.height, y);
      setBounds(left, top, right - left, bottom - top);
   }

   public void includePoint(float x, float y) {
      include(x, y);
   }
}
