package com.spire.pdf.packages;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Writes path segments whose points are named by labels: each label stands for one point,
 * handed out the first time it is asked for and the same point after, until the point is
 * released; the segments written are numbered one after another.
 */
public class LabelPointWriter {
    private final Map<LabelRef, Point4> points = new IdentityHashMap<LabelRef, Point4>();
    private int number;

    /** The point the label stands for. */
    public Point4 pointOf(LabelRef label) {
        Point4 point = points.get(label);
        if (point == null) {
            point = new Point4();
            points.put(label, point);
        }
        return point;
    }

    /** The number of the next segment. */
    public int nextNumber() {
        return number++;
    }

    /** Lets the point go: the labels that stood for it stand for a new point when next asked. */
    public void releasePoint(Point4 point) {
        for (Iterator<Map.Entry<LabelRef, Point4>> it = points.entrySet().iterator(); it.hasNext(); ) {
            if (it.next().getValue() == point) {
                it.remove();
            }
        }
    }
}
