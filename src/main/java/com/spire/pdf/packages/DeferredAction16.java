/*
 * Holds a graphics object, an Image2 and an IntPoint3 array. When execute runs, it passes them to
 * drawImage on the delegate that LockedPdfGraphics.getDelegate returns.
 */
package com.spire.pdf.packages;

public class DeferredAction16 implements Action 
{
  public final LockedPdfGraphics context;
  public final Image2 settings;
  public final IntPoint3[] items;
  
  public DeferredAction16(LockedPdfGraphics context, Image2 settings, IntPoint3[] items)
  {
    this.context = context;
    this.settings = settings;
    this.items = items;
  }
  
  @Override
  public void execute()
  {
    // The delegate is looked up when the action runs, not when it is built.
    LockedPdfGraphics.getDelegate(context).drawImage(settings, items);
  }
}
