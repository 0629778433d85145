/*
 * Records the target, pen, points and line width of a curve draw, then on execute passes them to
 * drawCurve on the delegate that LockedPdfGraphics.getDelegate gives for the target. The points
 * array is kept by reference, so changes to it before execute change what is drawn.
 */
package com.spire.pdf.packages;

public class DeferredDrawCommand2 implements Action {
   public final LockedPdfGraphics target;
   public final StrokePen style;
   public final Point4[] points;
   public final float lineWidth;

   public DeferredDrawCommand2(LockedPdfGraphics target, StrokePen style, Point4[] points, float lineWidth) {
      this.target = target;
      this.style = style;
      this.points = points;
      this.lineWidth = lineWidth;
   }

   @Override
   public void execute() {
      LockedPdfGraphics.getDelegate(target).drawCurve(this.style, this.points, this.lineWidth);
   }
}
