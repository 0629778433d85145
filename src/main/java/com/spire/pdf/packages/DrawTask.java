/*
 * Holds the arguments of one drawImage call so it can run later as an Action. run looks up the
 * owner's delegate through LockedPdfGraphics.getDelegate at run time, not at construction, and
 * passes the stored values on unchanged.
 */
package com.spire.pdf.packages;

public class DrawTask implements Action {
    public final LockedPdfGraphics owner;
    public final Image2 painter;
    public final int pageIndex;
    public final int rowIndex;
    public final Rectangle3 options;
    public final int mode;
    public DrawTask(
            LockedPdfGraphics owner,
            Image2 painter,
            int pageIndex,
            int rowIndex,
            Rectangle3 options,
            int mode
    )
    {
        this.owner = owner;
        this.painter = painter;
        this.pageIndex = pageIndex;
        this.rowIndex = rowIndex;
        this.options = options;
        this.mode = mode;
    }

    @Override
    public void run()   {
        LockedPdfGraphics.getDelegate(owner).drawImage(painter, pageIndex, rowIndex, options, mode);
    }
}
