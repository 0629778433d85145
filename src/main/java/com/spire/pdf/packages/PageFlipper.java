/*
 * Visits page elements and flips their y axis within a page of known height, so y becomes height
 * minus y (y 100 on an 800-high page becomes 700). visitClipHandler must run first to record the
 * height, because the text, image-node and draw-item flips use it and it is 0 until then. A text
 * run without a transform has its position rewritten; the other flips concatenate matrices onto
 * the element's existing transform.
 */
package com.spire.pdf.packages;

public class PageFlipper extends ElementVisitor {
    private float pageHeight;

    @Override
    public void visitFontResource(FontResourceRef fontResourceRef) {
        // Wraps the font resource in a new DrawItem with the same name, style and size, and lets
        // that item visit this flipper.
        DrawItem drawItem = DrawItem.create(fontResourceRef.fontName, fontResourceRef.fontStyle);
        drawItem.setFontSize(fontResourceRef.fontSize);
        drawItem.accept(this);
    }

    @Override
    public void visitTextRun(PdfTextRun pdfTextRun) {
        if (pdfTextRun.getTransform() == null) {
            pdfTextRun.setPosition(new Point4(pdfTextRun.getPosition().getX(), this.pageHeight - pdfTextRun.getPosition().getY()));
            return;
        }
        // The run's transform gets the pure y mirror in mode 0 and the mirror shifted by the page
        // height in mode 1. Through the second matrix, a point at y 100 on an 800-high page ends
        // at 700.
        pdfTextRun.getTransform().concatenate(new AffineMatrix8(1.0f, 0.0f, 0.0f, -1.0f, 0.0f, 0.0f), 0);
        pdfTextRun.getTransform().concatenate(new AffineMatrix8(1.0f, 0.0f, 0.0f, -1.0f, 0.0f, this.pageHeight), 1);
    }

    @Override
    public void visitClipHandler(ClipHandler clipHandler) {
        this.pageHeight = clipHandler.getHeight();
    }

    @Override
    public void visitContentNode(PdfContentNode pdfContentNode) {
        // Only a transformed node with exactly one child, an image, is changed; all other content
        // nodes are left as they are.
        if (pdfContentNode.getTransform() == null || pdfContentNode.getChildCount() != 1 || !(pdfContentNode.getChild(0) instanceof PdfImage2)) {
            return;
        }
        PdfImage2 pdfImage2 = TypeUtil.cast(pdfContentNode.getChild(0), PdfImage2.class);
        // This matrix maps x to x/width and y to 1 - y/height, so an image 200 wide and 100 high
        // sends (0,0) to (0,1) and (200,100) to (1,0).
        pdfContentNode.getTransform().concatenate(new AffineMatrix8(1.0f / pdfImage2.getSettings().getWidth(), 0.0f, 0.0f, -1.0f / pdfImage2.getSettings().getHeight(), 0.0f, 1.0f), 0);
        pdfContentNode.getTransform().concatenate(new AffineMatrix8(1.0f, 0.0f, 0.0f, -1.0f, 0.0f, this.pageHeight), 1);
    }

    @Override
    public void visitContainerOp(ContainerOp containerOp) {
        containerOp.accept(this);
    }

    @Override
    public void visitDrawItem(DrawItem drawItem) {
        if (drawItem.getTransform() == null) {
            // A missing transform is replaced by the identity matrix, so the flip always has a
            // transform to concatenate onto.
            drawItem.setTransform(new AffineMatrix8(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        }
        drawItem.getTransform().concatenate(new AffineMatrix8(1.0f, 0.0f, 0.0f, -1.0f, 0.0f, this.pageHeight), 1);
    }

    @Override
    public void visitImage(PdfImage2 pdfImage2) {
        // Only an image with negative height is touched, by multiplying its parent content node's
        // transform with a pure y mirror; null images and non-negative heights are skipped.
        if (pdfImage2 == null || pdfImage2.getSettings().getHeight() >= 0.0f) {
            return;
        }
        TypeUtil.cast(pdfImage2.getParent(), PdfContentNode.class).getTransform().multiplyInPlace(new AffineMatrix8(1.0f, 0.0f, 0.0f, -1.0f, 0.0f, 0.0f));
    }
}
