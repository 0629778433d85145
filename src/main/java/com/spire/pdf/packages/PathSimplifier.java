package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

/**
 * Splits compound path elements into simpler paths and optionally merges
 * segments that are close to each other.
 */
public class PathSimplifier {
    private static final float SLOPE_RATIO = 1.4F;
    private static final float GAP_FACTOR = 1.3F;
    private static final float TOLERANCE = 0.15F;
    private static final double CORRELATION_THRESHOLD = 0.65;
    private static final float WIDTH_LIMIT = 1.5F;

    /**
     * Determines whether a two-segment path should be split in two.
     */
    private static boolean shouldSplit(ChainGroup path) {
        // Split when the second segment is much wider, or when the
        // line widths or colors of the two segments differ
        return (
            path.getSegment(1).getBounds().getWidth()
                    / path.getSegment(0).getBounds().getWidth() > SLOPE_RATIO
                ||
                Math.abs(
                    path.getSegment(0).getLineWidth()
                        - path.getSegment(1).getLineWidth()
                ) >= WIDTH_LIMIT ||
                StringUtils2.equalsNullSafe(
                    path.getSegment(0).getColor(),
                    path.getSegment(1).getColor()
                ) == false
        );
    }

    /**
     * Decomposes and splits complex paths.
     */
    private static void splitComplexSegments(ArrayList paths) {
        ArrayList newSegments = new ArrayList();
        ArrayList toRemove = new ArrayList();

        for (int i = 0; i < paths.size(); i++) {
            ChainGroup path = (ChainGroup) paths.get(i);

            // Skip paths with a single segment
            if (path.getSegmentCount() == 1) {
                continue;
            }

            ArrayList newPaths = null;
            if (path.getSegmentCount() == 2) {
                // Two-segment paths are split in two when the
                // segments differ in width or color
                newPaths = new ArrayList();
                if (shouldSplit(path)) {
                    ChainGroup tempSegment = new ChainGroup();
                    PathOps.moveSegment(
                        path,
                        0,
                        tempSegment
                    );
                    msArrayList.add(
                        newPaths,
                        tempSegment
                    );

                    tempSegment = new ChainGroup();
                    PathOps.moveSegment(
                        path,
                        1,
                        tempSegment
                    );
                    msArrayList.add(
                        newPaths,
                        tempSegment
                    );
                } else {
                    msArrayList.add(
                        newPaths, path
                    );
                }
            } else {
                newPaths = partitionByAngle(path);
            }
            toRemove.add(i);
            newSegments.addRange(newPaths);
        }

        for (
            int i = toRemove.size() - 1;
                i >= 0;
                    i--
            ) {
            paths.remove(((Integer) toRemove.get(i)).intValue());
        }
        // Add split segments to paths
        paths.addRange(newSegments);
    }

