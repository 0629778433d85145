/*
 * Holds the arguments of one drawImage call so it can run later: execute passes the stored image,
 * both rectangles and the mode to the delegate that LockedPdfGraphics.getDelegate returns for the
 * stored context.
 */
package com.spire.pdf.packages;

public class DeferredOperation4
  implements Action
{
  public final LockedPdfGraphics context;
  public final Image2 entry;
  public final Rectangle3 first;
  public final Rectangle3 second;
  public final int mode;
  
  public DeferredOperation4(LockedPdfGraphics context, Image2 image, Rectangle3 first, Rectangle3 second, int mode)
  {
    this.context = context;
    this.entry = image;
    this.first = first;
    this.second = second;
    this.mode = mode;
  }
  
  @Override
  public void execute()
  {
    LockedPdfGraphics.getDelegate(this.context).drawImage(this.entry, this.first, this.second, this.mode);
  }
}
