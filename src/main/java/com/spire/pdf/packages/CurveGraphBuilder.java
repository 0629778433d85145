/*
 * Finds the crossing points between two paths, path 0 and path 1, and links them into a list of
 * DualBounds nodes. buildNodes compares every segment of path 0 with every segment of path 1. For
 * each segment, fillSegmentPoints produces its control points and tracks the subpath start and the
 * current point. BezierUtils then finds the crossings for the pair's mix of lines, quadratics and
 * cubics. Each new point becomes a node whose neighbour fields thread it among earlier nodes on
 * the same segment. The node list is instance state and keeps growing across calls.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

public class CurveGraphBuilder {
    /**
     * Flat x, y values per path, indexed first by path (0 or 1) and then by the offsets in
     * pointOffsets.
     */
    private double[][] coordinates;
    /**
     * Segment kind per path and segment, as read by fillSegmentPoints: 0 starts a subpath, 1 is a
     * line, 2 a quadratic, 3 a cubic, and 4 a line closing back to the subpath start.
     */
    private int[][] segmentTypes;
    /**
     * Per-path coordinate total; a closing segment whose offset reaches it has its returned offset
     * wrapped back by this amount.
     */
    private int[] pathLengths;
    /**
     * Number of segments buildNodes visits in each path.
     */
    private int[] pathCounts;
    private int[][] pointOffsets;

    /**
     * Nodes in creation order; other nodes refer to a node by its list position, encoded as
     * -(index + 1).
     */
    private List<DualBounds> nodes = new ArrayList<>();

    public CurveGraphBuilder(double[][] pathCoords, int[] counts, int[][] segmentTypes, int[] pathSizes, int[][] offsets) {
        coordinates = pathCoords;
        this.segmentTypes = segmentTypes;
        pathLengths = counts;
        this.pathCounts = pathSizes;
        pointOffsets = offsets;
    }

    /**
     * A crossing found twice, for example at a vertex shared by two adjacent segments, matches an
     * existing node within 1e-6 and so yields only one node.
     */
    private boolean containsNode(double x, double y) {
        for (DualBounds n : nodes) {
            if (Math.abs(n.getStartValue() - x) < Math.pow(10, -6) && Math.abs(n.getEndValue() - y) < Math.pow(10, -6))
                return true;
        }

        return false;
    }

    // Decodes a string by XOR-ing its characters, from the end, alternately with 0x30 and 0x3a.
    public static String decodeString(Object str) {
        String s = (String) str;
        char[] chars = new char[s.length()];
        // For a length of 3, indexes 2 and 0 take 0x30 and index 1 takes 0x3a; the i > 0 check
        // keeps an odd length from reading index -1.
        for (int i = chars.length - 1; i >= 0; i -= 2) {
            chars[i] = (char) (s.charAt(i) ^ 0x30);
            if (i > 0) chars[i - 1] = (char) (s.charAt(i - 1) ^ 0x3a);
        }

        return new String(chars);
    }

    // pt1 holds the start point of the subpath, pt2 the current point.
    private int fillSegmentPoints(int j, int num, double[] points, double[] pt1, double[] pt2) {
        // Points are taken from the current point pt2, which then moves to the segment's end, so
        // segments must be passed in path order. The return is the offset plus 2 for a quadratic
        // or plus 4 for a cubic, which is where the end point sits.
        int index = 0;
        switch (segmentTypes[j][num]) {
            // A move writes no points; it resets both the subpath start and the current point.
            case 0:
                pt2[0] = pt1[0] = coordinates[j][pointOffsets[j][num]];
                pt2[1] = pt1[1] = coordinates[j][pointOffsets[j][num] + 1];
                break;
            case 1:
                points[0] = pt2[0];
                points[1] = pt2[1];
                pt2[0] = points[2] = coordinates[j][pointOffsets[j][num]];
                pt2[1] = points[3] = coordinates[j][pointOffsets[j][num] + 1];
                break;
            case 2:
                points[0] = pt2[0];
                points[1] = pt2[1];
                points[2] = coordinates[j][pointOffsets[j][num]];
                points[3] = coordinates[j][pointOffsets[j][num] + 1];
                pt2[0] = points[4] = coordinates[j][pointOffsets[j][num] + 2];
                pt2[1] = points[5] = coordinates[j][pointOffsets[j][num] + 3];
                index = 2;
                break;
            case 3:
                points[0] = pt2[0];
                points[1] = pt2[1];
                points[2] = coordinates[j][pointOffsets[j][num]];
                points[3] = coordinates[j][pointOffsets[j][num] + 1];
                points[4] = coordinates[j][pointOffsets[j][num] + 2];
                points[5] = coordinates[j][pointOffsets[j][num] + 3];
                pt2[0] = points[6] = coordinates[j][pointOffsets[j][num] + 4];
                pt2[1] = points[7] = coordinates[j][pointOffsets[j][num] + 5];
                index = 4;
                break;
            case 4:
                points[0] = pt2[0];
                points[1] = pt2[1];
                pt2[0] = points[2] = pt1[0];
                pt2[1] = points[3] = pt1[1];
                // Wraps the offset for a closing segment at or past the coordinate total; for
                // example, offset 10 with total 10 returns 0.
                if (pointOffsets[j][num] >= pathLengths[j]) index = -pathLengths[j];
                break;
            default:
                break;
        }

        return index + pointOffsets[j][num];
    }

    public DualBounds[] buildNodes() {
        // Sized for a cubic's four control points; lines use the first 4 slots and quadratics the
        // first 6.
        double[] pointsA = new double[8];
        double[] pointsB = new double[8];
        // Room for three crossings as x, y pairs. tPoins holds the matching parameter pairs: even
        // slots are stored as path 0's ratio and odd slots as path 1's.
        double[] pointsC = new double[(2 * 3)];
        double[] tPoins = new double[(2 * 3)];
        // Subpath start and current point for path 0; ptIn1 and ptIn2 serve path 1. They persist
        // across outer iterations while the inner loop restarts at segment 0, so path 1's state is
        // reset only by a leading type 0 segment.
        double[] pt1 = new double[2];
        double[] pt2 = new double[2];
        double[] ptIn1 = new double[2];
        double[] ptIn2 = new double[2];
        int iA = 0;
        for (int i = 0; i < pathCounts[0]; i++, iA++) {
            int typeA = segmentTypes[0][iA];
            // Called once per path 0 segment, before the inner loop, so pt2 stays in step with iA.
            fillSegmentPoints(0, iA, pointsA, pt1, pt2);

            for (int j = 0, iB = 0; j < pathCounts[1]; j++, iB++) {
                // count stays 0 for any pair involving a type 0 segment, so such pairs add no
                // nodes.
                int count = 0;
                int typeB = segmentTypes[1][iB];
                fillSegmentPoints(1, iB, pointsB, ptIn1, ptIn2);
                // types 1 and 4 are both straight segments
                if ((typeA == 1
                        || typeA == 4)
                        && (typeB == 1
                        || typeB == 4)) {
                    count = BezierUtils.lineSegmentIntersect(
                            pointsA[0], pointsA[1], pointsA[2], pointsA[3],
                            pointsB[0], pointsB[1], pointsB[2], pointsB[3],
                            tPoins);
                    if (count != 0) {
                        pointsC[0] = BezierUtils.lerp(tPoins[0], pointsA[0], pointsA[2]);
                        pointsC[1] = BezierUtils.lerp(tPoins[0], pointsA[1], pointsA[3]);
                    }
                } else if ((typeA == 1
                        || typeA == 4)
                        && typeB == 2) {
                    count = BezierUtils.findQuadLineIntersections(pointsA[0], pointsA[1], pointsA[2], pointsA[3],
                            pointsB[0], pointsB[1], pointsB[2], pointsB[3], pointsB[4], pointsB[5],
                            tPoins);
                    for (int ii = 0; ii < count; ii++) {
                        pointsC[ii * 2] = BezierUtils.lerp(tPoins[ii * 2], pointsA[0], pointsA[2]);
                        pointsC[ii * 2 + 1] = BezierUtils.lerp(tPoins[ii * 2], pointsA[1], pointsA[3]);
                    }
                } else if (typeA == 2
                        && (typeB == 1
                        || typeB == 4)) {
                    count = BezierUtils.findQuadLineIntersections(pointsB[0], pointsB[1], pointsB[2], pointsB[3],
                            pointsA[0], pointsA[1], pointsA[2], pointsA[3], pointsA[4], pointsA[5],
                            tPoins);
                    for (int ii = 0; ii < count; ii++) {
                        // Path 1 holds the line here, so the point is evaluated on it using the
                        // odd-slot parameter.
                        pointsC[ii * 2] = BezierUtils.lerp(tPoins[ii * 2 + 1], pointsB[0], pointsB[2]);
                        pointsC[ii * 2 + 1] = BezierUtils.lerp(tPoins[ii * 2 + 1], pointsB[1], pointsB[3]);
                    }
                } else if (typeA == 3
                        && (typeB == 1
                        || typeB == 4)) {
                    count = BezierUtils.findCubicLineIntersections(pointsA[0], pointsA[1], pointsA[2], pointsA[3],
                            pointsA[4], pointsA[5], pointsA[6], pointsA[7],
                            pointsB[0], pointsB[1], pointsB[2], pointsB[3],
                            tPoins);
                    for (int ii = 0; ii < count; ii++) {
                        pointsC[ii * 2] = BezierUtils.lerp(tPoins[ii * 2 + 1], pointsB[0], pointsB[2]);
                        pointsC[ii * 2 + 1] = BezierUtils.lerp(tPoins[ii * 2 + 1], pointsB[1], pointsB[3]);
                    }
                } else if ((typeA == 1
                        || typeA == 4)
                        && typeB == 3) {
                    count = BezierUtils.findCubicLineIntersections(pointsA[0], pointsA[1], pointsA[2], pointsA[3],
                            pointsB[0], pointsB[1], pointsB[2], pointsB[3],
                            pointsB[4], pointsB[5], pointsB[6], pointsB[7],
                            tPoins);
                    for (int ii = 0; ii < count; ii++) {
                        pointsC[ii * 2] = BezierUtils.lerp(tPoins[ii * 2], pointsA[0], pointsA[2]);
                        pointsC[ii * 2 + 1] = BezierUtils.lerp(tPoins[ii * 2], pointsA[1], pointsA[3]);
                    }
                } else if (typeA == 2
                        && typeB == 2) {
                    count = BezierUtils.findQuadQuadIntersections(pointsA[0], pointsA[1], pointsA[2], pointsA[3],
                            pointsA[4], pointsA[5],
                            pointsB[0], pointsB[1], pointsB[2], pointsB[3],
                            pointsB[4], pointsB[5],
                            tPoins);
                    for (int ii = 0; ii < count; ii++) {
                        pointsC[ii * 2] = BezierUtils.quadraticBezierPoint(tPoins[ii * 2], pointsA[0], pointsA[2], pointsA[4]);
                        pointsC[ii * 2 + 1] = BezierUtils.quadraticBezierPoint(tPoins[ii * 2], pointsA[1], pointsA[3], pointsA[5]);
                    }
                } else if (typeA == 2
                        && typeB == 3) {
                    count = BezierUtils.findCubicQuadIntersections(pointsA[0], pointsA[1], pointsA[2], pointsA[3],
                            pointsA[4], pointsA[5],
                            pointsB[0], pointsB[1], pointsB[2], pointsB[3],
                            pointsB[4], pointsB[5], pointsB[6], pointsB[7],
                            tPoins);
                    for (int ii = 0; ii < count; ii++) {
                        pointsC[ii * 2] = BezierUtils.quadraticBezierPoint(tPoins[ii * 2], pointsA[0], pointsA[2], pointsA[4]);
                        pointsC[ii * 2 + 1] = BezierUtils.quadraticBezierPoint(tPoins[ii * 2], pointsA[1], pointsA[3], pointsA[5]);
                    }
                } else if (typeA == 3
                        && typeB == 2) {
                    count = BezierUtils.findCubicQuadIntersections(pointsB[0], pointsB[1], pointsB[2], pointsB[3],
                            pointsB[4], pointsB[5],
                            pointsA[0], pointsA[1], pointsA[2], pointsA[3],
                            pointsA[4], pointsA[5], pointsA[6], pointsA[7],
                            tPoins);
                    for (int ii = 0; ii < count; ii++) {
                        // With a cubic on path 0 and a quadratic on path 1, the quadratic is the
                        // curve evaluated, at the odd-slot parameter.
                        pointsC[ii * 2] = BezierUtils.quadraticBezierPoint(tPoins[ii * 2 + 1], pointsB[0], pointsB[2], pointsB[4]);
                        pointsC[ii * 2 + 1] = BezierUtils.quadraticBezierPoint(tPoins[ii * 2 + 1], pointsB[1], pointsB[3], pointsB[5]);
                    }
                } else if (typeA == 3
                        && typeB == 3) {
                    count = BezierUtils.findCubicIntersections(pointsA[0], pointsA[1], pointsA[2], pointsA[3],
                            pointsA[4], pointsA[5], pointsA[6], pointsA[7],
                            pointsB[0], pointsB[1], pointsB[2], pointsB[3],
                            pointsB[4], pointsB[5], pointsB[6], pointsB[7],
                            tPoins);
                    for (int ii = 0; ii < count; ii++) {
                        pointsC[ii * 2] = BezierUtils.cubicBezierPoint(tPoins[ii * 2], pointsA[0], pointsA[2], pointsA[4], pointsA[6]);
                        pointsC[ii * 2 + 1] = BezierUtils.cubicBezierPoint(tPoins[ii * 2], pointsA[1], pointsA[3], pointsA[5], pointsA[7]);
                    }
                }


                // Neighbour references start as the previous and current segment index on each
                // path. They are set once per segment pair, so rewrites made for one crossing
                // carry into the next crossing of the same pair.
                int ix1 = iA - 1;
                int ix2 = iB - 1;
                int j1 = iA;
                int j2 = iB;
                for (int p = 0, n = 0; p < count; p++, n += 2) {
                    if (!containsNode(pointsC[n], pointsC[n + 1])) {
                        // For each earlier node whose (getX(true), getY(true)) equals (ix1, j1),
                        // the ratios set the order. If the earlier ratio is larger, j1 points to
                        // that node and its X1 points to the new node; otherwise ix1 and its Y1
                        // do. With 2 nodes stored, the new node will sit at index 2 and is written
                        // -3, while node 0 is written -1.
                        for (DualBounds currentNode : nodes) {
                            if (ix1 == currentNode.getX(true) && j1 == currentNode.getY(true)) {
                                if (currentNode.getRatio(true) > tPoins[n]) {
                                    j1 = -(nodes.indexOf(currentNode) + 1);
                                    currentNode.setX1(-(nodes.size() + 1));
                                } else {
                                    ix1 = -(nodes.indexOf(currentNode) + 1);
                                    currentNode.setY1(-(nodes.size() + 1));
                                }
                            }

                            // The same ordering is applied on path 1, using the odd-slot parameter
                            // and the X2 and Y2 fields.
                            if (ix2 == currentNode.getX(false) && j2 == currentNode.getY(false)) {
                                if (currentNode.getRatio(false) > tPoins[n + 1]) {
                                    j2 = -(nodes.indexOf(currentNode) + 1);
                                    currentNode.setX2(-(nodes.size() + 1));
                                } else {
                                    ix2 = -(nodes.indexOf(currentNode) + 1);
                                    currentNode.setY2(-(nodes.size() + 1));
                                }
                            }
                        }

                        // Closing segments are stored as lines; since 1 and 4 take the same
                        // branches above, changing typeA here leaves later path 1 comparisons
                        // unchanged.
                        if (typeA == 4) {
                            typeA = 1;
                        }

                        if (typeB == 4) {
                            typeB = 1;
                        }

                        nodes.add(new DualBounds(ix1, j1, typeA, iA, ix2, j2, typeB, iB,
                                pointsC[n], pointsC[n + 1], tPoins[n], tPoins[n + 1]));
                    }
                }
            }
        }

        return nodes.toArray(new DualBounds[nodes.size()]);
    }
}
