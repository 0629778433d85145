/*
 * Joins several PathSource parts into one index space so that callers can treat them as a single
 * path. The constructor records each part's start index and length. findPart maps a global index
 * to a part, and each delegating method subtracts that part's start to get a local index, falling
 * back to a default value when no part matches. readFloats and readInts walk across part
 * boundaries, while the bounds, measure and point-gathering methods combine the results of all
 * parts in list order.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.System.Collections.IList;

public class CompositePath implements PathSource {
    public PathSource[] parts;
    /**
     * Per-part point counts, with the last entry one larger than its part's own length (set in the
     * constructor); findPart and the chunked reads both rely on these values.
     */
    public int[] partLengths;
    /**
     * Global index of each part's first point, the running sum of earlier part lengths; for parts
     * of length 3 and 5 it holds 0 and 3.
     */
    public int[] partStarts;
    /**
     * Sum of the parts' own lengths, without the extra one added to the last entry of partLengths.
     */
    public int totalLength;

    @Override
    public int getValueAt(int i) {
        // Each per-index method follows this pattern: find the part, then pass the index relative
        // to that part's start; a result of -1 means no part holds the index.
        int iFindPart = findPart(i);
        if (iFindPart >= 0) {
            return this.parts[iFindPart].getValueAt(i - this.partStarts[iFindPart]);
        }
        return -1;
    }

    @Override
    public boolean hasPoint(int i) {
        int iFindPart = findPart(i);
        if (iFindPart >= 0) {
            return this.parts[iFindPart].hasPoint(i - this.partStarts[iFindPart]);
        }
        return false;
    }

    @Override
    public Point4 getPointAt(int i) {
        int iFindPart = findPart(i);
        if (iFindPart >= 0) {
            return this.parts[iFindPart].getPointAt(i - this.partStarts[iFindPart]);
        }
        return new Point4();
    }

    @Override
    public void setPointAt(int i, Point4 point4) {
        int iFindPart = findPart(i);
        if (iFindPart >= 0) {
            this.parts[iFindPart].setPointAt(i - this.partStarts[iFindPart], point4);
        }
    }

    @Override
    public float[] readFloats(int i, int i2, float[] buffer) {
        // A null buffer is replaced by one sized for two floats per requested point, and that
        // buffer is what the caller gets back.
        if (buffer == null) {
            buffer = new float[i2 * 2];
        }
        int iFindPart = findPart(i);
        int i3 = 0;
        if (iFindPart >= 0) {
            i3 = i - this.partStarts[iFindPart];
        }
        int i4 = 0;
        float[] scratch = null;
        if (iFindPart >= 0) {
            while (i2 != 0) {
                // Floats in this chunk: the smaller of the points still wanted and the points left
                // in this part, doubled. With part lengths 3 and 5 (partLengths 3 and 6),
                // readFloats(2, 4) takes 1 point (2 floats) from part 0, then 3 points (6 floats)
                // from part 1, giving 8 floats in all.
                int lengths = (i3 + i2 > this.partLengths[iFindPart] ? this.partLengths[iFindPart] - i3 : i2) * 2;
                PathSource part = this.parts[iFindPart];
                if (i4 == 0) {
                    // The first chunk is read straight into the caller's buffer; later chunks need
                    // an offset, so they go through scratch and arraycopy.
                    part.readFloats(i3, lengths / 2, buffer);
                } else {
                    // Copy the data to the appropriate location.
                    if (scratch == null || scratch.length < lengths) {
                        // scratch is only reallocated when a later chunk is larger than any chunk
                        // before it.
                        scratch = new float[lengths];
                    }
                    part.readFloats(i3, lengths / 2, scratch);
                    System.arraycopy(scratch, 0, buffer, i4, lengths);
                }
                i4 += lengths;
                i2 -= lengths / 2;

                // After the first chunk, reading continues at the start of the next part.
                i3 = 0;
                ++iFindPart;
            }
        }
        return buffer;

    }

    @Override
    public int[] readInts(int i, int i2, int[] iArr) {
        if (iArr == null) {
            // A null array is replaced by one holding i2 ints.
            iArr = new int[i2];
        }
        int iFindPart = findPart(i);
        int i3 = 0;
        if (iFindPart >= 0) {
            i3 = i - this.partStarts[iFindPart];
        }
        int i4 = 0;
        int[] iArr2 = null;
        if (iFindPart >= 0) {
            while (i2 != 0) {
                // Same chunking as readFloats, but with one int per point, so there is no
                // doubling.
                int iMin = i3 + i2 > this.partLengths[iFindPart] ? this.partLengths[iFindPart] - i3 : i2;
                PathSource part = this.parts[iFindPart];
                if (i4 == 0) {
                    part.readInts(i3, iMin, iArr);
                } else {
                    if (iArr2 == null || iArr2.length < iMin) {
                        iArr2 = new int[iMin];
                    }
                    part.readInts(i3, iMin, iArr2);
                    System.arraycopy(iArr2, 0, iArr, i4, iMin);
                }
                i2 -= iMin;
                i4 += iMin;
                i3 = 0;
                iFindPart++;
            }
        }
        return iArr;
    }

    /**
     * Returns the index of the part that holds the global index, or -1. An index equal to
     * totalLength maps to the last part, whose local index then equals its own length; with no
     * parts, parts.length - 1 makes the result -1.
     */
    public int findPart(int index) {
        int i;
        int i2;

        if (index > this.totalLength) {
            i = -1;
        } else if (index == this.totalLength) {
            i = this.parts.length - 1;
        } else {
            i = 0;
            i2 = 0;
            while (i2 < this.partLengths.length) {
                // Takes the first part whose range, its start plus its partLengths entry, contains
                // the index. With starts 0 and 3 and lengths 3 and 6, index 4 fails part 0 (4 < 3
                // is false) and matches part 1 with local index 1.
                if (index - this.partStarts[i] < this.partLengths[i]) {
                    return i;
                }
                i2 = ++i;
            }
            i = -1;
        }
        return i;
    }

    /**
     * Parts are taken in the list's iteration order, which fixes their global index ranges; the
     * iterator must yield no more items than list.size(), since the arrays are sized from it.
     */
    public CompositePath(IList list) {
        int size = list.size();
        this.parts = new PathSource[size];
        this.partLengths = new int[size];
        this.partStarts = new int[size];

        // Append the contents of 'list' to 'parts'.
        IEnumerator iterator = list.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            this.partStarts[i] = this.totalLength;
            PathSource part = (PathSource) iterator.next();
            this.parts[i] = part;
            this.partLengths[i] = part.getLength();
            this.totalLength = this.totalLength + this.partLengths[i];
            i++;
        }
        // The last part is one longer than its own length.
        if (i > 0) {
            int[] iArr = this.partLengths;
            int i3 = i - 1;
            // The extra slot lets a chunked read that starts at a part-length index, such as
            // totalLength, take that point from the last part instead of getting a zero-length
            // chunk; totalLength itself is left unchanged.
            iArr[i3] = iArr[i3] + 1;
        }
    }

    @Override
    public int getLength() {
        return this.totalLength;
    }

    @Override
    public Resource getMeta() {
        // No metadata is given for the combined path; null is returned whatever the parts hold.
        return null;
    }

    @Override
    public RectF2 getBounds() {
        // While the running rectangle is empty it is replaced by each part's bounds. Once it is
        // non-empty it keeps its position and takes only the width and height of each later part,
        // and setSize acts on the rectangle object that the first such part returned.
        RectF2 f2UnionBounds = new RectF2();

        for (int i = 0; i < this.parts.length; i++) {
            RectF2 bounds = (RectF2) this.parts[i].getBounds();
            if (!f2UnionBounds.isEmpty()) {
                f2UnionBounds.setSize(bounds.getWidth(), bounds.getHeight());
                bounds = f2UnionBounds;
            }
            f2UnionBounds = bounds;
        }
        return f2UnionBounds;
    }

    @Override
    public RectF2 getExtent() {
        // Combines part extents the same way getBounds combines bounds.
        RectF2 f2UnionBounds = new RectF2();

        for (int i = 0; i < this.parts.length; i++) {
            RectF2 extent = this.parts[i].getExtent();
            if (!f2UnionBounds.isEmpty()) {
                f2UnionBounds.setSize(extent.getWidth(), extent.getHeight());
                extent = f2UnionBounds;
            }
            f2UnionBounds = extent;
        }
        return f2UnionBounds;
    }

    @Override
    public RectF2 getBoundsAt(int i) {
        // An index outside every part measures the empty PdfPath2 that getPartAt returns.
        return getPartAt(i).getBoundingBox();
    }

    @Override
    public void setFlag(int i, boolean z) {
        int iFindPart = findPart(i);
        if (iFindPart >= 0) {
            this.parts[iFindPart].setFlag(i - this.partStarts[iFindPart], z);
        }
    }

    @Override
    public Matrix5 getVectorAt(int i) {
        int iFindPart = findPart(i);
        if (iFindPart >= 0) {
            return this.parts[iFindPart].getVectorAt(i - this.partStarts[iFindPart]);
        }
        return new Matrix5();
    }

    @Override
    public void fillVectorAt(int i, Matrix5 matrix) {
        int iFindPart = findPart(i);
        if (iFindPart >= 0) {
            this.parts[iFindPart].fillVectorAt(i - this.partStarts[iFindPart], matrix);
        }
    }

    @Override
    public PdfPath2 getSegmentAt(int i) {
        int iFindPart = findPart(i);
        if (iFindPart >= 0) {
            return this.parts[iFindPart].getSegmentAt(i - this.partStarts[iFindPart]);
        }
        return new PdfPath2();
    }

    @Override
    public PdfPath2 getSubpath(int i) {
        int iFindPart = findPart(i);
        if (iFindPart >= 0) {
            return this.parts[iFindPart].getSubpath(i - this.partStarts[iFindPart]);
        }
        return new PdfPath2();
    }

    @Override
    public PdfPath2 getPartAt(int i) {
        int iFindPart = findPart(i);
        if (iFindPart >= 0) {
            return this.parts[iFindPart].getPartAt(i - this.partStarts[iFindPart]);
        }
        return new PdfPath2();
    }

    @Override
    public PdfPath2 getAllPoints() {
        PdfPath2 path = new PdfPath2();
        int i = 0;
        // Appends each part's points, in list order, into one new path; i advances in step with
        // i2, so each part is visited once.
        for (int i2 = 0; i2 < this.parts.length; i2++) {
            int i3 = i + 1;
            path.appendPath(this.parts[i].getAllPoints(), false);
            i = i3;
        }
        return path;
    }

    @Override
    public PdfPath2 translatedPath(float f, float f2) {
        // The translation by (f, f2) is applied to the new PdfPath2 built by getAllPoints.
        PdfPath2 translatedPoints = getAllPoints();
        translatedPoints.transform(AffineMatrix.getTranslateInstance(f, f2));
        return translatedPoints;
    }

    @Override
    public RectF2 measure(AttributedText attributedText) {
        RectF2 f2UnionBounds = new RectF2();
        attributedText.getStart();

        for (int i = 0; i < this.parts.length; i++) {
            int totalLength = this.parts[i].getLength() + 1;
            // Each part is measured against a fresh text.
            RectF2 rectMeasure = this.parts[i].measure(new AttributedText());
            // A running rectangle with positive height or positive width keeps its position and
            // takes the part's measured size; otherwise it is replaced by that measurement.
            if (!(f2UnionBounds.getHeight() <= 0.0f) || !(f2UnionBounds.getWidth() <= 0.0f)) {
                f2UnionBounds.setSize(rectMeasure.getWidth(), rectMeasure.getHeight());
                rectMeasure = f2UnionBounds;
            }
            f2UnionBounds = rectMeasure;
        }
        return f2UnionBounds;
    }

}
