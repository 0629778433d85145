/*
 * Records one fillEllipse call for a LockedPdfGraphics so it can run later as an Action: the
 * constructor stores the owner, the brush and four ints, and execute replays them.
 */
package com.spire.pdf.packages;

public class DeferredRenderCommand implements Action
{

    public final LockedPdfGraphics owner;
    public final Brush2 target;
    public final int rowStart;
    public final int colStart;
    public final int rowEnd;
    public final int colEnd;

    public DeferredRenderCommand(LockedPdfGraphics owner, Brush2 target, int rowStart, int colStart, int rowEnd, int colEnd)
    {
        this.owner = owner;
        this.target = target;
        this.rowStart = rowStart;
        this.colStart = colStart;
        this.rowEnd = rowEnd;
        this.colEnd = colEnd;
    }

    @Override
    public void execute()
    {
        // The delegate is fetched when execute runs, not when the command is built.
        LockedPdfGraphics.getDelegate(this.owner).fillEllipse(target, rowStart, colStart, rowEnd, colEnd);
    }


}
