package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class PathBuilder3 {
    /// <summary>
    /// The scale factor.
    /// </summary>
    private float scale;

    /// <summary>
    /// The current point, x coordinate.
    /// </summary>
    private int currentX;

    /// <summary>
    /// The current point, y coordinate.
    /// </summary>
    private int currentY;

    /// <summary>
    /// The set of the lines.
    /// </summary>
    private ArrayList segments = new ArrayList();


    /// <summary>
    /// Initializes.
    /// </summary>
    public PathBuilder3() {
        this(1);
    }

    /// <summary>
    /// Initializes.
    /// </summary>
    /// <param name="scale">The scale factor.</param>
    public PathBuilder3(float scale) {
        this.scale = scale;
    }


    /// <summary>
    /// Gets the last segment.
    /// </summary>
    private PathStep lastSegment() {
        return getSegment(segments.size() - 1);
    }

    /// <summary>
    /// Extends the vector to...
    /// </summary>
    /// <param name="x">The x coordinate.</param>
    /// <param name="y">The y coordinate.</param>
    /// <param name="firstOnPage">The flag value if it is the first point on the page.</param>
    /// <param name="flopSpot">The flag value if it is a spot of the address 180-degree turn.</param>
    /// <param name="absolute">A value indicating whether the coordinates are specified as absolute values rather than increments.</param>
    public void addSegment(int x, int y, boolean firstOnPage, boolean flopSpot, boolean absolute) {
        int deltaX;
        int deltaY;

        if (!absolute) {
            deltaX = MathUtil2.roundToInt(x * scale);
            deltaY = MathUtil2.roundToInt(y * scale);
        } else {
            deltaX = MathUtil2.roundToInt(x * scale) - currentX;
            deltaY = MathUtil2.roundToInt(y * scale) - currentY;
        }

        this.currentX += deltaX;
        this.currentY += deltaY;

        PathStep pt = new PathStep(deltaX, deltaY, currentX, currentY, firstOnPage, flopSpot);

        // Two consecutive zero-length segments are not stored twice.
        if (!(lastSegment() != null && lastSegment().isZeroLength() && pt.isZeroLength())) {
            msArrayList.add(segments, pt);
        }
    }

    /// <summary>
    /// Gets the number of the segments.
    /// </summary>
    public int segmentCount() {
        return segments.size();
    }

    /// <summary>
    /// Gets a segment by its index.
    /// </summary>
    /// <param name="index">The index of the segment.</param>
    /// <returns>The segment.</returns>
    public PathStep getSegment(int index) {
        return (index >= 0 && index < segments.size()) ? (PathStep) segments.get(index) : null;
    }

    public static String decode(Object object) {
        final String src = (String) object;
        final int length = src.length();
        final char[] dst = new char[length];
        int i = length - 1;
        while (i >= 0) {
            int j = i;
            dst[j] = (char) (src.charAt(j) ^ 0x64);
            --i;
            if (i < 0) break;
            j = i;
            --i;
            dst[j] = (char) (src.charAt(j) ^ 0x24);
        }
        return new String(dst);
    }
}
