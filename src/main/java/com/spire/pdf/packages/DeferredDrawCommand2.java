package com.spire.pdf.packages;

public class DeferredDrawCommand2 implements Action {
   public final ActionContext2 target;
   public final StrokeStyle style;
   public final Point4[] points;
   public final float lineWidth;

   public DeferredDrawCommand2(ActionContext2 target, StrokeStyle style, Point4[] points, float lineWidth) {
      this.target = target;
      this.style = style;
      this.points = points;
      this.lineWidth = lineWidth;
   }

   @Override
   public void execute() {
      ActionContext2.getDelegate(target).drawTextScaled(this.style, this.points, this.lineWidth);
   }
}