    /**
     * Recursively subdivides a range of path segments by finding optimal
     * split points based on similarity.
     */
    private static ArrayList subdivideRange(ChainGroup path, int start, int end) {
        ArrayList results = new ArrayList();
        if (end - start <= 1) {
            ChainGroup newSegment = new ChainGroup();
            PathOps.moveSegment(
                path,
                start,
                newSegment
            );
            if (end - start == 1) {
                PathOps.moveSegment(
                    path,
                    end,
                    newSegment
                );
            }
            msArrayList.add(
                results,
                newSegment
            );
        } else {
            ArrayList distances = path.getDistances(start, end + 1);

            int[] minIdx = new int[1];
            double minDistance = ListExtremes.minWithIndex(
                distances,
                minIdx
            );

            int minIndex = minIdx[0];

            ChainGroup newSegment = new ChainGroup();
            PathOps.moveSegment(
                path,
                start + minIndex,
                newSegment
            );
            PathOps.moveSegment(
                path,
                start + minIndex + 1,
                newSegment
            );
            msArrayList.add(
                results,
                newSegment
            );
            double segmentLineWidth
                = newSegment.getLineWidth();
            int leftOffset = 0, rightOffset = 0;

            // traverse the neighbor elements on the left
            // (direction==0) and then the right (direction==1),
            // adding those with a similar distance or holding an image
            for (
                int direction = 0;
                    direction < 2;
                        direction++
            ) {
                int i = 0;
                while (true) {
                    i++;
                    int currentIndex = direction == 0
                            ? start + minIndex - i : start + minIndex + i;

                    if (
                        currentIndex < start
                                || currentIndex >= end
                    ) {
                        break;
                    }

                    if (direction == 0) {
                        leftOffset = i;
                    } else {
                        rightOffset = i;
                    }

                    if (
                        ElementRules.almostEqual(
                            (Double) distances.get(currentIndex - start),
                            minDistance,
                            TOLERANCE * segmentLineWidth
                        ) == false
                                &&
                        !(path.getSegment(currentIndex).get(0) instanceof ImageElement)
                            &&
                        !(path.getSegment(start).get(0) instanceof ImageElement)
                    ) {
                        break;
                    } else {
                        PathOps.moveSegment(
                            path,
                            currentIndex + direction,
                            newSegment
                        );
                    }
                }
            }

            int newStart = start + minIndex - leftOffset;
            int newEnd = start + minIndex + rightOffset + 1;

            if (newStart > start) {
                results.addRange(
                    subdivideRange(
                        path, start, newStart
                    )
                );
            }

            if (newEnd < end) {
                results.addRange(
                    subdivideRange(
                        path, newEnd, end
                    )
                );
            }
        }
        return results;
    }

    /**
     * Splits a complex path into separate paths based on the width of
     * each segment relative to the whole path.
     */
    private static ArrayList partitionByAngle(ChainGroup path) {
        ArrayList results = new ArrayList();

        ArrayList diffRatio = new ArrayList();
        for (int i = 0; i < path.getSegmentCount(); i++) {
            msArrayList.add(
                diffRatio,
                Double.valueOf(
                    (double) path.getSegment(i)
                        .getBounds().getWidth()
                        /
                    path.getBounds().getWidth()
                )
            );
        }

        // Add the first segment's left offset to its ratio
        float offset = path.getSegment(0).getBounds().getLeft()
                - path.getBounds().getLeft();
        diffRatio.set(
            0,
            (Double) diffRatio.get(0)
                    + offset
                            /
                            path.getBounds().getWidth()
        );

        double[] first = new double[] { 0 };
        double[] final0 = new double[] { 0 };
        double median = Statistics.dispersionRatio(
            diffRatio,
            first,
            final0
        );
        double firstZoom = first[0];
        double lastZoom = final0[0];

        if (median > CORRELATION_THRESHOLD) {
            // Move the first segment into its own path and
            // split the rest again
            ChainGroup tempSegment = new ChainGroup();
            PathOps.moveSegment(
                path,
                0,
                tempSegment
            );
            results.add(tempSegment);

            path.update();
            ArrayList tempList = new ArrayList(1);
            tempList.add(path);
            splitComplexSegments(tempList);
            results.addRange(tempList);

        } else {
            double slopeTolerance
                = firstZoom / SLOPE_RATIO;
            ChainGroup tempSegment;
            for (
                int start = 0, j = 0;
                    j < path.getSegmentCount();
                        j++
            ) {
                if (!((Double) diffRatio.get(j) <
                    slopeTolerance)) {
                    continue;
                }
                // Move the segments up to this narrow one into
                // a new path
                tempSegment = new ChainGroup();
                for (
                    int index = start;
                        index < j + 1;
                            index++
                ) {
                    PathOps.moveSegment(
                        path,
                        index,
                        tempSegment
                    );
                }
                start = j + 1;
                results.add(tempSegment);
            }

            path.update();
            if (path.getNodeCount() != 0) {
                results.add(path);
            }
        }

        return results;
    }

