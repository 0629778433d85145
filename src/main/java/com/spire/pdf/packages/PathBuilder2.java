/*
 * Collects drawing records in order for a page's content, driven by the callbacks that
 * GraphicsPathBuilder invokes, and keeps a header with bounds and timeout next to them. Geometry
 * is taken from the GraphicsCanvas given to applyParams, so clear, reset and flush need that call
 * first: clear samples covered cells on a grid, reset flattens outlines into polygons, and flush
 * emits closed paths. Indexes into the record list matter, because nextSerial reports its size,
 * addIndexPair inserts at a position, and applyOrder hands one ordering array to every record.
 * build wraps the header, block header and records into a PdfPageContent.
 */
package com.spire.pdf.packages;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.TreeSet;

public class PathBuilder2 extends GraphicsPathBuilder {
    public static final int DEFAULT_STEP = 10;
    private GraphicsCanvas canvas = null;
    /**
     * The order of this list is the order of the output, and list positions are what nextSerial
     * and addIndexPair work with.
     */
    private ArrayList ops = new ArrayList();
    private CodedHeader header = new CodedHeader();
    private DataBlockHeader blockHeader = new DataBlockHeader();
    private int index = 0;
    public Charset charset;
    /**
     * A null charset falls back to ISO-8859-1, which addTextAt and addTextArray then use for text.
     * The constructor seeds three records, so nextSerial returns 3 before any other call.
     */
    public PathBuilder2(IntRect bounds, Charset charset, short taskTimeoutInMinutes) {
        header.bounds = bounds;
        header.timeoutMinutes = taskTimeoutInMinutes;
        this.charset = charset;
        if (this.charset == null) {
            this.charset = Charset.forName("ISO-8859-1");
        }

        addOp(new ShortValueRecord2((short)8));
        addOp(new ShortOperand((short)1));
        addOp(new FlagsObject((short)24));
    }

    // Samples the canvas on a grid of at most 256x256 cells and collects the runs of covered cells per row.
    private static ShadingRef computeRegion(GraphicsCanvas canvas) {
        ArrayList rects = new ArrayList();
        TreeSet cols = new TreeSet();
        TreeSet rows = new TreeSet();
        IntRect extent = canvas.getTransform();
        // Capping each side at 256 keeps the tests to at most 65,536; a smaller extent gets one
        // cell per unit.
        int columnCount = Math.min(256, extent.width);
        int rowCount = Math.min(256, extent.height);
        ShadingRef region;
        if (columnCount != 0 && rowCount != 0) {
            int rowTop = extent.y;
            for (int currentRow = 1; currentRow <= rowCount; currentRow++)
            {
                // Edges come from integer division done in long so that height * row cannot
                // overflow. Example: a height of 1000 over 256 rows puts row 1's bottom at y + 3
                // and the last row's bottom at y + 1000 exactly.
                int rowBottom = (int) (extent.y + (long) extent.height * currentRow / rowCount);
                int cellLeft = extent.x;
                float centerY = ((float) rowTop + rowBottom) / 2.0F;
                // Integer.MIN_VALUE stands for no open run in this row.
                int runStart = Integer.MIN_VALUE;
                for (int currentColumn = 1; currentColumn <= columnCount; currentColumn++)
                {
                    int cellRight = (int) (extent.x + (long) extent.width * currentColumn / columnCount);
                    // Only the center of each cell is tested, so coverage is resolved to cell
                    // size.
                    if (canvas.containsPoint(((float) cellLeft + cellRight) / 2.0F, centerY))
                    {
                        if (runStart == Integer.MIN_VALUE)
                        {
                            runStart = cellLeft;
                        }
                    }
                    else if (runStart != Integer.MIN_VALUE)
                    {
                        rects.add(new IntRect(runStart, rowTop, cellRight - runStart, rowBottom - rowTop));
                        runStart = Integer.MIN_VALUE;
                    }
                    cellLeft = cellRight;
                }
                if (runStart != Integer.MIN_VALUE)
                {
                    // A run still open at the end of the row reaches the right edge of the extent.
                    rects.add(new IntRect(runStart, rowTop, extent.x + extent.width - runStart, rowBottom - rowTop));
                }
                rowTop = rowBottom;
            }
            region = new ShadingRef((IntRect[])(IntRect[])rects.toArray(new IntRect[rects.size()]));
        } else {
            // An extent with zero width or height yields one zero-size rectangle instead of none.
            region = new ShadingRef(new IntRect(0, 0, 0, 0));
        }

        return region;
    }

