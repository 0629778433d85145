/*
 * Captures every argument of one image draw so it can run later as an Action, and run replays
 * drawImage with the stored values in their original order on the delegate of the stored
 * LockedPdfGraphics.
 */
package com.spire.pdf.packages;

public class DeferredOperation5
        implements Action {
    public final LockedPdfGraphics context;
    public final Image2 img;
    public final Rectangle3 imgBox;
    public final int noOfColumns;
    public final int noOfRows;
    public final int tableOptimizationStrategy;
    public final int tileSize;
    public final int language22;
    public final PatternRef dataContainer;

    public DeferredOperation5(LockedPdfGraphics delegate,Image2 img,Rectangle3 imgBox,int noOfColumns,int noOfRows,int tableOptimizationStrategy,int tileSize,int language22,PatternRef dataContainer) {
        this.context = delegate;
        this.img = img;
        this.imgBox =imgBox;
        this.noOfColumns = noOfColumns;
        this.noOfRows = noOfRows;
        this.tableOptimizationStrategy =tableOptimizationStrategy;
        this.tileSize=tileSize;
        this.language22=language22;
        this.dataContainer = dataContainer;
    }

    @Override
    public void run() {
        // The delegate is looked up when run executes, not when the operation is built, so the
        // draw goes to whatever delegate the LockedPdfGraphics yields at that moment.
        LockedPdfGraphics.getDelegate(this.context).drawImage(this.img,this.imgBox,this.noOfColumns,this.noOfRows,this.tableOptimizationStrategy,this.tileSize,this.language22,this.dataContainer);
    }
}
