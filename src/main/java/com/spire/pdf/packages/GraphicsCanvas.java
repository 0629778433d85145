package com.spire.pdf.packages;

public interface GraphicsCanvas {
   NumericSink getPaint(AffineMatrix3 matrix);

   ClipBounds getClipPath();

   NumericSink getPaintWithAlpha(AffineMatrix3 matrix, double alpha);

   boolean containsPoint(double x, double y);

   boolean isPathVisible(ClipBounds bounds);

   boolean intersectsRect(double x, double y, double width, double height);

   boolean isClipped(ClipBounds bounds);

   boolean containsShape(Point point);

   boolean containsRect(double x, double y, double width, double height);

   /** The outline of the shape, transformed by {@code matrix} where one is given. */
   default NumericSink getPathIterator(AffineMatrix3 matrix) {
      return getPaint(matrix);
   }
   /** The integer rectangle that holds the shape: its bounds rounded outwards. */
   default IntRect getTransform() {
      return getClipPath().getTransform();
   }
}
