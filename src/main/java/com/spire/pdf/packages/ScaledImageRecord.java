/*
 * Holds a record of two shorts for a size and two object indices, read from and written to an
 * 8-byte body. It is played by building an outline from a referenced form object and filling it.
 * process stretches the shape so its shorter side matches the longer, applies a WidthStroke of the
 * longer side, then scales back. The result is filled with the object at maskIndex selected inside
 * a saved state, before the superclass runs.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public final class ScaledImageRecord extends AbstractProtocolMessage {
    public IntPoint size;
    public short maskIndex;
    public short resourceIndex;

    @Override
    public int getBodyLength() {
        return 8;
    }

    @Override
    public int getPosition() {
        return 1065;
    }

    @Override
    public void write(byte[] array, int offset, int length) throws PackageException9, IOException {
        // The first stored short becomes the point's second constructor argument; readFrom writes
        // size.y first, so y is stored before x.
        final short first = ByteCodec2.readShort(array, offset);
        final short second = ByteCodec2.readShort(array, offset + 2);
        size = new IntPoint(second, first);
        maskIndex = ByteCodec2.readShort(array, offset + 4);
        resourceIndex = ByteCodec2.readShort(array, offset + 6);
    }

    @Override
    public int readFrom(byte[] array, int offset) {
        ByteCodec2.writeShort(array, offset, (short) size.y);
        ByteCodec2.writeShort(array, offset + 2, (short) size.x);
        ByteCodec2.writeShort(array, offset + 4, maskIndex);
        ByteCodec2.writeShort(array, offset + 6, resourceIndex);
        // Returns the offset just past the 8 bytes written.
        return offset + 8;
    }

    @Override
    public void setExtensions(int[] changes) {
        // Both indices are remapped through decrementIndex with the same changes array.
        resourceIndex = decrementIndex(changes, resourceIndex);
        maskIndex = decrementIndex(changes, maskIndex);
    }

    @Override
    public void process(PdfContentProcessor proc, ContentContext ctx, int depth) throws PackageException9 {
        final ShadingRef shop = proc.getFormObject(resourceIndex);
        // Stretch the shape along the shorter side, transform it with the larger side, then undo the stretch.
        final double r1;
        final double scaleFactor;
        final float r2;
        // For example, x 4 and y 10 give r1 2.5, scaleFactor 1 and r2 10. x 10 and y 4 give
        // scaleFactor 2.5, r1 1 and r2 10. Equal sides take the else branch with both factors 1.
        if (size.y > size.x) {
            r1 = (float)size.y / size.x;
            r2 = size.y;
            scaleFactor = 1.0;
        } else {
            scaleFactor = (float)size.x / size.y;
            r2 = size.x;
            r1 = 1.0;
        }
        final NumericSink drawnShape = new PathShape2(shop).getPaint(AffineMatrix3.getScaleInstance(r1, scaleFactor));
        final WidthStroke transform = new WidthStroke(r2, 0, 0, 10.0f, null, 0.0f);
        final GeneralPath drawnOutline = new GeneralPath(drawnShape.flush());
        drawnOutline.append(drawnShape, false);
        // Scaling by the reciprocals undoes the earlier stretch: for x 4 and y 10, x is scaled by
        // 0.4 after the stroke.
        final NumericSink generatedShape = transform.apply(drawnOutline).getPaint(AffineMatrix3.getScaleInstance(1.0 / r1, 1.0 / scaleFactor));
        final GeneralPath scaledShape = new GeneralPath(generatedShape.flush());
        scaledShape.append(generatedShape, false);
        // The mask selection is bracketed by saveState and restoreState(-1) around this single
        // fill.
        proc.saveState();
        proc.selectObject(maskIndex);
        proc.fillOutline(scaledShape);
        proc.restoreState(-1);
        super.process(proc, ctx, depth);
    }
}
