package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * A path of the content tree: figures (its children) drawn with a pen (CellVisitor) and filled
 * with a brush (GStateData) under a fill mode, placed by a transform and cut by a clip path.
 *
 * Callers name the pen, the brush and the transform in several ways; each name below reads or
 * sets the same value.
 */
public class DrawItem extends ContainerOp implements KeyPairHolder {

    private ArrayList children = new ArrayList();
    private CellVisitor pen;
    private GStateData brush;
    private AffineMatrix8 transform;
    private DrawItem clip;
    private int fillMode;

    public DrawItem() {
    }

    /** A path drawn with the pen, its figures to be added. */
    public DrawItem(CellVisitor pen) {
        this.pen = pen;
    }

    private static DrawItem withFigure(ContainerOp figure) {
        DrawItem item = new DrawItem();
        item.addChild(figure);
        return item;
    }

    /** A path of one closed rectangle figure. */
    public static DrawItem fromRectangle(PdfRectangle2 rect) {
        return withFigure(NodeFactory2.fromRectangle(rect));
    }

    public static DrawItem fromRect(PdfRectangle2 rect) {
        return fromRectangle(rect);
    }

    public static DrawItem rectangle(PdfRectangle2 rect) {
        return fromRectangle(rect);
    }

    public static DrawItem fromBounds(PdfRectangle2 rect) {
        return fromRectangle(rect);
    }

    public static DrawItem fromRect(RectF2 rect) {
        return withFigure(NodeFactory2.fromRect(rect));
    }

    public static DrawItem fromEncoder(RectF2 rect) {
        return fromRect(rect);
    }

    /**
     * The figures of a path: a figure starts at each point of type 0 and runs through lines
     * (type 1) and cubic curves (type 3, three points each); a point flagged 0x80 closes its
     * figure, and every figure is closed where closed is set.
     */
    public static DrawItem fromPath(PdfPath2 path, boolean closed) {
        DrawItem item = new DrawItem();
        if (path.getPointCount() == 0) {
            return item;
        }
        Point4[] points = path.getPoints();
        byte[] types = path.getPointTypes();
        NodeFactory2[] figure = new NodeFactory2[1];
        for (int i = 0; i < points.length; i++) {
            int type = types[i] & 0x07;
            if (type == 0) {
                figure[0] = new NodeFactory2(points[i]);
                figure[0].setClosed(closed);
                item.addChild(figure[0]);
            } else if (type == 3 && i + 2 < points.length) {
                figure[0].addChild(new ColorOperation(points[i - 1], points[i], points[i + 1], points[i + 2]));
                i += 2;
            } else {
                NodeFactory2.appendLines(figure, new Point4[] { points[i - 1], points[i] });
            }
            if ((types[i] & 0x80) != 0) {
                figure[0].setClosed(true);
            }
        }
        return item;
    }

    /** A path of one figure through the points, closed or open. */
    public static DrawItem fromPoints(Point4[] points, boolean closed) {
        return withFigure(NodeFactory2.fromPoints(points, closed));
    }

    public static DrawItem createPolyline(Point4[] points, boolean closed) {
        return fromPoints(points, closed);
    }

    /** A path of one open line from start to end. */
    public static DrawItem line(Point4 start, Point4 end) {
        return fromPoints(new Point4[] { start, end }, false);
    }

    public static DrawItem createLine(Point4 start, Point4 end) {
        return line(start, end);
    }

    public static DrawItem create(Point4 start, Point4 end) {
        return line(start, end);
    }

    public static DrawItem fromLine(Point4 start, Point4 end) {
        return line(start, end);
    }

    // the figures

    public void addChild(ContainerOp figure) {
        children.add(figure);
    }

    public void addNode(ContainerOp figure) {
        addChild(figure);
    }

    public void addItem(ContainerOp figure) {
        addChild(figure);
    }

    public void addFigure(ContainerOp figure) {
        addChild(figure);
    }

    public void add(ContainerOp figure) {
        addChild(figure);
    }

    /** Removes all the figures. */
    public void clearItems() {
        children.clear();
    }

    /** Makes the given figure the path's only one. */
    public void setPath(NodeFactory2 figure) {
        children.clear();
        children.add(figure);
    }

    public ContainerOp getChild(int index) {
        return (ContainerOp) children.get(index);
    }

    public ContainerOp get(int index) {
        return getChild(index);
    }

    public ContainerOp getItem(int index) {
        return getChild(index);
    }

    public int getChildCount() {
        return children.size();
    }

    public int childCount() {
        return getChildCount();
    }

    public int getCount() {
        return getChildCount();
    }

    public int getItemCount() {
        return getChildCount();
    }

    public int size() {
        return getChildCount();
    }

    public ArrayList getChildren() {
        return children;
    }

    /** The figures of the path. */
    public ArrayList getFigures() {
        return children;
    }

    public ArrayList getSegments() {
        return children;
    }

    /** Whether the path has figures and every one of them is closed. */
    public boolean isClosed() {
        if (children.isEmpty()) {
            return false;
        }
        for (Object child : children) {
            if (!(child instanceof NodeFactory2) || !((NodeFactory2) child).isClosed()) {
                return false;
            }
        }
        return true;
    }

    // the pen

    public CellVisitor getPen() {
        return pen;
    }

    public void setPen(CellVisitor pen) {
        this.pen = pen;
    }

