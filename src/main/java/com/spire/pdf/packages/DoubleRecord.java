package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The enhanced metafile record EMR_ROUNDRECT (44): a rectangle with rounded corners, given by
 * its box and the width and height of the ellipse that rounds the corners, outlined with the
 * selected pen and filled with the selected brush.
 */
public final class DoubleRecord extends ByteStreamBase {
    /** How far along the tangent the control points of a quarter-ellipse Bezier curve lie. */
    private static final float KAPPA = 0.5522848f;

    public IntRect box;
    /** The width and height of the corner ellipse. */
    public Point7 corner;

    @Override
    public int available() {
        return 44;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
        this.box = ByteCodec2.readRect(buffer, offset);
        this.corner = ByteCodec2.readPoint(buffer, offset + 16);
    }

    @Override
    public int readFrom(byte[] buffer, int offset) {
        ByteCodec2.writeRect(buffer, offset, this.box);
        ByteCodec2.writePoint(buffer, offset + 16, this.corner);
        return offset + 24;
    }

    @Override
    public int getBodySize() {
        return 24;
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        GeneralPath shape = createOutline();
        processor.fillOutline(shape);
        processor.strokeOrFillShape(shape);
        super.visit(processor, context, index);
    }

    /** The outline: the sides joined by quarter ellipses of half the corner size, clockwise from the top left. */
    public GeneralPath createOutline() {
        float left = Math.min(box.x, box.x + box.width);
        float top = Math.min(box.y, box.y + box.height);
        float right = Math.max(box.x, box.x + box.width);
        float bottom = Math.max(box.y, box.y + box.height);
        float rx = Math.min(Math.abs(corner.x) / 2f, (right - left) / 2f);
        float ry = Math.min(Math.abs(corner.y) / 2f, (bottom - top) / 2f);
        float kx = rx * KAPPA;
        float ky = ry * KAPPA;
        GeneralPath path = new GeneralPath();
        path.moveTo(left + rx, top);
        path.lineTo(right - rx, top);
        path.curveTo(right - rx + kx, top, right, top + ry - ky, right, top + ry);
        path.lineTo(right, bottom - ry);
        path.curveTo(right, bottom - ry + ky, right - rx + kx, bottom, right - rx, bottom);
        path.lineTo(left + rx, bottom);
        path.curveTo(left + rx - kx, bottom, left, bottom - ry + ky, left, bottom - ry);
        path.lineTo(left, top + ry);
        path.curveTo(left, top + ry - ky, left + rx - kx, top, left + rx, top);
        path.closePath();
        return path;
    }
}