    /**
     * Merges segments that are close to each other.
     */
    private static ArrayList mergeCloseSegments(ArrayList paths, float gapFactor) {
        ArrayList results = new ArrayList(paths.size());

        for (ChainGroup path : (Iterable<ChainGroup>) paths) {
            if (path.getSegmentCount() == 1) {
                results.add(path);
            } else {
                for (
                    int i = 1, k = 1;
                        k < path.getSegmentCount();
                            k = i
                ) {
                    ChainGroup currentSegment
                        = new ChainGroup();
                    currentSegment.addElement(
                        path.getSegment(i - 1).get(0)
                    );

                    boolean nearby;
                    do {
                        nearby = path.getSegment(i)
                            .getLocation().getY() -
                                path.getSegment(
                                    i - 1
                                ).getLocation()
                                    .getY()
                            < gapFactor *
                                path.getLineWidth();
                        if (nearby) {
                            currentSegment.addElement(
                                path.getSegment(i++).get(0)
                            );
                        } else {
                            break;
                        }
                    } while (
                        i != path.getSegmentCount() && nearby
                    );
                    results.add(currentSegment);

                    if (!nearby
                        && i == path.getSegmentCount() - 1) {
                        // Split the last segment off
                        // in case it needs to be processed separately
                        currentSegment
                            = new ChainGroup();
                        currentSegment.addElement(
                            path.getSegment(i).get(0)
                        );
                        results.add(currentSegment);
                    }
                    i++;
                }
            }
        }

        return results;
    }

    /**
     * Processes path elements by splitting compound paths and
     * simplifying segments.
     *
     * @param path The path to decompose.
     * @param sameColor Whether to merge close segments afterwards.
     * @return A list of decomposed path segments.
     */
    public static ArrayList simplifyPath(ChainGroup path, boolean sameColor) {
        ArrayList results = new ArrayList();

        if (path.getNodeCount() != 0) {
            // Process split paths if the path is not empty
            ArrayList simplifiedPaths
                = subdivideRange(
                    path,
                    0,
                    path.getSegmentCount() - 1
                );
            path.update();
            if (!path.isEmpty()) {
                // Each remaining element becomes a path of its own
                for (ChildNode2 subPathElem : (Iterable<ChildNode2>) path) {
                    ChainGroup singlePath = new ChainGroup();
                    singlePath.addElement(
                        subPathElem.getValue()
                    );
                    subPathElem.remove();
                    simplifiedPaths.add(singlePath);
                }
            }
            results.addRange(simplifiedPaths);
        }

        splitComplexSegments(results);
        if (sameColor) {
            results = mergeCloseSegments(
                results,
                GAP_FACTOR
            );
        }
        return results;
    }

    /**
     * Splits the compound paths among the given elements.
     * @param elements The elements whose paths are split.
     * @param filter Filter whose {@link LayoutFilter#isExcluded} check
     * leaves an element untouched.
     * @return Whether any path was split into more than one part.
     */
    public static boolean splitPaths(CompositeElement elements,
            LayoutFilter filter) {

        CompositeElement newElements = new CompositeElement();
        Iterator i = elements.iterator();
        boolean simplyfied = false;
        while (i.hasNext()) {
            ChildNode2 node = (ChildNode2) i.next();
            if (node.getValue() instanceof ChainGroup
                    && filter.isExcluded(node) == false) {
                ChainGroup path = (ChainGroup) node.getValue();

                path.update();
                ArrayList pathlets
                    = simplifyPathPlain(path);
                for (Object obj : pathlets) {
                    newElements.addElement((BaseIterator) obj);
                }
                node.remove();
                if (pathlets.size() > 1) {
                    simplyfied = true;
                }
            }
        }

        elements.addAllItems(newElements);

        return simplyfied;
    }

    /**
     * Processes path elements by splitting compound paths and
     * simplifying segments.
     *
     * @param path The path to decompose.
     * @return A list of decomposed path segments.
     *
     */
    public static ArrayList simplifyPathPlain(ChainGroup path) {
        return simplifyPath(path, false);
    }
}
