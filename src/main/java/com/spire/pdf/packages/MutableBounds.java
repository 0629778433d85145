/*
 * Holds a rounded rectangle as six public double fields, with the arc width stored in depth and
 * the arc height in spacing. The getters read these fields directly. setRoundRect and copyFrom
 * overwrite all six. getClipPath builds a DoubleRect from position and size only, dropping the
 * arcs.
 */
package com.spire.pdf.packages;

public class MutableBounds extends RoundedRectangleShape
{
   public double x;

   public double y;

   public double width;

   public double height;

   public double depth;

   public double spacing;

   /**
    * All fields start at zero, so a default instance reports isEmpty as true.
    */
   public MutableBounds()
   {
   }

   public MutableBounds(double x, double y, double w, double h, double arcw, double arch)
   {
      this.setRoundRect(x, y, w, h, arcw, arch);
   }

   @Override
   public double getHeight()
   {
      return this.height;
   }

   @Override
   public ClipBounds getClipPath()
   {
      return new DoubleRect(this.x, this.y, this.width, this.height);
   }

   @Override
   public double getX()
   {
      return this.x;
   }

   @Override
   public double getWidth()
   {
      return this.width;
   }

   @Override
   public double getArcWidth()
   {
      return this.depth;
   }

   @Override
   public void copyFrom(RoundedRectangleShape other)
   {
      // Reads through the other shape's getters, so any RoundedRectangleShape source works,
      // including one that stores its arcs differently.
      this.x = other.getX();
      this.y = other.getY();
      this.width = other.getWidth();
      this.height = other.getHeight();
      this.depth = other.getArcWidth();
      this.spacing = other.getArcHeight();
   }

   @Override
   public double getY()
   {
      return this.y;
   }

   @Override
   public double getArcHeight()
   {
      return this.spacing;
   }

   @Override
   public boolean isEmpty()
   {
      // A zero or negative width or height counts as empty. For example, width 10 with height 0 is
      // empty.
      return this.width <= 0.0 || this.height <= 0.0;
   }

   @Override
   public void setRoundRect(double x, double y, double w, double h, double arcw, double arch)
   {
      this.x = x;
      this.y = y;
      this.width = w;
      this.height = h;
      this.depth = arcw;
      this.spacing = arch;
   }
}