    public CellVisitor getStroke() {
        return pen;
    }

    public CellVisitor getOutline() {
        return pen;
    }

    public CellVisitor getItemState() {
        return pen;
    }

    public CellVisitor getOverlay() {
        return pen;
    }

    public CellVisitor getShape() {
        return pen;
    }

    public CellVisitor getProperties() {
        return pen;
    }

    public CellVisitor getAttributes() {
        return pen;
    }

    /** The pen, as the grouping of drawn paths asks whether a path is stroked (glyph fills are not). */
    public CellVisitor getOwner() {
        return pen;
    }

    public void setCellVisitor(CellVisitor pen) {
        setPen(pen);
    }

    public void setVisitor(CellVisitor pen) {
        setPen(pen);
    }

    public void setFontSize(CellVisitor pen) {
        setPen(pen);
    }

    public void setOverlay(CellVisitor pen) {
        setPen(pen);
    }

    public void setEffect(CellVisitor pen) {
        setPen(pen);
    }

    public void setBorder(CellVisitor pen) {
        setPen(pen);
    }

    // the brush

    public GStateData getBrush() {
        return brush;
    }

    public void setBrush(GStateData brush) {
        this.brush = brush;
    }

    public GStateData getFill() {
        return brush;
    }

    public void setFill(GStateData brush) {
        setBrush(brush);
    }

    public GStateData getPaint() {
        return brush;
    }

    public GStateData getContent() {
        return brush;
    }

    public GStateData getPath() {
        return brush;
    }

    public GStateData getPayload() {
        return brush;
    }

    public void setPayload(GStateData brush) {
        setBrush(brush);
    }

    public GStateData getElement() {
        return brush;
    }

    public GStateData getBorder() {
        return brush;
    }

    public GStateData getRule() {
        return brush;
    }

    public void setRule(DefaultRule brush) {
        setBrush(brush);
    }

    public void setDefaultRule(DefaultRule brush) {
        setBrush(brush);
    }

    public void setAnnotation(GStateData brush) {
        setBrush(brush);
    }

    public void setFormat(GStateData brush) {
        setBrush(brush);
    }

    public GStateData getStyle() {
        return brush;
    }

    public void setStyle(GStateData brush) {
        setBrush(brush);
    }

    public GStateData getSymbol() {
        return brush;
    }

    public void setSymbol(GStateData brush) {
        setBrush(brush);
    }

    // the fill mode

    public int getFillMode() {
        return fillMode;
    }

    public void setFillMode(int fillMode) {
        this.fillMode = fillMode;
    }

    public void setStyle(int fillMode) {
        setFillMode(fillMode);
    }

    /** Moves every point of the path's figures through the matrix, as a path transform does. */
    public void transform(AffineMatrix8 matrix) {
        for (Object child : children) {
            if (child instanceof NodeFactory2) {
                ((NodeFactory2) child).transform(matrix);
            }
        }
    }

    // the transform

    public AffineMatrix8 getTransform() {
        return transform;
    }

    public void setTransform(AffineMatrix8 transform) {
        this.transform = transform;
    }

    public AffineMatrix8 getExtraData() {
        return transform;
    }

    public void setExtraData(AffineMatrix8 transform) {
        setTransform(transform);
    }

    /** Places the path by the transform its layout gives it. */
    public void setLayout(AffineMatrix8 transform) {
        setTransform(transform);
    }

    public AffineMatrix8 getMatrix() {
        return transform;
    }

    public AffineMatrix8 getResources() {
        return transform;
    }

    @Override
    public AffineMatrix8 getPublicKey() {
        return transform;
    }

    // the clip

    public DrawItem getClip() {
        return clip;
    }

    public void setClip(DrawItem clip) {
        this.clip = clip;
    }

    public DrawItem getClipPath() {
        return clip;
    }

    @Override
    public DrawItem getPrivateKey() {
        return clip;
    }

    /** The clip, as the predicates on where a path leads ask for it. */
    public DrawItem getTarget() {
        return clip;
    }

    /** The transform, as the predicates on where a path leads ask for it. */
    public AffineMatrix8 getLink() {
        return transform;
    }

    // copies

    /**
     * A copy with the same pen and brush and a copy of the transform; a deep copy also copies
     * the figures and the clip, a shallow one shares them.
     */
    public DrawItem copy(boolean deep) {
        DrawItem result = new DrawItem();
        result.pen = pen;
        result.brush = brush;
        result.fillMode = fillMode;
        result.transform = transform == null ? null : transform.copy();
        result.clip = deep && clip != null ? clip.copy(true) : clip;
        for (Object child : children) {
            result.children.add(deep ? ((ContainerOp) child).deepCopy() : child);
        }
        return result;
    }

    public DrawItem copy() {
        return copy(false);
    }

    public DrawItem deepCopy() {
        return copy(true);
    }

    public DrawItem deepClone() {
        return copy(true);
    }

    public DrawItem clonePath() {
        return copy(true);
    }

    // visiting

    public void accept(ElementVisitor visitor) {
        visitor.enterDrawItem(this);
        for (Object child : children) {
            ((ContainerOp) child).accept(visitor);
        }
        visitor.leaveDrawItem(this);
    }

    public void drawTo(ElementVisitor visitor) {
        accept(visitor);
    }

    public void writeTo(VectorPathRecorder recorder) {
        accept(recorder);
    }
}
