package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class DrawEllipseAction extends PaintCommand {
    public DrawEllipseAction(LockedPdfGraphics context, Image2 image, Rectangle3 rect, float first, float second, float third, float fourth, int fifth, PatternRef pattern) {
        super(context, image, rect, first, second, third, fourth, fifth, pattern);
    }
}