    private void subdivideCurve(ArrayList points, int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4) {
        int minX = Math.min(Math.min(x1, x2), Math.min(x3, x4));
        int minY = Math.min(Math.min(y1, y2), Math.min(y3, y4));
        int maxX = Math.max(Math.max(x1, x2), Math.max(x3, x4));
        int maxY = Math.max(Math.max(y1, y2), Math.max(y3, y4));
        if (maxX - minX < 4 && maxY - minY < 4) {
            int mr5 = (x2 + x3) / 2;
            int mr6 = (y2 + y3) / 2;
            int ml4 = (x1 + x2) / 2;
            int ml5 = (y1 + y2) / 2;
            int ml6 = (x4 + x3) / 2;
            int ml7 = (y4 + y3) / 2;
            int ml2 = (ml4 + mr5) / 2;
            int ml3 = (ml5 + mr6) / 2;
            int mr2 = (mr5 + ml6) / 2;
            int mr3 = (mr6 + ml7) / 2;
            int m2 = (ml2 + mr2) / 2;
            int m3 = (ml3 + mr3) / 2;
            subdivideCurve(points, x1, y1, ml4, ml5, ml2, ml3, m2, m3);
            subdivideCurve(points, m2, m3, mr2, mr3, ml6, ml7, x4, y4);
        } else if (minX < maxX || minY < maxY) {
            points.add(new Point7(x4, y4));
        }
    }

    private void addOp(AbstractProtocolMessage o) {
        ops.add(o);
    }

    /**
     * Reads points three at a time from index extra, with each segment starting at the previous
     * endpoint (cx, cy), so pts.length - extra must be a multiple of 3.
     */
    private Point7[] flattenCurves(int cx, int cy, int extra, Point7[] pts) {
        ArrayList subpath = new ArrayList();
        for (int i = extra; i < pts.length; i += 3) {
            Point7 p1 = pts[i];
            Point7 p2 = pts[i + 1];
            Point7 p3 = pts[i + 2];
            subdivideCurve(subpath, cx, cy, p1.x, p1.y, p2.x, p2.y, p3.x, p3.y);
            cx = p3.x;
            cy = p3.y;
        }

        return (Point7[])((Point7[])subpath.toArray(new Point7[subpath.size()]));
    }

    /**
     * Reads the canvas outline with 4.0 as the second argument and turns each subpath into points
     * rounded to integers. A subpath is saved only once it has at least two points.
     */
    private Point7[][] extractPolygons(GraphicsCanvas canvas) {
        ArrayList ret = new ArrayList();
        ArrayList cur = new ArrayList();
        NumericSink pi = canvas.getPaintWithAlpha(null, 4.0D);
        while(!pi.isClosed()) {
            float[] coords = new float[6];
            int tt = pi.writeFloats(coords);
            switch(tt) {
                case 0:
                    // Code 0 has no break: after saving and clearing, it falls through so the new
                    // point starts the next list.
                    if (cur.size() > 1) {
                        ret.add((Point7[]) cur.toArray(new Point7[cur.size()]));
                        cur.clear();
                    }
                case 1:
                    cur.add(new Point7(Math.round(coords[0]), Math.round(coords[1])));
                    break;
                case 4:
                    // Code 4 closes the ring by repeating its first point, unless that point is
                    // already last.
                    if (cur.size() > 1 && !((Point7)cur.get(0)).equals(cur.get(cur.size() - 1))) {
                        cur.add((Point7)cur.get(0));
                    }
            }

            pi.reset();
        }

        if (cur.size() > 1) {
            ret.add(cur.toArray(new Point7[cur.size()]));
        }

        return (Point7[][])ret.toArray(new Point7[ret.size()][]);
    }

    /**
     * Same walk as extractPolygons, with 1.0 as the argument. On code 0 a list is kept only if it
     * has more than two points and ends on its first point, and that closing duplicate is removed
     * first. Code 4 saves the list as it is.
     */
    private static Point7[][] extractPaths(GraphicsCanvas canvas) {
        ArrayList ret = new ArrayList();
        ArrayList cur = new ArrayList();
        NumericSink pi = canvas.getPaintWithAlpha(null, 1.0D);
        while(!pi.isClosed()) {
            float[] coords = new float[6];
            int tt = pi.writeFloats(coords);
            switch(tt) {
                case 0:
                    if (cur.size() > 2 && cur.get(0).equals(cur.get(cur.size() - 1))) {
                        cur.remove(cur.size() - 1);
                        ret.add(cur.toArray(new Point7[cur.size()]));
                    }

                    cur.clear();
                case 1:
                    cur.add(new Point7(Math.round(coords[0]), Math.round(coords[1])));
                    break;
                case 4:
                    ret.add(cur.toArray(new Point7[cur.size()]));
                    cur.clear();
            }

            pi.reset();
        }

        if (cur.size() > 2 && cur.get(0).equals(cur.get(cur.size() - 1))) {
            cur.remove(cur.size() - 1);
            ret.add(cur.toArray(new Point7[cur.size()]));
        }

        return (Point7[][])((Point7[][])ret.toArray(new Point7[ret.size()][]));
    }

