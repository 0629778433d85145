/*
 * Action that holds a locked graphics object, a pen and two points, and on invoke draws a line
 * with them on the delegate of that graphics object, so the drawing happens only when the action
 * runs.
 */
package com.spire.pdf.packages;

public class DeferredCallback2
  implements Action
{
  public final LockedPdfGraphics  source;

  public final StrokePen     outer;

  public final IntPoint3                     location;

  public final IntPoint3                     size;

  public DeferredCallback2(final LockedPdfGraphics source, final StrokePen outer, final IntPoint3 location, final IntPoint3 size) {
     this.source = source;
     this.outer = outer;
     this.location = location;
     this.size = size;
  }

  @Override
  public void invoke()
  {
     LockedPdfGraphics.getDelegate(source).drawLine(outer, location, size);
  }
}
