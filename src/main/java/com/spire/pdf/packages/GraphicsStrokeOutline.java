package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The outline a path sink has been given of the stroke so far, as its two sides: the side ahead
 * of the path (start) and the side back along it (end), each the end points of its pieces in the
 * order they came. A cap or join measures itself against these sides.
 */
public class GraphicsStrokeOutline {
    private final Side startBounds = new Side();
    private final Side endBounds = new Side();

    /** The side ahead of the path. */
    public Side getStartBounds() {
        return this.startBounds;
    }

    /** The side back along the path. */
    public Side getEndBounds() {
        return this.endBounds;
    }

    /** One side of the outline: its pieces, each running to its end point. */
    public static class Side {
        private final List<PathSegment> segments = new ArrayList<PathSegment>();

        public void add(float x, float y) {
            this.segments.add(new PathSegment(new Point4(x, y)));
        }

        public void clear() {
            this.segments.clear();
        }

        public Iterator<PathSegment> getPoints() {
            return this.segments.iterator();
        }
    }
}