    @Override
    public void paintMeshPatches(Point7[][] ranges) {
        for (int i = 0; i < ranges.length; ++i) {
            addOp(new TypedRecord(ranges[i]));
        }

    }

    @Override
    public void applyShading(ShadingRef rs) {
        int i = registerObject(rs);
        addOp(new VersionedBlock(i));
        markItemEnd(i);
    }

    @Override
    public void setRangePair(int len, int agrip) {
        addOp(new MoveToOp(len, agrip));
    }

    /**
     * Registers the default pen and selects it, draws the canvas paths as one SubpathsOp, and then
     * switches back to the item index held in end.
     */
    @Override
    public void flush() {
        int i = registerObject(MetafilePen.DEFAULT_FONT);
        addOp(new TagSwitchOperation(i));
        Point7[][] pa = extractPaths(canvas);
        drawPatchMesh(pa);
        addOp(new TagSwitchOperation(end));
        markItemEnd(i);
    }

    @Override
    public void addResourceRef(ParseContext3 pp, int countEl) {
        addOp(new TypeCodeObject(pp));
    }

    @Override
    public void drawPolyline(Point7[] p) {
        addOp(new TaggedContent(p));
    }

    /**
     * Remembers the selected item by type: image data and parse contexts both set start, pens set
     * end, and name records set mark. The select record is added whatever the type.
     */
    @Override
    public void setFlag(int k) {
        SortableItem o = getItemAt(k);
        if (o.value instanceof ImageData3) {
            start = k;
        } else if (o.value instanceof ParseContext3) {
            start = k;
        } else if (o.value instanceof MetafilePen) {
            end = k;
        } else if (o.value instanceof NameRecord2) {
            mark = k;
        }

        addOp(new TagSwitchOperation(k));
    }

    @Override
    public void applyComputedOrder() {
        addOp(new BeginPathOp());
        // The count is taken from items before the base class runs.
        blockHeader.macStyle = (short) (items.size() + 1);
        super.applyComputedOrder();
    }

    @Override
    public void connectIndices(int idx1, int idx2) {
        addOp(new ConstantOperand(idx1, idx2));
    }

    @Override
    public void reset() {
        Point7[][] pa = extractPolygons(canvas);
        this.paintMeshPatches(pa);
    }

    @Override
    public void markIndex(int v) {
        addOp(new SetShortOperator((short)v));
    }

    @Override
    public void addTextRun(MetafilePen p, int leftColor) {
        addOp(new StrokePenRecord(p));
    }

    @Override
    public int nextSerial() {
        return ops.size();
    }

    /**
     * Selects left and draws r with the default pen. It then reselects end and start only when
     * they are positive, so 0 acts as not set.
     */
    @Override
    public void addBounds(IntRect r, int left) {
        addOp(new TagSwitchOperation(left));
        int i = registerObject(MetafilePen.DEFAULT_FONT);
        addOp(new TagSwitchOperation(i));
        addOp(new RectOp(r));
        if (end > 0) {
            addOp(new TagSwitchOperation(end));
        }

        markItemEnd(i);
        if (start > 0) {
            addOp(new TagSwitchOperation(start));
        }

        markItemEnd(left);
    }

    /**
     * If BmpImage2 throws PdfException9, nothing is added.
     */
    @Override
    public void addClipPath(Image image, IntRect srcFrame, IntRect destFrame) {
        try {
            int[] ext = new int[1];
            BmpImage2 bmp = new BmpImage2(image, false, ext);
            addOp(new ShapeRecord(bmp, srcFrame, destFrame));
        } catch (PdfException9 ex) {
        }

    }

    @Override
    public void setTransformStart(int start, int len) {
        addOp(new CurveToOp(start, len));
    }

    @Override
    public void setEndRange(int end, int len) {
        addOp(new DashOp(end, len));
    }

    @Override
    public void addObject(Object d, int left) {
        if (d instanceof ShadingRef) {
            addOp(new PayloadEntry((ShadingRef) d));
        } else {
            super.addObject(d, left);
        }

    }

    @Override
    public void addLinkPair(int len, int width) {
        addOp(new MiterLimitOp(len, width));
    }

    @Override
    public void applyParams(GraphicsCanvas canvas) {
        this.canvas = canvas;
    }

