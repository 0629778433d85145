/*
 * Base for a drawing back end: paths, curves, text, images and ranges turn into calls on abstract
 * methods. registerObject gives each distinct object a 1-based number and a start serial from
 * nextSerial, and hands it to the add method for its type. markItemEnd or markObjectEnd later
 * stamps an end serial. applyComputedOrder turns these start and end serials into slot numbers for
 * applyOrder and reports each release through addIndexPair. A current point is kept for the
 * quadratic-curve conversion to start from.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;

public abstract class GraphicsPathBuilder {
    public final static int FLAG_ZERO = 0;

    public final static int FLAG_ONE = 1;

    /**
     * Registered objects wrapped as SortableItem, in registration order; number n sits at list
     * index n-1, as getItemAt reads it.
     */
    public ArrayList items = new ArrayList();

    /**
     * Maps each registered object to its Integer number, so registering an equal object again
     * returns the old number and makes no add call.
     */
    private Hashtable indexByObject = new Hashtable();


    public int start = -1;

    public int end = -1;

    public int mark = -1;

    private int currentX = 0;
    private int currentY = 0;


    // Assigns stack slots to the items and reports released slots via addIndexPair.
    private int[] computeOrder() {

        // Indexed by item weight, with room for one entry more than the item count.
        int[] res = new int[items.size() + 1];

        ArrayList oldItems = new ArrayList(items);

        // Sorts a copy, so the registration order in items stays untouched. The merge below takes
        // the sorted items as release events and compares each one's end serial (order) with the
        // start serial (index) of the next item.
        Collections.sort(oldItems, SortableItem.descendingComparator);

        // stack[k] holds the item that occupies slot k; the first loop hands out slots from 1.
        SortableItem[] stack = new SortableItem[items.size() + 1];

        int nextToAdd = 0, itemIndex = 1, idx = 0;
        while (itemIndex < items.size() + 1 && nextToAdd < oldItems.size()) {
            SortableItem item = getItemAt(itemIndex);
            SortableItem oldItem = (SortableItem) oldItems.get(nextToAdd);
            // If the next item starts before the next release, it takes the lowest free slot from
            // 1; otherwise the release is handled first. If the sorted head has order 3, items
            // with index 1 and 2 take slots 1 and 2 before it is freed.
            if (item.index < oldItem.order) {


                    itemIndex++;
                    int nextPos = 1;
                    while (stack[nextPos] != null) nextPos++;

                    stack[nextPos] = item;
                    res[item.weight] = nextPos;

                continue;
            }

            int pos = 1;
            while (stack[pos] != oldItem) pos++;

            // Reports the released item's order plus the number of releases so far, along with its
            // weight; idx shifts each later report by one.
            addIndexPair(oldItem.order + idx, oldItem.weight);

            nextToAdd++;
            idx++;

            // The freed slot can be reused by the next item.
            stack[pos] = null;
        }

        // Items left after all releases take free slots; this loop searches from slot 0 and stores
        // the slot plus one.
        while (itemIndex < items.size()) {
            SortableItem item = getItemAt(itemIndex);

            int pos = 0;
            while (stack[pos] != null) pos++;

            stack[pos] = item;
            res[item.weight] = ++pos;
            itemIndex++;
        }

        // Releases left after every item is placed are reported the same way.
        while (nextToAdd < oldItems.size()) {
            SortableItem oldItem = (SortableItem) oldItems.get(nextToAdd);

            int pos = 0;
            while (stack[pos] != oldItem) pos++;

            addIndexPair(oldItem.order + idx, oldItem.weight);

            nextToAdd++;
            idx++;

            stack[pos] = null;
        }
        return res;
    }


    public abstract void paintMeshPatches(Point7[][] patches);

    public abstract void applyShading(ShadingRef shader);

    public abstract void setRangePair(int from, int to);

    public abstract void flush();

    public abstract void addResourceRef(ParseContext3 utr, int idx);

    // Converts quadratic control points to cubic ones.
    public void convertQuadraticCurves(Point7[] p) {

        // p holds pairs of control point and end point, so its length must be even and
        // p.length/2*3 points are produced. Each pair becomes two cubic control points, two thirds
        // of the way from the start and from the end toward the control point, followed by the end
        // point. The next pair then starts from that end point. Integer math truncates, so start 0
        // with control 3 gives 0 + 3*2/3 = 2.
        Point7[] pts = new Point7[p.length / 2 * 3];
        int currx = getCurrentX(), curry = getCurrentY();

        for (int i = 0, j = 0; i < p.length; ) {
            pts[j++] = new Point7
                    (currx + (p[i].x - currx) * 2 / 3,
                            curry + (p[i].y - curry) * 2 / 3
                    );
            currx = p[i + 1].x;
            curry = p[i + 1].y;
            pts[j++] = new Point7
                    (currx + (p[i].x - currx) * 2 / 3,
                            curry + (p[i].y - curry) * 2 / 3
                    )
            ;
            i += 2;

            pts[j++] = p[i - 1];
        }

        // The current point is read but not moved by the conversion.
        drawCurves(pts);
    }

    public abstract void drawPolyline(Point7[] p);


    public int getCurrentX() {
        return currentX;
    }

    public abstract void setFlag(int m);

    /**
     * The base answer is false for every id.
     */
    public boolean isSupported(int langID) {
        return false;
    }

    public void applyComputedOrder() {


        applyOrder(computeOrder());
    }

    public abstract void connectIndices(int idx, int nextId);

    public SortableItem getItemAt(int mark)
    {
        // mark is 1-based, matching the numbers registerObject returns.
        return (SortableItem) items.get(mark - 1);
    }

    public abstract void reset();

    public abstract void markIndex(int idx);


    public abstract void addTextRun(MetafilePen gr, int idx);

    public abstract int nextSerial();

    public abstract void addBounds(IntRect r, int idx);

    public abstract void addClipPath(Image pd, IntRect b, IntRect bRect);

    public abstract void addStrokeRef(ImageData3 ptr, int idx);

    public void addObject(Object obj, int idx) {

        // Dispatches on runtime type in this order; an object of none of these four types is
        // numbered but given to no add method.
        if (obj instanceof ImageData3) addStrokeRef((ImageData3) obj, idx);
        else if (obj instanceof ParseContext3) addResourceRef((ParseContext3) obj, idx);
        else if (obj instanceof MetafilePen) addTextRun((MetafilePen) obj, idx);
        else if (obj instanceof NameRecord2) addImageRef((NameRecord2) obj, idx);
    }


    public abstract void setTransformStart(int v1, int v2);

    public abstract void setEndRange(int v1, int v2);

    public void applyRange(IntRect r) {

        // The x span goes to setLeadRange and the y span to setRangePair, each as start and start
        // plus size; x 10 with width 5 gives 10 and 15.
        setLeadRange(r.x, r.x + r.width);
        setRangePair(r.y, r.y + r.height);
    }

    public abstract void addLinkPair(int idx, int nextId);

    public int registerObject(Object obj) {
        Object tmp = indexByObject.get(obj);
        int res;
        if (tmp != null) {
            res = ((Integer) tmp).intValue();
        } else {
            // New numbers are 1-based, so the first object gets 1.
            res = items.size() + 1;

            SortableItem asItem = new SortableItem(obj, res);

            // index records the serial when the object is first seen; markItemEnd or markObjectEnd
            // later sets order.
            asItem.index = nextSerial();
            items.add(asItem);

            tmp = new Integer(res);
            indexByObject.put(obj, tmp);
            // Called after the map update, so the back end receives the number just assigned.
            addObject(obj, res);
        }
        return res;
    }

    public abstract void applyParams(GraphicsCanvas dlp);

    public abstract void addMixedPath(Point7[] p, ColorInfo[] list, int[] inds);


    public abstract void addPathSegment(ColorInfo note);

    public int getCurrentY() {
        return currentY;
    }

    public abstract void setLineCap(int lineCap);

    public void addRange(IntRect r) {

        // The same split as applyRange, sent to setTransformStart and setEndRange instead.
        setTransformStart(r.x, r.x + r.width);
        setEndRange(r.y, r.y + r.height);
    }

    public abstract void addImageRef(NameRecord2 edr, int idx);

    public abstract void setBoundary(IntRect bound);

    public void markItemEnd(int mark) {
        // Stamps the end serial that computeOrder compares; mark must be a number already
        // registered.
        getItemAt(mark).order = nextSerial();
    }

    public abstract void drawSpline(Point7[] p);

    public abstract void addTextAt(String str, Point7 p,
                                   TextContext extPart);

    public void setCurrentPoint(int rx, int ry) {
        currentX = rx;
        currentY = ry;
    }

    public abstract void setLeadRange(int left, int right);

    public abstract void applyOrder(int[] order);

    public abstract void drawLines(Point7[] p);

    public abstract void applyFill(AffineMatrix3 nt);

    public abstract void drawCurves(Point7[] p);

    public abstract void addIndexPair(int idx, int serial);


    public abstract void close();

    public void markObjectEnd(Object obj) {
        // Throws NullPointerException for an object that was never registered, because the null
        // lookup result is unboxed.
        getItemAt((Integer) indexByObject.get(obj)).order = nextSerial();
    }


    public abstract void clear();

    public abstract void setWidth(int newVal);


    public abstract void setBounds(IntRect newBox);

    public abstract void addTextArray(String[] str, Point7[] p,
                                      TextContext extPart);

    public void moveCurrentTo(Point7 p) {
        currentX = p.x;
        currentY = p.y;
    }



    public abstract void applyColorSpace(ShadingRef sh, int idx);


    public abstract void setDashRange(int v1, int v2);


    public abstract void drawPatchMesh(Point7[][] mesh);
}
