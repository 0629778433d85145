package com.spire.pdf.packages;

public class DrawTask implements Action {
    public final LockedPdfGraphics owner;
    public final DecodedImageData painter;
    public final int pageIndex;
    public final int rowIndex;
    public final Rectangle options;
    public final int mode;
    public DrawTask(
            LockedPdfGraphics owner,
            DecodedImageData painter,
            int pageIndex,
            int rowIndex,
            Rectangle options,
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