    @Override
    public void addPathSegment(ColorInfo color) {
        addOp(new ArrayEntry(color));
    }

    @Override
    public void setLineCap(int v) {
        addOp(new ShortValueRecord((short)v));
    }

    @Override
    public void addImageRef(NameRecord2 p, int width) {
        addOp(new ContentStreamObject2(p));
    }

    @Override
    public void setBoundary(IntRect r) {
        int i = registerObject(ImageData3.DEFAULT_DATA);
        addOp(new TagSwitchOperation(i));
        addOp(new RectOp(r));
        if (end > 0) {
            addOp(new TagSwitchOperation(end));
        }

        markItemEnd(i);
    }

    /**
     * Prepends the current position, so the record holds p.length + 1 points that start where the
     * pen is.
     */
    @Override
    public void drawSpline(Point7[] p) {
        Point7[] pa = new Point7[p.length];
        System.arraycopy(p, 0, pa, 1, p.length);
        pa[0] = new Point7(getCurrentX(), getCurrentY());
        addOp(new TypedRecord(pa));
    }

    @Override
    public void addTextAt(String text, Point7 p, TextContext c) {
        addOp(new TextOp(new NameTableEntry(text, charset, p)));
    }

    @Override
    public void setLeadRange(int leading, int len) {
        addOp(new ResourceElement(leading, len));
    }

    @Override
    public void applyOrder(int[] ord) {
        for (int i = 0; i < ops.size(); i++) {
            Object o = ops.get(i);
            ((AbstractProtocolMessage)o).setExtensions(ord);
        }

    }

    @Override
    public void addStrokeRef(ImageData3 s, int width) {
        addOp(new ImageObject2(s));
    }

    @Override
    public void drawLines(Point7[] p) {
        addOp(new TypedRecord(p));
    }

    @Override
    public void applyFill(AffineMatrix3 tm) {
        IntRect bbox;
        // With a non-identity transform, the header bounds are mapped back through scale and
        // translate. Example: scale 2, translate (10, 20) and bounds 100x50 give (-5, -10, 50,
        // 25).
        if (tm != null && !tm.isIdentity()) {
            IntRect fb = header.bounds;
            bbox = new IntRect((int)Math.round(-tm.getTranslateX() / tm.getScaleX()), (int)Math.round(-tm.getTranslateY() / tm.getScaleY()), (int)Math.round(fb.width / tm.getScaleX()), (int)Math.round(fb.height / tm.getScaleY()));
        } else {
            bbox = header.bounds;
        }

        addRange(bbox);
        applyRange(header.bounds);
    }

    @Override
    public void drawCurves(Point7[] points) {
        Point7[] pa = new Point7[points.length];
        System.arraycopy(points, 0, pa, 1, points.length);
        pa[0] = new Point7(getCurrentX(), getCurrentY());
        addOp(new TypedRecord(pa));
    }

    @Override
    public void addIndexPair(int start, int length) {
        // Inserts at start instead of appending and shifts later records, so start must lie
        // between 0 and the current size.
        ops.add(start, new TrailerRecord(length));
    }

    @Override
    public void close() {
        addOp(new VersionedBlock(0));
    }

    @Override
    public void addMixedPath(Point7[] points, ColorInfo[] data, int[] types) {
    }

    @Override
    public void applyColorSpace(ShadingRef rs, int v) {
        int i = registerObject(rs);
        addOp(new ClipOp(i, v));
        markItemEnd(i);
    }

    @Override
    public void setDashRange(int len, int width) {
    }

    @Override
    public void clear() {
        // Rebuilds the covered region from the canvas and emits it through applyShading.
        ShadingRef rs = computeRegion(canvas);
        applyShading(rs);
    }

    @Override
    public void setWidth(int width) {
    }

    @Override
    public void setBounds(IntRect r) {
        addOp(new RectOp(r));
    }

    /**
     * Texts and points are paired by index, so p needs at least as many entries as text.
     */
    @Override
    public void addTextArray(String[] text, Point7[] p, TextContext c) {
        for (int i = 0; i < text.length; ++i) {
            addOp(new TextOp(new NameTableEntry(text[i], charset, p[i])));
        }

    }

    @Override
    public void drawPatchMesh(Point7[][] ranges) {
        addOp(new SubpathsOp(ranges));
    }

    public PdfPageContent build() {
        // Copies the records into an array at this moment, so records added later are not part of
        // the result.
        PdfPageContent pc = new PdfPageContent(header, blockHeader, (AbstractProtocolMessage[])((AbstractProtocolMessage[])ops.toArray(new AbstractProtocolMessage[ops.size()])));
        return pc;
    }
}
