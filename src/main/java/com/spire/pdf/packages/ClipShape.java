/*
 * Keeps a clip region as a PathShape2 held in the inherited delegate, plus a PdfPath2 `path` that
 * records some of the geometry added to it. Region operations reach the shape through getNative()
 * and either change it in place (intersect, subtract, union, exclusiveOr) or swap in a new shape
 * with setDelegate. Only some operations also update `path`, so `path` can drift from the real
 * region. DEFAULT_CLIP, a large square built in the static block, supplies the no-argument region,
 * the size threshold for isOutOfBounds and the shape transformBy leaves alone. Bounds come from
 * the native shape, from a rasterized mask scan (decodeBounds) or from a union of rectangles
 * (unionBounds).
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

public final class ClipShape extends DelegatingCanvas {
    /**
     * Public and not final; it is assigned in the static block, and the no-argument constructor,
     * resetToDefault, isOutOfBounds and transformBy read it at call time, so reassigning it
     * changes all of them.
     */
    public static ClipShape DEFAULT_CLIP;
    /**
     * Updated only by the constructors that build it and by setRectangle, setRectFrame,
     * intersectWith, excludePathShape, translate and reset; it stays null after the ShapeObject
     * constructor, and copy, reset and getPath rely on it being set.
     */
    private PdfPath2 path;
    /**
     * Combined with AND in intersectWith; when true, getPath throws and translate leaves `path`
     * unmoved.
     */
    private boolean inverted = false;
    /**
     * Set by the ShapeObject constructor and replaced by each snapshot call.
     */
    private ShapeObject cachedShape = null;

    public ClipShape() {
        // Clones the default shape so in-place operations on this region never touch the shared
        // DEFAULT_CLIP; the bounds below, -4194304 and 8388608, equal -(1<<22) and 1<<23, matching
        // the static block.
        this((PathShape2)DEFAULT_CLIP.getNative().clone());
        path = new PdfPath2();
        path.addRectBounds(new Rectangle3(-4194304,-4194304,8388608,8388608));
    }

    public ClipShape(ShapeObject shape) {
        // wrapShapeObject rejects a null object or one with a null shape before super runs.
        super(wrapShapeObject(shape));
        cachedShape = shape;
    }
    public ClipShape(PdfPath2 pdfPath) {
        this(wrapShape(pdfPath));
        path = pdfPath;
    }
    public ClipShape(PdfRectangle2 rect) {
        this(wrapShape(rect));
        path = new PdfPath2();
        path.addRectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }
    private ClipShape(PathShape2 shape) {
        super(shape);
    }

    /** The region of the integer rectangle (an empty rectangle gives an empty region). */
    public ClipShape(Rectangle rect) {
        this(new Rectangle3(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()));
    }

    public ClipShape(Rectangle3 rect) {
        this(wrapShape(rect));
        path = new PdfPath2();
        path.addRectBounds(rect);
    }

    /**
     * True when either side reaches the default square's integer size; for example a width of
     * 8388608 gives true and 8388607 (with a smaller height) gives false.
     */
    private static boolean isOutOfBounds(PdfRectangle2 rect) {
        IntRect maxBounds = DEFAULT_CLIP.getNative().getIntBounds();
        return rect.getWidth() >= maxBounds.width || rect.getHeight() >= maxBounds.height;
    }

    /**
     * RECTANGLE and MASK kinds need exactly five segments from countSegments before the bounds
     * test; EMPTY goes straight to it; any other kind gives false.
     */
    private boolean isRectangular() {
        boolean result = false;
        PartKind t = classify();
        switch (t) {
            case RECTANGLE: {
                if (countSegments() == 5) {
                    result = checkBounds(new PdfRectangle2(getClipPath()));
                }
                break;
            }
            case MASK: {
                if (countSegments() == 5) {
                    result = checkBounds(new PdfRectangle2(getClipPath()));
                }
                break;
            }
            case EMPTY: {
                result = checkBounds(new PdfRectangle2(getClipPath()));
                break;
            }
            default:
                break;
        }
        return result;
    }

    /**
     * Null throws; a Rectangle3, PdfRectangle2 or PdfPath2 is wrapped; any other type yields null,
     * which is then handed to the constructor chain.
     */
    private static PathShape2 wrapShape(Object o) {
        if (o == null) {
            throw new NullValueException(DigestingInputStream.decodeString(""));
        }
        if (o instanceof Rectangle3) {
            return new PathShape2((((Rectangle3)o).getNative()));
        }
        else if (o instanceof PdfRectangle2) {
            return new PathShape2((((PdfRectangle2)o).getNative()));
        }
        else if (o instanceof PdfPath2) {
            return new PathShape2((((PdfPath2)o).getBuilder()));
        }
        return null;
    }

    private static PathShape2 wrapShapeObject(ShapeObject shape) {
        if (shape == null) {
            throw new NullValueException(Messages2.decodeString(""));
        }
        if (shape.getShape()==null){
            throw new NullValueException(DigestingInputStream.decodeString(""));
        }
        return new PathShape2(shape.getNativeShape());
    }

    /**
     * Emptiness is tested before rectangularity, so an empty shape reports EMPTY even if
     * isRectangle would also hold.
     */
    private PartKind classify() {
        PathShape2 shape = getNative();
        if (shape.isEmpty2()) {
            return PartKind.EMPTY;
        } else if (shape.isRectangle()) {
            return PartKind.RECTANGLE;
        } else {
            return PartKind.MASK;
        }
    }

    /**
     * Flips negative extents so the same area has a positive size, for example x=10, width=-4
     * becomes x=6, width=4; only positiveRect is written.
     */
    private static PdfRectangle2 normalizeRect(PdfRectangle2 rect) {
        PdfRectangle2 positiveRect = rect.Clone();
        if (rect.getWidth() < 0)
        {
            positiveRect.setX(rect.getX() + rect.getWidth()) ;
            positiveRect.setWidth(Math.abs(rect.getWidth())) ;
        }
        else
        {
            positiveRect.setX(rect.getX()) ;
            positiveRect.setWidth(rect.getWidth()) ;
        }

        if (rect.getHeight() < 0)
        {
            positiveRect.setY(rect.getY() + rect.getHeight()) ;
            positiveRect.setHeight(Math.abs(rect.getHeight())) ;
        }

        else
        {
            positiveRect.setY(rect.getY()) ;
            positiveRect.setHeight(rect.getHeight()) ;
        }

        return positiveRect ;
    }

    /**
     * Takes one step per unit of x distance, from start up to but not including end, moving y by i
     * times the slope k in the y direction.
     */
    private static List<Point4> lineCells(Point4 start, Point4 end) {
        List<Point4> cells = new ArrayList<>();
        int dx= start.getX() <= end.getX() ? 1 : -1;
        int dy= start.getY() <= end.getY() ? 1 : -1;
        float k= Math.abs((end.getY()- start.getY()) / (end.getX() - start.getX()));
        int i = 0 ;
        while (i < Math.abs(end.getX() - start.getX())) {
            int x = Math.round(start.getX() + i * dx);
            int y = Math.round(start.getY() + i * dy * k);
            cells.add(new Point4(x, y));
            i++ ;
        }
        return cells;
    }

    /**
     * getClipType reports MASK only for non-empty, non-rectangular, non-rectangle shapes; those
     * are rasterized and scanned, while the others take the union of the rectangles from
     * getShapes.
     */
    public static PdfRectangle2 getClipBounds(ClipShape clip) {
        PdfRectangle2 bounds = new PdfRectangle2();
        if (clip.getClipType() == PartKind.MASK) {
            PdfRectangle2 tempBounds = new PdfRectangle2();
            decodeBounds(ImageMask.fromImage(new MaskPathSource(clip.getDelegate())), tempBounds);
            bounds = new PdfRectangle2(tempBounds.getX(), tempBounds.getY(), tempBounds.getWidth(), tempBounds.getHeight());
        } else {
            unionBounds(clip.getShapes(new Matrix5()), bounds);
        }
        return bounds;
    }

    // Scans the mask bytes (eight pixels per byte) for the extent of the set bits.
    private static void decodeBounds(ImageMask mask, PdfRectangle2 bounds) {
        // Sentinels sit outside any valid index; if no byte is set they all survive and the bounds
        // come out as zero.
        int x1 = mask.getWidth() + 1, x2 = -1;
        int y1 = mask.getHeight() + 1, y2 = -1;
        // len is the mask size in bytes and w the bytes per row; a 16x4 mask gives len 8 and w 2.
        int len = mask.getWidth() * mask.getHeight() >> 3;
        int w = mask.getWidth() >> 3;
        int x = 0, y = 0;
        for (int i = 0; i < len; i++) {
            if (mask.getBits()[i] != 0) {
                if (x < x1) {
                    x1 = x;
                }
                if (x > x2) {
                    x2 = x;
                }
                if (y < y1) {
                    y1 = y;
                }
                if (y > y2) {
                    y2 = y;
                }
            }
            // x is a byte column that wraps to the next row after w bytes.
            if (++x == w) {
                y++;
                x = 0;
            }
        }
        if (x2 == -1 && y2 == -1 && x1 == mask.getWidth() + 1 && y1 == mask.getHeight() + 1) {
            bounds.setHeight(0);
            bounds.setWidth(0);
            bounds.setY(0);
            bounds.setX(0);
        } else {
            // x1 and x2 are byte columns, so shifting by 3 gives pixels; with x1=1 and x2=2 the X
            // offset is 8 and the width is (3<<3)-1 = 23.
            bounds.setX(mask.getX() + (x1 << 3));
            bounds.setY(mask.getY() + (y1));
            bounds.setWidth(Math.abs(((x2 + 1) << 3) - x1));
            bounds.setHeight(y2 - y1 + 1);
        }
    }

    /**
     * Null or an empty array gives a zero rectangle; otherwise the first rectangle seeds the
     * extremes and the loop revisits it harmlessly.
     */
    private static void unionBounds(PdfRectangle2[] shapes, PdfRectangle2 dst_bounds) {
        if (shapes != null&&shapes.length!=0) {
            float minX = shapes[0].getX();
            float minY = shapes[0].getY();
            float maxX = shapes[0].getX() + shapes[0].getWidth();
            float maxY = shapes[0].getY() + shapes[0].getHeight();
            for(PdfRectangle2 shape : shapes) {
                if (shape.getX() < minX) {
                    minX = shape.getX();
                }
                if (shape.getY() < minY) {
                    minY = shape.getY();
                }
                if (shape.getX() + shape.getWidth() > maxX) {
                    maxX = shape.getX() + shape.getWidth();
                }
                if (shape.getY() + shape.getHeight() > maxY) {
                    maxY = shape.getY() + shape.getHeight();
                }
            }
            dst_bounds.setX(minX);
            dst_bounds.setY(minY);
            dst_bounds.setWidth(maxX - minX);
            dst_bounds.setHeight(maxY - minY);
        } else {
            dst_bounds.setX(0);
            dst_bounds.setY(0);
            dst_bounds.setWidth(0);
            dst_bounds.setHeight(0);
        }
    }
    private static boolean checkBounds(PdfRectangle2 rect) {
        return isOutOfBounds(rect);
    }
    private boolean isEmpty() {
        return getNative().isEmpty2();
    }
    /**
     * Intersects the region with the path's shape; `path` itself is left unchanged.
     */
    public void setPath(PdfPath2 pdfPath) {
        if (pdfPath == null) {
            throw new NullValueException("");
        }
        PathShape2 shape = new PathShape2(pdfPath.getBuilder());
        getNative().intersect(shape);
    }

    public boolean isInverted() {
        return inverted;
    }

    /**
     * Counts how many reset calls the paint iterator takes to close; a null iterator gives 0.
     */
    public int countSegments() {
        NumericSink iterator = getPaint(null);
        int seg = 0;
        if (iterator != null) {
            while (!iterator.isClosed()) {
                iterator.reset();
                seg++;
            }
        }
        return seg;
    }

    /**
     * Removes the rectangle from the region.
     */
    public void setRect(Rectangle3 rect) {
        PathShape2 shape = new PathShape2(rect.getNative());
        getNative().subtract(shape);
    }

    public boolean intersectsRect(int x, int y, int width, int height, PdfCanvas2 gs) {
        return intersectsArea(x,y,width,height,gs);
    }
    /**
     * Adds the rectangle to the region and records it in `path`.
     */
    public void setRectangle(PdfRectangle2 rect) {
        PathShape2 shape = new PathShape2(rect.getNative());
        getNative().union(shape);
        path.addRectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }
    public void setFrom(ClipShape clip) {
        if (clip == null) {
            throw new NullValueException(Messages2.decodeString(""));
        }
        getNative().intersect(clip.getNative());
    }
    /**
     * Normalizing first means a rectangle with negative size covers the same area; the XOR then
     * removes parts inside both and adds parts only in the rectangle.
     */
    public void excludeRect(PdfRectangle2 rect){
        PdfRectangle2 normalizedRect = normalizeRect(rect) ;
        PathShape2 rectShape = new PathShape2(normalizedRect.getNative());
        getNative().exclusiveOr(rectShape);
    }

    /**
     * cachedShape is not carried over to the copy.
     */
    public ClipShape copy() {
        ClipShape result = new ClipShape((PathShape2)getNative().clone());
        result.path = (PdfPath2) path.deepClone();
        result.inverted = inverted;
        return result;
    }
    public boolean containsPoint(float x, float y) {
        return getNative().containsPoint(x,y);
    }

    /**
     * Unions the other region into this one, appends its path, and stays inverted only if both
     * were.
     */
    public void intersectWith(ClipShape clip) {
        if (clip == null) {
            throw new NullValueException(Messages2.decodeString(""));
        }
        getNative().union(clip.getNative());
        path.appendPath(clip.path,false);
        inverted = inverted && clip.inverted;
    }
    /**
     * The canvas argument is not consulted.
     */
    public boolean containsPointWith(float x, float y, PdfCanvas2 gs) {
        return getNative().containsPoint(x,y);
    }

    public LongWrapper getPathData(PdfCanvas2 gs) {
        if (gs == null) {
            throw new NullValueException("");
        }
        throw new NotImplementedException();
    }

    /**
     * Clears both the shape and `path`, keeping them in step.
     */
    public void reset(){
        getNative().clear();
        path.clear();
    }
    public void excludeRectF(Rectangle3 rect) {
        PdfRectangle2 normalizedRect = normalizeRect(PdfRectangle2.fromRect(rect));
        PathShape2 rectShape = new PathShape2(normalizedRect.getNative());
        getNative().exclusiveOr(rectShape);
    }

    public boolean containsRect(float x, float y, float width, float height){
        return getNative().containsRect(x,y,width,height);
    }

    /**
     * The new region is the path's shape minus the current region, installed as the delegate.
     */
    public void unionPath(PdfPath2 pdfPath) {
        if (pdfPath == null) {
            throw new NullValueException("");
        }
        PathShape2 shape = new PathShape2(pdfPath.getBuilder());
        shape.subtract(getNative());
        setDelegate(shape);
    }
    /**
     * Does nothing when isRectangular is true; otherwise the shape always moves, and `path` moves
     * only when not inverted.
     */
    public void translate(float dx, float dy) {
        if (!isRectangular()) {
            AffineMatrix3 translation = AffineMatrix3.getTranslateInstance(dx, dy);
            getNative().transform(translation);
            if (!inverted) {
                path.transform(new AffineMatrix(1, 0, 0, 1, dx, dy));
            }
        }
    }
    /** The bounds of the clip region. */
    public PdfRectangle2 getBounds() {
        return new PdfRectangle2(getNative().getBounds());
    }
    public PdfRectangle2 getClipRect(PdfCanvas2 gs){
        if (gs == null) {
            throw new NullValueException(DigestingInputStream.decodeString(""));
        }
        return new PdfRectangle2(getNative().getBounds());
    }
    public boolean intersectsRectWith(Rectangle3 rect, PdfCanvas2 gs) {
        return intersectsRect(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), gs);
    }

    /**
     * The rectangular case uses getTransform; the empty case gives a zero-length array; otherwise
     * a copy is transformed and split, so this region is untouched.
     */
    public PdfRectangle2[] getShapes(Matrix5 matrix) {
        if (matrix == null) {
            throw new NullValueException(DigestingInputStream.decodeString(""));
        }
        PdfRectangle2[] result;
        if (isRectangular()) {
            result = new PdfRectangle2[]{new PdfRectangle2(getTransform())};
        } else if (isEmpty()) {
            result = new PdfRectangle2[0];
        } else {
            ClipShape clipCopy = copy();
            clipCopy.transformBy(matrix);
            result = ClipRectangles.toRectangles(clipCopy);
        }
        return result;
    }
    public boolean containsPointObj(Origin point, PdfCanvas2 gs) {
        return containsIntPoint(point.getX(),point.getY(),gs);
    }
    /**
     * Intersects the region with the rectangle.
     */
    public void setClipRect(PdfRectangle2 rect){
        PathShape2 shape = new PathShape2(rect.getNative());
        getNative().intersect(shape);
    }
    public boolean isEmptyWith(PdfCanvas2 gs) {
        if (gs == null) {
            throw new NullValueException(Messages2.decodeString(""));
        }
        return isEmpty();
    }

    /**
     * Caches a ShapeObject over a fresh copy, so later changes to this region do not reach it.
     */
    public ShapeObject snapshot() {
        ClipShape copy = copy();
        cachedShape = new ShapeObject(copy, copy.getDelegate());
        return cachedShape;
    }
    public boolean containsPointAt(Point4 point, PdfCanvas2 gs) {
        return containsPointWith(point.getX(), point.getY(), gs);
    }

    /**
     * Resets only the shape; `path` keeps whatever it recorded.
     */
    public void resetToDefault(){
        setDelegate((PathShape2)DEFAULT_CLIP.getNative().clone());
    }
    public boolean containsRectF(Rectangle3 rect) {
        return containsIntRect(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }
    /**
     * The new region is the rectangle minus the current region.
     */
    public void unionRect(PdfRectangle2 rect) {
        PathShape2 shape = new PathShape2(rect.getNative());
        shape.subtract(getNative());
        setDelegate(shape);
    }

    public void translateInt(int dx, int dy) {
        translate(dx, dy);
    }

    public boolean intersectsRectObj(PdfRectangle2 rect, PdfCanvas2 gs) {
        return intersectsArea(rect.getX(),rect.getY(),rect.getWidth(),rect.getHeight(),gs);
    }

    /**
     * Removes the path's shape from the region.
     */
    public void intersectPath(PdfPath2 pdfPath) {
        if (pdfPath == null) {
            throw new NullValueException("");
        }
        PathShape2 shape = new PathShape2(pdfPath.getBuilder());
        getNative().subtract(shape);
    }

    /**
     * Returns the live field, so callers that change it change this clip's record.
     */
    public PdfPath2 getPath(){
        if (inverted) {
            throw new com.spire.ms.System.Exception(DigestingInputStream.decodeString(""));
        } else {
            return path;
        }
    }
    /**
     * Removes the rectangle from the region.
     */
    public void intersectRect(PdfRectangle2 rect){
        PathShape2 shape = new PathShape2(rect.getNative());
        getNative().subtract(shape);
    }
    /**
     * Works on a clone so the other clip's shape is not modified; the result is that shape minus
     * this region.
     */
    public void unionClip(ClipShape clip) {
        if (clip == null) {
            throw new NullValueException(Messages2.decodeString(""));
        }
        PathShape2 copy = (PathShape2)clip.getNative().clone();
        copy.subtract(getNative());
        setDelegate(copy);
    }
    public void excludeClip(ClipShape clip) {
        if (clip == null) {
            throw new NullValueException(DigestingInputStream.decodeString(""));
        }
        getNative().exclusiveOr(clip.getNative());
    }
    public PathShape2 getNative(){
        return (PathShape2) getDelegate();
    }
    public boolean containsPointFrom(Origin point){
        return containsPoint(point.getX(), point.getY());
    }

    public void excludePath(PdfPath2 pdfPath) {
        if (pdfPath == null) {
            throw new NullValueException("");
        }
        PathShape2 shape = new PathShape2(pdfPath.getBuilder());
        getNative().exclusiveOr(shape);
    }

    /**
     * Zero width or height returns false at once; otherwise the result is the containment test,
     * not an overlap test.
     */
    public boolean intersectsArea(float x, float y, float width, float height, PdfCanvas2 gs){
        if (width == 0 || height == 0) {
            return false;
        }
        return getNative().containsRect(x,y,width,height);
    }
    public void unionRectF(Rectangle3 rect) {
        PathShape2 shape = new PathShape2(rect.getNative());
        shape.subtract(getNative());
        setDelegate(shape);
    }
    public void intersectClip(ClipShape clip) {
        if (clip == null) {
            throw new NullValueException(DigestingInputStream.decodeString(""));
        }
        getNative().subtract(clip.getNative());
    }

    public boolean containsPointPos(Point4 point) {
        return containsPoint(point.getX(), point.getY());
    }

    /**
     * Adds the path's shape to the region and records the path.
     */
    public void excludePathShape(PdfPath2 pdfPath) {
        if (pdfPath == null) {
            throw new NullValueException("");
        }
        getNative().union(new PathShape2(pdfPath.getBuilder()));
        path.appendPath(pdfPath, false);
    }
    public void setRectF(Rectangle3 rect) {
        PathShape2 shape = new PathShape2(rect.getNative());
        getNative().intersect(shape);
    }

    /**
     * A shape the same as the default is not transformed, so the default square keeps its full
     * extent.
     */
    public void transformBy(Matrix5 matrix) {
        if (matrix == null) {
            throw new NullValueException(Messages2.decodeString(""));
        }
        PathShape2 defaultShape = DEFAULT_CLIP.getNative();
        PathShape2 shape = getNative();
        if (!shape.sameAs(defaultShape)) {
            shape.transform(matrix.getNative());
        }
    }
    public boolean containsIntRect(int x, int y, int width, int height) {
        return containsRect(x,y,width,height);
    }
    /**
     * Adds the rectangle to the region and records its bounds in `path`.
     */
    public void setRectFrame(Rectangle3 rect) {
        PathShape2 shape = new PathShape2(rect.getNative());
        getNative().union(shape);
        path.addRectBounds(rect);
    }
    /**
     * True only when the two shapes compare the same by sameAs.
     */
    public boolean containsClip(ClipShape clip, PdfCanvas2 gs){
        if (gs == null) {
            throw new NullValueException("");
        }
        if (clip == null) {
            throw new NullValueException(Messages2.decodeString(""));
        }
        return getNative().sameAs(clip.getNative());
    }

    public boolean containsRectObj(PdfRectangle2 rect) {
       return containsRect(rect.getX(), rect.getY(),rect.getWidth(), rect.getHeight());
    }
    public boolean isRectangularWith(PdfCanvas2 gs) {
        if (gs == null) {
            throw new NullValueException(DigestingInputStream.decodeString(""));
        }
        return isRectangular();
    }
    public boolean containsIntPoint(int x, int y, PdfCanvas2 gs){
        return containsPointWith(x,y,gs);
    }

    /**
     * Empty and rectangular regions both report EMPTY; the rest get RECTANGLE or MASK from
     * classify.
     */
    public PartKind getClipType() {
        return isEmpty() || isRectangular() ? PartKind.EMPTY : this.classify();
    }


    static {
        // A square from -4194304 to 4194304 on each axis; it must exist before the no-argument
        // constructor, resetToDefault, isOutOfBounds or transformBy is used.
        DEFAULT_CLIP = new ClipShape(new Rectangle3(-1<<22, -1<<22, 1<<23, 1<<23));
    }
}
