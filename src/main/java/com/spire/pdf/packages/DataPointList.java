package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * The formats a chart series gives single points of its own, by the point's index.
 */
public class DataPointList {
    private final Map<Integer, AnnotationSpec> points = new HashMap<Integer, AnnotationSpec>();

    /** Whether any point has a format of its own. */
    public boolean hasPointEntries() {
        return !points.isEmpty();
    }

    /** The format of the point at the index; null where it has none of its own. */
    public AnnotationSpec getPoint(int index) {
        return points.get(index);
    }

}
