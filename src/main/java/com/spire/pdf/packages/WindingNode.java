package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;
import java.util.Vector;

/// <summary>
/// A boolean operation on the outlines of two areas, each a list of pieces that run
/// monotonically in y (as CurveSegment builds them). The plane is cut into horizontal bands at
/// every y where a piece starts, ends or crosses another; in each band the pieces are walked from
/// left to right, and the node of the operation tells, edge after edge, where the result is
/// entered and left. Each stretch of the band inside the result becomes one closed outline.
/// </summary>
public abstract class WindingNode {
    /// <summary>
    /// The shape whose edges this node classifies; null where it classifies any.
    /// </summary>
    protected final BoundaryOwner owner;

    /// <summary>
    /// The number of steps a pair of pieces is sampled in, looking for the places they cross.
    /// </summary>
    private static final int CROSSING_SAMPLES = 16;

    protected WindingNode(BoundaryOwner owner) {
        this.owner = owner;
    }

    /// <summary>
    /// Starts a new row: the sweep is outside every path.
    /// </summary>
    public abstract void reset();

    /// <summary>
    /// Returns 1 while the sweep is inside the result, -1 while outside.
    /// </summary>
    public abstract int getState();

    /// <summary>
    /// Crosses the given edge.
    /// </summary>
    /// <returns>1 where the result is entered, -1 where it is left, 0 where its state stays.</returns>
    public abstract int processEdge(BoundaryEdge edge);

    /// <summary>
    /// The outline of the result of the operation on the two areas' outlines: for each stretch
    /// of a band inside the result, a starting point, its left piece downwards and its right
    /// piece upwards, the outline closing back to the start.
    /// </summary>
    public Vector combine(Vector left, Vector right) {
        List<BoundaryEdge> edges = new ArrayList<BoundaryEdge>();
        addEdges(edges, left, 0);
        addEdges(edges, right, 1);

        TreeSet<Double> levels = new TreeSet<Double>();
        for (BoundaryEdge edge : edges) {
            levels.add(edge.getOwner().getStartY());
            levels.add(edge.getOwner().getEndY());
        }
        for (int i = 0; i < edges.size(); i++) {
            for (int j = i + 1; j < edges.size(); j++) {
                addCrossings(levels, edges.get(i).getOwner(), edges.get(j).getOwner());
            }
        }

        Vector result = new Vector();
        Double previous = null;
        for (Double level : levels) {
            if (previous != null && level > previous) {
                addBand(result, edges, previous, level);
            }
            previous = level;
        }
        return result;
    }

    private static void addEdges(List<BoundaryEdge> edges, Vector segments, int kind) {
        for (Object item : segments) {
            CurveSegment segment = (CurveSegment) item;
            if (segment.getOrder() > 0 && segment.getEndY() > segment.getStartY()) {
                edges.add(new BoundaryEdge(segment, kind, segment.direction));
            }
        }
    }

    /// <summary>
    /// Adds the heights where the two pieces cross, found where the difference of their x
    /// changes its sign between samples and narrowed by halving.
    /// </summary>
    private static void addCrossings(TreeSet<Double> levels, CurveSegment a, CurveSegment b) {
        double low = Math.max(a.getStartY(), b.getStartY());
        double high = Math.min(a.getEndY(), b.getEndY());
        if (!(high > low)) {
            return;
        }
        double step = (high - low) / CROSSING_SAMPLES;
        double y0 = low;
        double d0 = a.xAtY(y0) - b.xAtY(y0);
        for (int i = 1; i <= CROSSING_SAMPLES; i++) {
            double y1 = i == CROSSING_SAMPLES ? high : low + step * i;
            double d1 = a.xAtY(y1) - b.xAtY(y1);
            if (d1 == 0 && i < CROSSING_SAMPLES) {
                levels.add(y1);
            } else if (d0 < 0 && d1 > 0 || d0 > 0 && d1 < 0) {
                double lo = y0;
                double hi = y1;
                double dlo = d0;
                for (int k = 0; k < 60 && hi - lo > 0; k++) {
                    double mid = (lo + hi) / 2;
                    if (mid <= lo || mid >= hi) {
                        break;
                    }
                    double dmid = a.xAtY(mid) - b.xAtY(mid);
                    if (dmid == 0) {
                        lo = hi = mid;
                        break;
                    }
                    if (dlo < 0 == dmid < 0) {
                        lo = mid;
                        dlo = dmid;
                    } else {
                        hi = mid;
                    }
                }
                levels.add((lo + hi) / 2);
            }
            y0 = y1;
            d0 = d1;
        }
    }

    /// <summary>
    /// Walks the pieces that span the band from left to right and adds the outline of each
    /// stretch inside the result.
    /// </summary>
    private void addBand(Vector result, List<BoundaryEdge> edges, final double top, final double bottom) {
        final double middle = (top + bottom) / 2;
        List<BoundaryEdge> active = new ArrayList<BoundaryEdge>();
        for (BoundaryEdge edge : edges) {
            if (edge.getOwner().getStartY() <= top && edge.getOwner().getEndY() >= bottom) {
                active.add(edge);
            }
        }
        Collections.sort(active, new Comparator<BoundaryEdge>() {
            @Override
            public int compare(BoundaryEdge a, BoundaryEdge b) {
                return Double.compare(a.getOwner().xAtY(middle), b.getOwner().xAtY(middle));
            }
        });
        reset();
        BoundaryEdge entered = null;
        for (BoundaryEdge edge : active) {
            int change = processEdge(edge);
            if (change > 0) {
                entered = edge;
            } else if (change < 0 && entered != null) {
                CurveSegment leftSide = entered.getOwner().subSegment(top, bottom, 1);
                CurveSegment rightSide = edge.getOwner().subSegment(top, bottom, -1);
                result.add(new PointSegment(entered.getOwner().xAtY(top), top));
                result.add(leftSide);
                result.add(rightSide);
                entered = null;
            }
        }
    }
}
