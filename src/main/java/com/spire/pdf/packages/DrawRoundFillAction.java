package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class DrawRoundFillAction extends TextDrawCommand2 {
    public DrawRoundFillAction(LockedPdfGraphics context, Image2 image, Rectangle3 rect, float first, float second, float third, float fourth, int fifth) {
        super(context, image, rect, first, second, third, fourth, fifth);
    }
}
