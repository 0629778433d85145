/*
 * Places a glyph by applying the transform matrix to it and moving it to the matrix translation.
 * When the context is an EventSink2, it then replays the glyph's content elements to that sink in
 * order. Each element is routed by its runtime type to one sink callback, and elements matching
 * none of the checked types are skipped.
 */
package com.spire.pdf.packages;

public class AnnotationCollectionHandler extends AnnotationHandlerBase {
    public AnnotationCollectionHandler(VisitorContext visitor) {
        super(visitor);
    }

    @Override
    public void applyAnnotations(AffineMatrix7 transform, Glyph glyph, VisitorContext ctx) {
        glyph.applyMatrix(transform);
        glyph.setPosition(transform.getTranslateX(), transform.getTranslateY());
        EventSink2 sink = TypeUtil.asType(ctx, EventSink2.class);
        if (sink != null) {
            // Type checks run in a fixed order and each match ends the tests, so an element that
            // fits several types only reaches the first matching callback.
            for (FontRenderer element : (Iterable<FontRenderer>) glyph.getContent().getElements()) {
                LineSegment line = TypeUtil.asType(element, LineSegment.class);
                if (line != null) {
                    sink.onEnd(line);
                    continue;
                }
                MutablePoint point = TypeUtil.asType(element, MutablePoint.class);
                if (point != null) {
                    sink.onError(point);
                    continue;
                }
                ControlPointSet controlPoints = TypeUtil.asType(element, ControlPointSet.class);
                if (controlPoints != null) {
                    sink.onStart(controlPoints);
                    continue;
                }
                // Point2D elements hand nothing to the sink; they only trigger a reset.
                if (element instanceof Point2D) {
                    sink.reset();
                }
            }
        }
    }
}
