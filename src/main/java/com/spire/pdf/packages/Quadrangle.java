/*
 * Models an axis-aligned rectangle with fill and stroke styling, built from a bounds rectangle, a
 * context's full width and height, another quadrangle, or a drawing path whose single four-point
 * subpath traces an axis-aligned rectangle. Corners and sides are derived lazily from the bounds
 * and cached for later calls. The static intersect routine counts how many of q2's corners fall
 * inside q1's bounds and dispatches to a splitting routine that builds new quadrangles carrying
 * q2's style around the overlap, then drops pieces with zero width or height. apply draws the
 * rectangle shifted by an origin, filling with the stroke color when filled and outlining with the
 * fill color when outlined.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class Quadrangle extends AbstractStateHolder {
    
    /**
     * Threshold in page units: intersect needs an overlap strictly wider and taller than 3,
     * isSmall flags a width or height of 3 or less, and isNearBounds accepts a mean edge distance
     * below 3.
     */
    public static final float MIN_SIZE = 3F;
    /**
     * Tolerance used by nearlyEqual in boundsFromPath and equals, so coordinates differing by less
     * than this count as the same.
     */
    private static final float EPSILON = 0.01F;
    private boolean filled;
    private boolean outlined;
    private PdfColor fillColor;
    private PdfColor strokeColor;
    /**
     * Built once, on the first getCorners call, from the bounds at that moment, and reused
     * afterwards.
     */
    private Point4 corners[];
    /**
     * Built once by getSides from the cached corners and reused afterwards.
     */
    private SegmentGeometry[] sides;
    private PdfRectangle2 bounds;
    private float lineWidth;
    /**
     * Read by findNeighbour, which builds a styled copy from it when its bounds lie close to this
     * one's.
     */
    private NodeGroup neighbour;

    /**
     * Copies the style through copyStyleFrom and the neighbour, and assigns the same bounds
     * reference; line width stays 0 and corners and sides are rebuilt lazily.
     */
    public Quadrangle(Quadrangle q) {
        fillColor = PdfColor.Empty;
        strokeColor = PdfColor.Empty;
        lineWidth = 0F;
        copyStyleFrom(q);
        bounds = q.bounds;
        neighbour = q.getNeighbour();
    }

    /**
     * Covers the context's whole area from the origin and is filled, with the named color stored
     * as the stroke color that apply uses for filling.
     */
    public Quadrangle(ClipHandler context) {
        fillColor = PdfColor.Empty;
        strokeColor = PdfColor.Empty;
        lineWidth = 0F;
        bounds = new PdfRectangle2(0F, 0F, context.getWidth(), context.getHeight());
        filled =     true;
        strokeColor = PdfColor.namedColor164();
    }

    public Quadrangle(PdfRectangle2 bounds) {
        fillColor = PdfColor.Empty;
        strokeColor = PdfColor.Empty;
        lineWidth = 0F;
        this.bounds = bounds;
    }

    /**
     * Bounds come from boundsFromPath, which yields an empty rectangle for paths that are not an
     * axis-aligned four-point outline; the quadrangle is marked filled only when the brush gives a
     * non-empty color.
     */
    public Quadrangle(DrawItem comand) {
        fillColor = PdfColor.Empty;
        strokeColor = PdfColor.Empty;
        lineWidth = 0F;
        bounds = boundsFromPath(comand);
        strokeColor = colorOf(comand);
        if (strokeColor != PdfColor.Empty)
            filled = true;
    }

    /**
     * Collects the absolute differences of the left, right, top and bottom edges, stores
     * Statistics.mean of them in dist[0] for the caller, and reports near when that value is below
     * MIN_SIZE.
     */
    private static boolean isNearBounds(PdfRectangle2 r1, 
	    	PdfRectangle2 r2, double dist[]) 
    {
        ArrayList array;
        array    = new ArrayList(4);
        msArrayList.add(array, Double.valueOf(Math.abs(r1.getLeft() - r2.getLeft())));
        msArrayList.add(array, Double.valueOf(Math.abs(r1.getRight() - r2.getRight())));
        msArrayList.add(array, Double.valueOf(Math.abs(r1.getTop() - r2.getTop())));
        msArrayList.add(array, Double.valueOf(Math.abs(r1.getBottom() - r2.getBottom())));
        
        dist[0] = Statistics.mean(array);
        
        return dist[0] < MIN_SIZE;
    }
    
    /**
     * caseNum is the count from collectHits of q2 sides overlapping a q1 side: one side goes to
     * splitWithEdge, two to splitPair, and any other count throws.
     */
    private static PageElementList buildByCase(byte caseNum, Quadrangle q1, 
    	    SegmentList selected, SegmentList usedContour, Point4 contourHits[]) 
    {
        PageElementList quadArr;
        switch (caseNum) {
        case 1:
            quadArr    = splitWithEdge(q1, selected, usedContour, contourHits);
            break;
        case 2:
            quadArr    = splitPair(q1, usedContour, contourHits);
            break;
        default:
            throw new IllegalStateException(StringDecoderB8.decode(""));
        }
        return quadArr;
    }
    
    /**
     * Splits q2 at its single corner lying inside q1, then scans the four pieces from the end and
     * removes only the first one that q1 fully covers.
     */
    private static PageElementList subtractOne(Quadrangle q1, Quadrangle q2, 
	    	Point4 pt) 
    {
        PageElementList quadArr    = splitIntoQuads(q2, pt);
        for (int i = quadArr.count() - 1; i >= 0; i--)
            if (quadArr.elementAt(i).covers(q1)) 
            {
                quadArr.removeAt(i);
                break;
            }
        return quadArr;
    }

    /**
     * Accepts only a closed path with a solid brush, no pen, one child, and a first item holding
     * exactly four points; boundsFromPath then checks that those points form an axis-aligned
     * rectangle.
     */
    public static boolean isQuadPath(DrawItem path) {
        return path.getBrush() != null && path.getBrush().getKind() == GStateData.Type.SOLID && 
            path.getPen() == null && path.isClosed() && path.getChildCount() == 1 && 
            path.getChild(0) instanceof NodeFactory2 && 
            ((NodeFactory2) path.getChild(0)).getItem(0) instanceof PathPointOp && 
            ((PathPointOp) ((NodeFactory2) path.getChild(0)).getItem(0)).getPoints().size() == 4;
    }

    public static boolean equalsNullable(Quadrangle q1, Quadrangle q2) {
        return q1 == null ? q2 == null : q1.equals(q2);
    }

    /**
     * Scans backwards so removing an entry never shifts the entries still to be visited; a null
     * list is left alone.
     */
    private static void removeDegenerate(PageElementList pages) {
        if (pages != null)
            for (int i = pages.count() - 1; i >= 0; i--)
                if (pages.elementAt(i).getBounds().getWidth() == 0.0F || 
                    pages.elementAt(i).getBounds().getHeight() == 0.0F)
                    pages.removeAt(i);
    }
    
    /**
     * Used when no corner of q2 lies inside q1; returns an empty list when q1 covers q2 entirely.
     */
    private static PageElementList subtractRegion(Quadrangle q1, Quadrangle q2) 
    {
        if (q1.covers(q2))
            return new PageElementList(0);
        
        // One-element arrays act as out parameters that collectHits fills.
        SegmentList selected[] = {
                null
        };
        SegmentList usedContour[] = {
                null
        };
        
        Point4[] contourHitHost[] = {
                null
        };
        
        byte caseNum = collectHits(q1, q2, selected, usedContour, contourHitHost);

        return buildByCase(caseNum, q2, selected[0], usedContour[0], 
        	contourHitHost[0]);
    }
    
    /**
     * Handles two q2 corners inside q1 where the first lies on a side of q1. Removing the two
     * sides meeting at each hit corner leaves exactly one side when the hits are adjacent, shared
     * sides being removed once; any other result throws.
     */
    private static PageElementList cutOpposite(Quadrangle q1, Quadrangle q2, 
            Point4 hit1, Point4 hit2) 
    {
        SegmentList oppSS    = q2.toSideList();
        
        oppSS.removeAllSegments(q2.sidesAt(hit1));
        oppSS.removeAllSegments(q2.sidesAt(hit2));
        
        if (oppSS.size() != 1)
            throw new IllegalStateException("");
        
        Point4[] ptArr    = new Point4[4];
        // Gathers the endpoints of q1's sides whose orientation differs from the remaining q2
        // side; a rectangle with nonzero width and height has two such sides, which fill all four
        // slots.
        for (int i = 0, sLen = 0; sLen < q1.getSides().length; sLen++)
            if (oppSS.getSegment(0).isVertical() != q1.getSides()[sLen].isVertical())
            {
                ptArr[ i++ ]    = q1.getSides()[sLen].getStart();
                ptArr[ i++ ]    = q1.getSides()[sLen].getEnd();
            }
        // The new piece spans the remaining side plus the q1 point nearest its start.
        Quadrangle newQ    = 
            new Quadrangle(boundsOfThree(oppSS.getSegment(0).getEnd(), 
                oppSS.getSegment(0).getStart(), 
                nearestPoint(oppSS.getSegment(0).getStart(), ptArr)));
        newQ.copyStyleFrom(q2);
        
        PageElementList quadArr    = new PageElementList(1);
        quadArr.add(newQ);
        
        return quadArr;
    }
    
    /**
     * Handles two q2 corners inside q1 that are not on q1's outline. For each hit it takes the q2
     * side starting there and the side ending there, prefers the starting side, and records that
     * side's far endpoint plus the first matching point on q1; if neither side overlaps q1 it
     * throws.
     */
    private static PageElementList cutAdjacent(Quadrangle q1, Quadrangle q2, 
            Point4 hit1, Point4 hit2) 
    {
        ArrayList nearPoints    = new ArrayList(4);
        for (int i = 0; i <= 1; i++) {
            Point4 iterPoint    = (i == 0) ? hit1 : hit2;
            
            SegmentGeometry containedSides[]    = {
                    null
            };
            
            SegmentGeometry adjacentSides[]    = {
                    null
            };
            
            q2.findSidesAt(iterPoint, containedSides, adjacentSides);
            SegmentGeometry cSide    = containedSides[0];
            SegmentGeometry adjSide    = adjacentSides[0];

            Point4 matchedVertices[][]    = {
                    null
            };
            
            SegmentList matchedSides    = q1.sidesMatching(cSide, matchedVertices);
            Point4[] matchedCorners    = matchedVertices[0];
            if (matchedSides.size() >= 1) {
                msArrayList.add(nearPoints,
                    Point4.areEqual(cSide.getStart(), iterPoint) ? 
                        cSide.getEnd() : cSide.getStart());
                msArrayList.add(nearPoints, matchedCorners[0]);
                continue;
            }
            if (matchedSides.size() != 0)
                continue;
            
            matchedVertices[0]    = matchedCorners;
            matchedSides    = q1.sidesMatching(adjSide, matchedVertices);
            matchedCorners    = matchedVertices[0];
            
            if (matchedSides.size() >= 1) {
                msArrayList.add(nearPoints,
                    Point4.areEqual(adjSide.getStart(), iterPoint) ? 
                        adjSide.getEnd() : adjSide.getStart());
                msArrayList.add(nearPoints, matchedCorners[0]);
            }
            else
                throw new IllegalStateException("");
        }

        // The four collected points, two per hit, set the bounds of the single resulting piece.
        Quadrangle newQ    = new Quadrangle(boundsOfList(nearPoints));
        newQ.copyStyleFrom(q2);
        
        PageElementList quadArr    = new PageElementList();
        quadArr.add(newQ);
        
        return quadArr;
    }
    
    /**
     * Tracks the smallest distance seen so far; when a vertex is farther, lastDist keeps the old
     * minimum. Distances 5, 3, 4 pick the second vertex. Ties keep the earlier vertex, and an
     * empty array yields the origin.
     */
    private static Point4 nearestPoint(Point4 base, 
	    	Point4 vertices[]) 
    {
        Point4 minPt    = Point4.origin();
        double lastDist    = Double.POSITIVE_INFINITY;

        for (int i = 0, len = vertices.length; i < len; i++) {
            Point4 currentVert    = vertices[i];
            
            double dist    = ElementRules.distance(base, currentVert);

            if (dist < lastDist)
                minPt    = currentVert;
            else
            {
                dist    = lastDist;
            }
            lastDist    = dist;
        }

        return minPt;
    }
    
    /**
     * Needs at least three points and returns the smallest rectangle enclosing them; points (1,5),
     * (4,2), (3,7) give left 1, top 2, right 4, bottom 7.
     */
    private static PdfRectangle2 boundsOfList(ArrayList pointList) 
    {
        float minY    = Float.POSITIVE_INFINITY;
        float maxY    = Float.NEGATIVE_INFINITY;
        if (pointList.size() < 3)
            throw new IllegalArgumentException(AltLabels.decode(""));

        float maxXCoord    = Float.NEGATIVE_INFINITY;
        float minXCoord    = Float.POSITIVE_INFINITY;
        
        for (int i = 0; i < pointList.size(); i++) 
        {
            Point4 cPt    = (Point4) pointList.get(i);
            if (cPt.getX() < minXCoord)
                minXCoord    = cPt.getX();
            if (cPt.getX() > maxXCoord)
                maxXCoord    = cPt.getX();
            if (cPt.getY() < minY)
                minY    = cPt.getY();
            if (cPt.getY() > maxY)
                maxY    = cPt.getY();
        }

        return PdfRectangle2.fromLTRB(minXCoord, minY, maxXCoord, maxY);
    }
    
    /**
     * Removes the two q2 sides that overlapped q1 and builds one piece per remaining side, each
     * bounded by that side's endpoints and the hit points nearest to them; i advances once per
     * pass, so the passes use remaining sides 0 and 1.
     */
    private static PageElementList splitPair(Quadrangle q1, 
            SegmentList selected, Point4 hits[]) 
    {
        if (selected.size() < 2)
            throw new IllegalArgumentException(StringDecoderB8.decode(""));
        
        PageElementList quadArr    = new PageElementList();
        SegmentList pairSS = q1.toSideList();
        pairSS.removeSegment(selected.getSegment(0));
        pairSS.removeSegment(selected.getSegment(1));
        for (int i = 0, sLen = 0; sLen < 2; sLen++) {

            ArrayList nearPoints  = new ArrayList(4);
            msArrayList.add(nearPoints, pairSS.getSegment(i).getStart());
            msArrayList.add(nearPoints, 
                nearestPoint(pairSS.getSegment(i).getStart(), hits));
            msArrayList.add(nearPoints, pairSS.getSegment(i).getEnd());
            msArrayList.add(nearPoints, 
                nearestPoint(pairSS.getSegment(i).getEnd(), hits));
            Quadrangle newQ    = new Quadrangle(boundsOfList(nearPoints));
            i++;
            newQ.copyStyleFrom(q1);

            quadArr.add(newQ);
        }
        return quadArr;
    }
    
    /**
     * Returns null when the overlap of the two bounds is not larger than MIN_SIZE in both
     * directions; otherwise counts q2's corners lying inside q1's bounds, edges included.
     */
    public static PageElementList intersect(Quadrangle q1,
	    	Quadrangle q2)
    {
        PageElementList rslt    = null;
        PdfRectangle2 iRect    = PdfRectangle2.intersect(q1.getBounds(), 
	    		q2.getBounds());
        if (!(iRect.getWidth() > MIN_SIZE && iRect.getHeight() > MIN_SIZE))
            return null;
        rslt    = new PageElementList();
        ArrayList hits    = new ArrayList(4);
        Point4 contourCorners[]    = q2.getCorners();
        for (int i = 0, rLen = 0; rLen < 4; rLen++) {
            if (containsPointIn(contourCorners[i], q1))
                msArrayList.add(hits, contourCorners[i]);
            i++;
        }

        // Four corners inside means q2 lies within q1's bounds, so the result stays an empty list;
        // three corners throws.
        switch (hits.size()) {
        case 0:
            rslt    = subtractRegion(q1, q2);
            break;
        case 1:
            rslt    = subtractOne(q1, q2, (Point4) hits.get(0));
            break;
        case 2:
            // The first hit lying on one of q1's sides selects cutOpposite; otherwise cutAdjacent
            // is used.
            if (q1.touchesPoint((Point4) hits.get(0)))
                rslt    = cutOpposite(q1, q2, 
                    (Point4) hits.get(0), (Point4) hits.get(1));
            else
                rslt    = cutAdjacent(q1, q2, 
                    (Point4) hits.get(0), (Point4) hits.get(1));
            break;
        case 3:
            throw new IllegalArgumentException(StringDecoderB8.decode(""));
        case 4:
            break;
        default:
            throw new IllegalArgumentException(AltLabels.decode(""));
        }
        removeDegenerate(rslt);
        return rslt;
    }
    
    /**
     * Requires exactly one q2 side overlapping q1 and two q1 sides matched by it. selArr holds,
     * for each matched side, an endpoint inside subj; corners holds the matching hit points.
     */
    private static PageElementList splitWithEdge(Quadrangle subj, 
            SegmentList selHits, SegmentList usedContour, Point4 contourHits[]) 
    {
        if (selHits.size() != 2 || usedContour.size() != 1)
            throw new IllegalArgumentException(AltLabels.decode(""));

        PageElementList _rslt    = new PageElementList(3);
        Point4 selArr[]         = new Point4[2];
        Point4 corners[]        = new Point4[2];
        for (int i = 0, e = 0; e < 2; e++, i++) {
            selArr[i]    = (subj.contains(selHits.getSegment(i).getStart())) 
                ? selHits.getSegment(i).getStart() : 
                    selHits.getSegment(i).getEnd();
            corners[i]    = contourHits[i];
        }

        // One piece at each end of the overlapping side, bounded by that end, the nearest hit
        // point, and the selArr point nearest to that hit.
        for (int i = 0, e = 0; e < 2; e++, i++) {
            Point4 hit    = (i == 0) ? usedContour.getSegment(0).getStart() : 
                usedContour.getSegment(0).getEnd();
            Point4 nextHit    = nearestPoint(hit, corners);
            Point4 finalHit    = nearestPoint(nextHit, selArr);

            Quadrangle newQ    = new Quadrangle(boundsOfThree(hit, nextHit, finalHit));
            newQ.copyStyleFrom(subj);
            _rslt.add(newQ);
        }

        // The third piece comes from the side parallel to the overlapping one, with its start
        // moved along the side to line up with selArr[0].
        SegmentGeometry side    = subj.findOppositeSide(usedContour.getSegment(0));

        Point4 sidePt    = side.getStart();
        if (side.isHorizontal())
            sidePt.setX(selArr[0].getX());
        else
            sidePt.setY(selArr[0].getY());
        Quadrangle newQ1    = new Quadrangle(
            boundsOfThree(side.getStart(), side.getEnd(), sidePt));
        newQ1.copyStyleFrom(subj);
        _rslt.add(newQ1);

        return _rslt;
    }
    
    /**
     * Each side contributes three values in side order, 12 in all: a vertical side gives its
     * lowest y, the split x and its highest y, and a horizontal side gives the x of its min-Y and
     * max-Y points around the split y. The four pieces are built from combinations of these slots,
     * so slot order matters.
     */
    public static PageElementList splitIntoQuads(Quadrangle contour, Point4 split) 
    {
        PageElementList quadArr    = new PageElementList(4);
        SegmentGeometry sides[]    = contour.getSides();
        float points[]    = new float[12];
        
        for (int i = 0, k = 0; i < 4; i++) 
        {
            if (sides[i].isVertical()) 
            {
                points[k++]    = sides[i].minPoint().getY();
                points[k++]    = split.getX();
                points[k++]    = sides[i].maxPoint().getY();
            } else 
            {
                points[k++] = sides[i].minYPoint().getX();
                points[k++] = split.getY();
                points[k++] = sides[i].maxYPoint().getX();
            }
        }

        quadArr.add(new Quadrangle(PdfRectangle2.fromLTRB(points[11], points[0], 
                points[1], points[10])));
        quadArr.add(new Quadrangle(PdfRectangle2.fromLTRB(points[1], points[2], 
                points[3], points[4])));
        quadArr.add(new Quadrangle(PdfRectangle2.fromLTRB(points[7], points[4], 
                points[5], points[6])));
        quadArr.add(new Quadrangle(PdfRectangle2.fromLTRB(points[9], points[10], 
                points[7], points[8])));

        // Every piece takes the contour's colors and flags, while its bounds come from the split.
        for (int i = 0; i < quadArr.count(); i++)
            quadArr.elementAt(i).copyStyleFrom(contour);

        return quadArr;
    }
    
    /**
     * Returns an empty rectangle unless the first item holds four points whose edges, including
     * the closing edge from the fourth point back to the first, each change exactly one coordinate
     * by more than EPSILON and turn at every corner.
     */
    public static PdfRectangle2 boundsFromPath(DrawItem path) 
    {
        PdfRectangle2 rslt    = PdfRectangle2.Empty.Clone();
        NodeFactory2 nf    = 
            TypeUtil.tryCast(path.getChild(0), 
                NodeFactory2.class);
        PathPointOp ptOp    = 
            TypeUtil.tryCast(nf.getItem(0), 
                PathPointOp.class);
        if (ptOp == null || ptOp.getPoints().size() != 4) {
            return rslt;
        }
        // every edge must be axis-aligned, and consecutive edges must change direction
        int i         = 0;
        boolean prevXChanged    = false;
        boolean prevYChanged    = false;
        boolean first    = true;
        // The closing edge is compared only with the edge before it, not with the first edge.
        // Points (0,0), (10,0), (10,5), (0,5) change X, Y, X, Y and pass, giving bounds 0,0 to
        // 10,5.
        while (i < 4)     {
            int next    = (i == 3) ? 0 : i + 1;
            boolean cX    = !ElementRules.nearlyEqual(
                ((Point4) ptOp.getPoints().get(i)).getX(), 
                    ((Point4) ptOp.getPoints().get(next)).getX(), EPSILON);

            boolean cY    = !ElementRules.nearlyEqual(
                ((Point4) ptOp.getPoints().get(i)).getY(), 
                    ((Point4) ptOp.getPoints().get(next)).getY(), EPSILON);
            
            if (cX == cY)
                break;
            if (!first && (prevXChanged && cX || prevYChanged && cY))
                break;
            first    = false;
            prevXChanged    = cX;
            prevYChanged    = cY;
            i++;
        }

        // i reaches 4 only when no edge broke the loop.
        if (i == 4)
            rslt    = boundsOfList(ptOp.getPoints());
        return rslt;
    }

    /**
     * A non-solid brush yields PdfColor.Empty; a solid one is read through a cast and converted.
     */
    public static PdfColor colorOf(DrawItem path) 
    {
        PdfColor rslt    = PdfColor.Empty;
        if (path.getBrush().getKind() == GStateData.Type.SOLID)
            rslt    = ColorConverter2.toEpc(((ColoredAnnotation) path.getBrush()).getColor());
        return rslt;
    }
    
    private static boolean nearlyEqual(float val1, float val2) {
        return ElementRules.nearlyEqual(val1, val2, EPSILON);
    }

    public static boolean notEqual(Quadrangle q1, Quadrangle q2) {
        return !equalsNullable(q1, q2);
    }

    /**
     * For each q2 side, finds the q1 sides overlapping it, records that q2 side and the matched q1
     * sides with their hit points, and returns the number of q2 sides with at least one match.
     * More than four matches in total would run past the four-slot hit array.
     */
    private static byte collectHits(Quadrangle q1, Quadrangle q2, 
	    	SegmentList selected[], SegmentList usedContour[], 
	    	Point4 contourHits[][]) 
    {
        selected[0]        = new SegmentList();
        usedContour[0]    = new SegmentList();
        contourHits[0]    = new Point4[4];
        byte ratio        = 0;
        int ptIter        = 0;
        for (int i = 0; i < q2.getSides().length; i++) {
            Point4 pts[][]        = {
                    null
            };
            SegmentList temp    = q1.sidesMatching(q2.getSides()[i], pts);
            Point4 copyHits[]    = pts[0];
            if (temp.size() == 0) continue;
            usedContour[0].addSegment(q2.getSides()[i]);
            ratio++;
            for (int j = 0; j < temp.size(); j++) {
                selected[0].addSegment(temp.getSegment(j));
                contourHits[0][ptIter++]    = copyHits[j];
            }
        }

        return ratio;
    }
    
    public static PdfRectangle2 boundsOfThree(Point4 pt1, Point4 pt2, Point4 pt3) 
    {
        ArrayList points    = new ArrayList(3);
        msArrayList.add(points, pt1);
        msArrayList.add(points, pt2);
        msArrayList.add(points, pt3);
        return boundsOfList(points);
    }
    
    /**
     * Edges are inclusive, so a point exactly on a border counts as inside.
     */
    public static boolean containsPointIn(Point4 point, Quadrangle contour) {
        return point.getX() >= contour.getBounds().getLeft() && 
            point.getX() <= contour.getBounds().getRight() && 
            point.getY() >= contour.getBounds().getTop() && 
            point.getY() <= contour.getBounds().getBottom();
    }
    
    public float getLineWidth() {
        return lineWidth;
    }

    public PdfRectangle2 getBounds() {
        return bounds;
    }

    public void setNeighbour(NodeGroup neighbour) {
        this.neighbour = neighbour;
    }

    public boolean contains(Point4 point) {
        return  point.getX() >= this.getBounds().getLeft() && 
                point.getX() <= this.getBounds().getRight() && 
                point.getY() >= this.getBounds().getTop() && 
                point.getY() <= this.getBounds().getBottom();
    }
    
    public PdfColor getFillColor() {
        return fillColor;
    }

    /**
     * Side k runs from corner k to corner k+1, and the last wraps back to corner 0; each side
     * carries the fill color as its style, the line width, and the state.
     */
    public SegmentGeometry[] getSides() 
    {
        if (sides == null) 
        {
            sides        = new SegmentGeometry[4];
            for (int i = 0, sLen = 0; sLen < 4; sLen++) 
            {
                int cIndex        = (i < 3) ? i + 1 : 0;
                sides[i]        = 
                    new SegmentGeometry(getCorners()[i], getCorners()[cIndex]);
                sides[i].setStyle(getFillColor());
                sides[i].setWidth(getLineWidth());
                sides[i++].setState(getState());
            }
        }
        return sides;
    }
    
    /**
     * Returns a new list on every call, so callers can remove entries without changing the cached
     * side array.
     */
    public SegmentList toSideList() {
        SegmentList arr    = new SegmentList();
        for (int i = 0, sLen = 0; sLen < getSides().length; sLen++)
            arr.addSegment(getSides()[i++]);

        return arr;
    }

    /**
     * True when the intersection of both bounds equals obj's bounds exactly, meaning obj lies
     * within this quadrangle.
     */
    public boolean covers(Quadrangle obj) {
        return PdfRectangle2.areEqual(PdfRectangle2.intersection(
                getBounds(), obj.getBounds()), obj.getBounds());
    }
    
    public boolean isFilled() {
        return filled;
    }
    
    /**
     * True as soon as any of the four sides contains the point.
     */
    public boolean touchesPoint(Point4 point) {
        boolean rslt    = false;
        int c    = 0;
        for (int sLen = 0; c < 4; c = ++sLen)
            if (getSides()[c].containsPoint(point)) {
                rslt    = true;
                break;
            }
        return rslt;
    }

    /**
     * isDegenerate here always returns false, so this reduces to width or height of at most
     * MIN_SIZE.
     */
    public boolean isSmall() {
        return !isDegenerate() && (getBounds().getWidth() 
                <= MIN_SIZE || getBounds().getHeight() <= MIN_SIZE);
    }

    public boolean isDegenerate() {
        return false;
    }
    
    /**
     * Writes a styled copy of the neighbour to q[0] when its bounds lie near this one's and
     * returns true; otherwise q[0] stays null and the result is false.
     */
    public boolean findNeighbour(Quadrangle q[]) {
        
        boolean rslt    = true;
        q[0]             = null;
        
        double newWidth[]    = {
            0.0D
        };
        boolean isNear    = getNeighbour() != null && 
            isNearBounds(
        	    getBounds(), getNeighbour().getBounds(), newWidth);
        if (isNear)
        {
            // The copy's line width is the mean edge distance, its fill comes from the neighbour's
            // stroke color, and its stroke from this one's; the two setters also set outlined and
            // filled.
            q[0]        = new Quadrangle(getNeighbour());
            double distance    = newWidth[0];
            q[0].lineWidth    = (float) distance;
            q[0].setFillColor(getNeighbour().getStrokeColor());
            q[0].setStrokeColor(getStrokeColor());
        } 
        else
        {
            rslt    = false;
        }
        return  rslt;
    }
    
    @Override
    public void apply(PdfCanvas2 canvas, Point4 origin) 
    {
        // newBounds is the stored bounds reference, so the origin shift also changes this
        // quadrangle's bounds.
        PdfRectangle2 newBounds    = getBounds();
        newBounds.setX(newBounds.getX() - origin.getX());
        newBounds.setY(newBounds.getY() - origin.getY());
        if (isFilled()) {
            GuardedValue clrSpace    = 
        	    new GuardedValue(getStrokeColor());
            try
            {
                // The fill uses the stroke color, and the guard is disposed in finally even if
                // filling throws.
                canvas.fillRectangle(clrSpace, newBounds);
            }
            finally
            {
        	if (clrSpace != null)
            	    clrSpace.dispose();
            }
        }
        if (isOutlined()) {
            Pen penItself    = new Pen(getFillColor(), getLineWidth());
            try
            {
        	// Outlines with a pen built from the fill color and line width; the pen is disposed
        	// afterwards.
        	GeometryUtils.drawRect(canvas, penItself, newBounds);
            } 
            finally
            {
        	if (penItself != null)
            	    penItself.dispose();
            }
        }
    }

    public PdfColor getStrokeColor() {
        return strokeColor;
    }

    public NodeGroup getNeighbour() {
        return neighbour;
    }

    /**
     * Also marks the quadrangle filled, so apply fills it with this color.
     */
    public void setStrokeColor(PdfColor strokeColor) {
        this.strokeColor = strokeColor;
        filled    = true;
    }

    /**
     * The outer loop runs twice with i at 0 and then 1: first it looks for the side whose start
     * equals basePt, then the side whose end equals it, using exact float comparison. Either
     * result stays null when basePt is not a corner.
     */
    public void findSidesAt(Point4 basePt, SegmentGeometry startSides[], 
            SegmentGeometry endSides[]) {
        startSides[0]    = null;
        endSides[0]    = null;
        for (int i = 0, sLen = 0; sLen <= 1; sLen++) {
            for (int k = 0; k < 4; k++) {
                if (i == 0) {
                    if (getSides()[k].getStart().getY() == basePt.getY() && 
                        getSides()[k].getStart().getX() == basePt.getX()) {
                        startSides[0]    = getSides()[k];
                        break;
                    }
                } else if (getSides()[k].getEnd().getY() == basePt.getY() && 
                        getSides()[k].getEnd().getX() == basePt.getX()) {
                    endSides[0]    = getSides()[k];
                    break;
                }
            }

            i++;
        }
    }
    
    /**
     * Non-Quadrangle objects are unequal; otherwise all four edges must match within EPSILON and
     * both colors must be almost equal.
     */
    @Override
    public boolean equals(Object o)
    {
        boolean rslt    = true;
        Quadrangle q    = TypeUtil.tryCast(o, Quadrangle.class);
        if (q != null)
            rslt    = nearlyEqual(getBounds().getLeft(), q.getBounds().getLeft()) && 
                    nearlyEqual(getBounds().getRight(), q.getBounds().getRight()) && 
                    nearlyEqual(getBounds().getTop(), q.getBounds().getTop()) && 
                    nearlyEqual(getBounds().getBottom(), q.getBounds().getBottom()) && 
                    GeometryUtils.colorsAlmostEqual(getFillColor(), q.getFillColor()) && 
                    GeometryUtils.colorsAlmostEqual(getStrokeColor(), q.getStrokeColor());
        else
            rslt    = false;
        return rslt;
    }
    
    /**
     * Skips the given side and any side of the other orientation, so for a rectangle it returns
     * the parallel side, or null if none matches.
     */
    public SegmentGeometry findOppositeSide(SegmentGeometry side) {
        SegmentGeometry rSide    = null;
        for (int i = 0; i < 4; i++) {
            if (SegmentGeometry.areEqual(
                getSides()[i], side) || 
                 getSides()[i].isHorizontal() != side.isHorizontal())
                continue;
            rSide    = getSides()[i];
            break;
        }

        return rSide;
    }
    
    /**
     * XOR of the bounds hash with both color hashes.
     */
    @Override
    public int hashCode() {
        return bounds.hashCode() ^ getFillColor().hashCode() ^ 
                getStrokeColor().hashCode();
    }

    /**
     * Copies both colors and both flags, but not the bounds, line width or neighbour.
     */
    public void copyStyleFrom(Quadrangle q) {
        strokeColor    = q.getStrokeColor();
        filled        = q.isFilled();
        fillColor    = q.getFillColor();
        outlined =     q.isOutlined();
    }

    /**
     * Collects the sides overlapping edge and writes one hit point per match into sides[0], or
     * null when none match. A horizontal edge gives x from the edge's start and y from the matched
     * side's start; a vertical edge does the reverse.
     */
    public SegmentList sidesMatching(SegmentGeometry edge, Point4 sides[][]) {
        SegmentList rSides    = new SegmentList();
        for (int i = 0, sLen = 0; sLen < 4; sLen++) {
            if (getSides()[i].overlaps(edge))
                rSides.addSegment(getSides()[i]);
            i++;
        }

        Point4[] hits    = (rSides.size() > 0) ? 
                new Point4[rSides.size()] : null;
        sides[0]    = hits;
        for (int i = 0, sLen = 0; sLen < rSides.size(); sLen++) {
            sides[0][i]    = new Point4();
            if (edge.isHorizontal()) {
                sides[0][i].setX(edge.getStart().getX());
                sides[0][i].setY(rSides.getSegment(i).getStart().getY());
            } else {
                sides[0][i].setY(edge.getStart().getY());
                sides[0][i].setX(rSides.getSegment(i).getStart().getX());
            }
            i++;
        }

        return rSides;
    }

    public boolean isOutlined() {
        return outlined;
    }
    
    /**
     * Builds a segment through the middle along the longer dimension, with the shorter dimension
     * as its width; bounds at 0,0 with width 10 and height 4 give (0,2) to (10,2) and width 4.
     */
    public SegmentGeometry midSide() 
    {
        Point4 start    = getBounds().getLocation();
        Point4 end;
        float width;
        if (getBounds().getWidth() > getBounds().getHeight()) 
        {
            width    = getBounds().getHeight();
            start.setY(start.getY() + width / 2F);
            end    = new Point4(getBounds().getRight(), start.getY());
        }
        else
        {
            width    = getBounds().getWidth();
            start.setX(start.getX() + width / 2F);
            end    = new Point4(start.getX(), getBounds().getBottom());
        }
        SegmentGeometry side    = new SegmentGeometry(start, end);
        side.setStyle(getStrokeColor());
        side.setState(getState());
        side.setWidth(width);
        return side;
    }

    /**
     * Order is left-top, right-top, right-bottom, left-bottom, which getSides uses to chain the
     * four sides.
     */
    public Point4[] getCorners() {
        if (corners == null) 
        {
            corners    = new Point4[4];
            for (int i = 0, sLen = 0; sLen < 4; sLen++)
                corners[i++]    = new Point4();

            corners[0].setX(getBounds().getLeft());
            corners[0].setY(getBounds().getTop());
            corners[1].setX(getBounds().getRight());
            corners[1].setY(getBounds().getTop());
            corners[2].setX(getBounds().getRight());
            corners[2].setY(getBounds().getBottom());
            corners[3].setX(getBounds().getLeft());
            corners[3].setY(getBounds().getBottom());
        }
        return corners;
    }

    /**
     * Always holds two entries, the side starting at point and then the side ending there; either
     * may be null when point is not a corner.
     */
    public SegmentList sidesAt(Point4 point) {
        SegmentList hSides    = new SegmentList();
        SegmentGeometry sn1[]    = {
            null
        };
        SegmentGeometry sn2[]    = {
            null
        };
        findSidesAt(point, sn1, sn2);
        SegmentGeometry s1    = sn1[0];
        SegmentGeometry s2    = sn2[0];
        hSides.addSegment(s1);
        hSides.addSegment(s2);
        return hSides;
    }
    
    /**
     * Also marks the quadrangle outlined, so apply draws its border with this color.
     */
    public void setFillColor(PdfColor fillColor) {
        this.fillColor = fillColor;
        outlined =     true;
    }

}
