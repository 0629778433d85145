package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The outline of a glyph as a path, built from the points of a TrueType glyph one after
 * another: each contour's on-curve and off-curve points, two off-curve points in a row having
 * the on-curve point half way between them; a contour is drawn and closed at its last point.
 */
public class GlyphPath {
    private final PdfPath2 path;
    private final List<float[]> contour = new ArrayList<float[]>();

    public GlyphPath() {
        this(new PdfPath2());
    }

    public GlyphPath(PdfPath2 path) {
        this.path = path;
    }

    /** Adds a point of the glyph; the last point of a contour draws the contour. */
    public void addPoint(int x, int y, boolean onCurve, boolean endOfContour, boolean firstOfGlyph) {
        this.contour.add(new float[]{x, y, onCurve ? 1f : 0f});
        if (endOfContour) {
            drawContour();
            this.contour.clear();
        }
    }

    private void drawContour() {
        int count = this.contour.size();
        if (count == 0) {
            return;
        }
        // start at an on-curve point, or half way between the first two off-curve points
        int start = -1;
        for (int i = 0; i < count && start < 0; i++) {
            if (this.contour.get(i)[2] != 0f) {
                start = i;
            }
        }
        List<float[]> rest = new ArrayList<float[]>();
        float[] first;
        if (start >= 0) {
            first = this.contour.get(start);
            for (int k = 1; k < count; k++) {
                rest.add(this.contour.get((start + k) % count));
            }
        } else {
            float[] a = this.contour.get(0);
            float[] b = this.contour.get(1 % count);
            first = new float[]{(a[0] + b[0]) / 2f, (a[1] + b[1]) / 2f, 1f};
            for (int k = 1; k <= count; k++) {
                rest.add(this.contour.get(k % count));
            }
        }
        rest.add(first);

        ClipTrackingCanvas builder = this.path.getBuilder();
        builder.moveTo(first[0], first[1]);
        float[] current = first;
        float[] control = null;
        for (float[] point : rest) {
            if (point[2] != 0f) {
                if (control == null) {
                    builder.lineTo(point[0], point[1]);
                } else {
                    quadTo(builder, current, control, point);
                    control = null;
                }
                current = point;
            } else if (control == null) {
                control = point;
            } else {
                float[] middle = {(control[0] + point[0]) / 2f, (control[1] + point[1]) / 2f, 1f};
                quadTo(builder, current, control, middle);
                current = middle;
                control = point;
            }
        }
        builder.closePath();
    }

    /** Draws the quadratic curve as the cubic one that traces it. */
    private static void quadTo(ClipTrackingCanvas builder, float[] from, float[] control, float[] to) {
        builder.curveTo(from[0] + 2f / 3f * (control[0] - from[0]), from[1] + 2f / 3f * (control[1] - from[1]),
                to[0] + 2f / 3f * (control[0] - to[0]), to[1] + 2f / 3f * (control[1] - to[1]),
                to[0], to[1]);
    }
}
