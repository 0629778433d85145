/*
 * Builds a list of SamplePoints, one for each non-ignored NewlineElement in a span's entries, each
 * holding that element's offset as startOffset. findPointBelow searches that list. copy clones the
 * offsets into a new sampler that shares the same TextLayoutBuilder.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

public class CurveSampler {

    public HorizontalSpan source;
    public final TextLayoutBuilder context;
    public List<SamplePoint> points;

    /**
     * Used only by copy, so the new instance starts empty and skips scanning a span.
     */
    private CurveSampler(TextLayoutBuilder builder) {
        this.context = builder;
        this.points = new ArrayList<SamplePoint>();
    }

    public CurveSampler(TextLayoutBuilder builder, HorizontalSpan source) {
        this.context = builder;
        this.points = new ArrayList<SamplePoint>();

        // Source
        SortedSampleList seriesCollection = source.getEntries();

        // Walking from the last entry down puts the points in reverse entry order.
        for (int index = seriesCollection.size() - 1; index >= 0; --index)
            if (seriesCollection.getValueAt(index) instanceof NewlineElement && !((NewlineElement) seriesCollection.getValueAt(index)).isIgnored()) {
                SamplePoint point = new SamplePoint(this.context, null);
                point.startOffset = ((NewlineElement) seriesCollection.getValueAt(index)).getOffset(0);
                this.points.add(point);
            }
    }

    public int findPointBelow(double dValue) {
        // Returns the first index, in list order, whose startOffset is strictly below dValue. An
        // equal offset does not match, and an empty list gives -1.
        for (int index = 0; index < this.points.size(); ++index)
            if (dValue > this.points.get(index).startOffset)
                return index;
        return -1;
    }

    public CurveSampler copy() {
        CurveSampler newinstance = new CurveSampler(this.context);
        newinstance.points = new ArrayList<SamplePoint>();
        for (int i = 0; i < this.points.size(); i++) {
            SamplePoint item = new SamplePoint(context, null);
            item.startOffset = this.points.get(i).startOffset;
            // Each copied point is marked visited and resolved.
            SamplePoint.setVisited(item, true);
            SamplePoint.setResolved(item, true);
            newinstance.points.add(item);
        }
        return newinstance;
    }

}
