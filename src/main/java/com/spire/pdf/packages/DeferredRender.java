/*
 * Stores the arguments of a closed-curve draw so it can run later as an Action. run gets the
 * target's delegate through LockedPdfGraphics.getDelegate and replays drawClosedCurve with the
 * stored pen, points, size and mode.
 */
package com.spire.pdf.packages;

public class DeferredRender
  implements Action
{
  public final LockedPdfGraphics target;
  public final StrokePen state;
  public final Point4[] glyphs;
  public final float size;
  public final int mode;
  
  public DeferredRender(LockedPdfGraphics target, StrokePen state, Point4[] glyphs, float size, int mode)
  {
    this.target = target;
    this.state = state;
    this.glyphs = glyphs;
    this.size = size;
    this.mode = mode;
  }
  
  @Override
  public void run()
  {
    LockedPdfGraphics.getDelegate(target).drawClosedCurve(state, glyphs, size, mode);
  }
}
