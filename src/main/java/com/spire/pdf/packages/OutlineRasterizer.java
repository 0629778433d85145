package com.spire.pdf.packages;

/**
 * Fills a glyph outline into a grey-level bitmap with anti-aliasing: the outline's points are in
 * 26.6 fixed point (64 to the pixel), y upward, with on-curve points (type 1) and pairs of cubic
 * control points (type 2); contours end where the outline's contour ends say. Each contour is
 * flattened to lines, the signed area each line covers is added up cell by cell, and a pixel's
 * coverage is the absolute running sum along its row (the non-zero rule), clipped to full.
 */
public class OutlineRasterizer {
    private static final int CURVE_STEPS = 16;

    private int width;
    private int height;
    private float[] accumulation;

    /**
     * Fills the outline that the node holds into the bitmap that is its value; with a clip, only
     * the pixels inside it are written. The outline's origin stands at the pixel (x, y) of the
     * bitmap, counted from its bottom-left corner.
     */
    public void rasterize(TreeNode node, IntRect clip, int x, int y) {
        if (!(node.value instanceof RasterRenderTarget) || node.children == null || node.children.pointCount == 0) {
            return;
        }
        RasterRenderTarget target = (RasterRenderTarget) node.value;
        PathOutline outline = node.children;
        this.width = target.width;
        this.height = target.height;
        this.accumulation = new float[this.width * this.height + 1];

        int start = 0;
        for (int c = 0; c < outline.subpathCount; c++) {
            int end = outline.subpathEnds[c];
            if (end >= start) {
                addContour(outline, start, end, x, y);
            }
            start = end + 1;
        }

        int left = 0;
        int top = 0;
        int right = this.width;
        int bottom = this.height;
        if (clip != null) {
            left = Math.max(left, clip.x);
            top = Math.max(top, clip.y);
            right = Math.min(right, clip.x + clip.width);
            bottom = Math.min(bottom, clip.y + clip.height);
        }
        for (int row = 0; row < this.height; row++) {
            float sum = 0.0F;
            for (int column = 0; column < this.width; column++) {
                sum += this.accumulation[row * this.width + column];
                if (row < top || row >= bottom || column < left || column >= right) {
                    continue;
                }
                float coverage = Math.min(Math.abs(sum), 1.0F);
                int value = Math.round(coverage * 255.0F);
                int index = row * target.pitch + column;
                int old = target.buffer[index] & 0xFF;
                target.buffer[index] = (byte) Math.max(old, value);
            }
        }
    }

    // Flattens one contour (closed back to its first point) into lines.
    private void addContour(PathOutline outline, int start, int end, int x, int y) {
        float startX = px(outline, start, x);
        float startY = py(outline, start, y);
        float lastX = startX;
        float lastY = startY;
        int i = start + 1;
        while (i <= end) {
            if (outline.pointTypes[i] == 2 && i + 1 <= end) {
                float c1x = px(outline, i, x);
                float c1y = py(outline, i, y);
                float c2x = px(outline, i + 1, x);
                float c2y = py(outline, i + 1, y);
                int endIndex = i + 2 <= end ? i + 2 : start;
                float ex = px(outline, endIndex, x);
                float ey = py(outline, endIndex, y);
                float sx = lastX;
                float sy = lastY;
                for (int s = 1; s <= CURVE_STEPS; s++) {
                    float t = s / (float) CURVE_STEPS;
                    float u = 1.0F - t;
                    float nx = u * u * u * sx + 3 * u * u * t * c1x + 3 * u * t * t * c2x + t * t * t * ex;
                    float ny = u * u * u * sy + 3 * u * u * t * c1y + 3 * u * t * t * c2y + t * t * t * ey;
                    addLine(lastX, lastY, nx, ny);
                    lastX = nx;
                    lastY = ny;
                }
                i += 3;
            } else {
                float nx = px(outline, i, x);
                float ny = py(outline, i, y);
                addLine(lastX, lastY, nx, ny);
                lastX = nx;
                lastY = ny;
                i++;
            }
        }
        addLine(lastX, lastY, startX, startY);
    }

    // Cells right of the bitmap change no pixel of it.
    private void add(int base, int cell, float value) {
        if (cell < this.width) {
            this.accumulation[base + cell] += value;
        }
    }

    private float px(PathOutline outline, int index, int x) {
        return outline.points[index].valueA / 64.0F + x;
    }

    // Bitmap rows run from the top, the outline's y upward.
    private float py(PathOutline outline, int index, int y) {
        return this.height - (outline.points[index].valueB / 64.0F + y);
    }

    // Adds the signed area a line covers to each cell it crosses, row by row.
    private void addLine(float x0, float y0, float x1, float y1) {
        if (y0 == y1) {
            return;
        }
        float direction = 1.0F;
        if (y0 > y1) {
            direction = -1.0F;
            float t = x0; x0 = x1; x1 = t;
            t = y0; y0 = y1; y1 = t;
        }
        float slope = (x1 - x0) / (y1 - y0);
        float x = x0;
        if (y0 < 0.0F) {
            x -= y0 * slope;
        }
        int rowEnd = (int) Math.min(this.height, Math.ceil(y1));
        for (int row = Math.max(0, (int) y0); row < rowEnd; row++) {
            float dy = Math.min(row + 1.0F, y1) - Math.max(row, y0);
            float xNext = x + slope * dy;
            float d = dy * direction;
            // parts of the line left of the bitmap cover its first cells as an edge at its side would
            float xa = Math.max(0.0F, Math.min(this.width, Math.min(x, xNext)));
            float xb = Math.max(0.0F, Math.min(this.width, Math.max(x, xNext)));
            int base = row * this.width;
            int cellA = (int) Math.floor(xa);
            int cellEnd = (int) Math.ceil(xb);
            if (cellEnd <= cellA + 1) {
                float covered = (xa + xb) / 2.0F - cellA;
                add(base, cellA, d * (1.0F - covered));
                add(base, cellA + 1, d * covered);
            } else {
                float inverse = 1.0F / (xb - xa);
                float firstPart = xa - cellA;
                float firstArea = 0.5F * inverse * (1.0F - firstPart) * (1.0F - firstPart);
                float lastPart = xb - cellEnd + 1.0F;
                float lastArea = 0.5F * inverse * lastPart * lastPart;
                add(base, cellA, d * firstArea);
                if (cellEnd == cellA + 2) {
                    add(base, cellA + 1, d * (1.0F - firstArea - lastArea));
                } else {
                    float secondArea = inverse * (1.5F - firstPart);
                    add(base, cellA + 1, d * (secondArea - firstArea));
                    for (int cell = cellA + 2; cell < cellEnd - 1; cell++) {
                        add(base, cell, d * inverse);
                    }
                    float beforeLast = secondArea + (cellEnd - cellA - 3) * inverse;
                    add(base, cellEnd - 1, d * (1.0F - beforeLast - lastArea));
                }
                add(base, cellEnd, d * lastArea);
            }
            x = xNext;
        }
    }
}
