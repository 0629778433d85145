/*
 * Builds an outline as a PdfPath2 and keeps a current point from which each drawing call starts.
 * getAlpha and getLineWidth return that point's x and y, so addRect, lineTo, curveTo and fillRect
 * start their segments there and then move the point to the segment's end. The closed field, read
 * through isVisible, starts true, is cleared by lines and curves, and is combined when another
 * context is appended. setPaint maps the path and the current point through a state's matrix.
 */
package com.spire.pdf.packages;

public class PathShape implements GraphicsContext
{
    /**
     * True until a line or curve is added; addRect sets it back to true only on an empty path.
     */
    private boolean closed = true;
    private PdfPath2 path;
    private Point4 currentPoint;

    public PathShape()
    {
        path = new PdfPath2();
        currentPoint = new Point4();
    }

    /**
     * Used by copy to take over an already cloned path instead of making a fresh one.
     */
    private PathShape(PdfPath2 path, float lastX, float lastY)
    {
        this.path = path;
        currentPoint = new Point4(lastX, lastY);
    }

    public PathShape(float lastX, float lastY)
    {
        this();
        currentPoint = new Point4(lastX, lastY);
    }

    /**
     * Treats x2 and y2 as width and height and adds lines from the current point to the three
     * other corners. For example, addRect(10,20,5,5) adds lines to (15,20), (15,25) and (10,25)
     * and leaves the current point at (10,25).
     */
    @Override
    public void addRect(float x1, float y1, float x2, float y2)
    {
        // Note: shapes will continue building on the existing path.
        if(path.getPointCount() == 0)
        {
            closed = true;
        }
        
        path.addLine(getAlpha(), getLineWidth(), x1 + x2, y1);
        path.addLine(x1 + x2, y1, x1 + x2, y1 + y2);
        path.addLine(x1 + x2, y1 + y2, x1, y1 + y2);

        currentPoint.setX(x1);
        currentPoint.setY(y1 + y2);
    }

    //note,here we use graphic to transform clip path
    //only its transform matrix is used
    @Override
    public void setPaint(GraphicsState2 wb)
    {
        if(wb != null)
        {
            float[] m = ((AffineMatrix8)wb.getMatrix()).toArray();
            path.transform(new AffineMatrix(m[0], m[1], m[2], m[3], m[4], m[5]));

            float x = currentPoint.getX();
            float y = currentPoint.getY();
            float[] xPrime = {0}, yPrime = {0};
            // transformPoint returns its results through these one-element arrays.
            wb.transformPoint(x, y, xPrime, yPrime);
            float lastXPrime = xPrime[0];
            float lastYPrime = yPrime[0];
            currentPoint.setX(lastXPrime);
            currentPoint.setY(lastYPrime);
        }
    }

    /**
     * Passes the current point and the three given points to addQuad, then makes (x3,y3) the
     * current point.
     */
    @Override
    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3)
    {
        // Note: shapes will continue building on the existing path.
        path.addQuad(getAlpha(), getLineWidth(), x1, y1, x2, y2, x3, y3);

        currentPoint.setX(x3);
        currentPoint.setY(y3);
        closed = false;
    }

    @Override
    public void moveTo(float x1, float y1)
    {
        // only the current point is updated
        currentPoint.setX(x1);
        currentPoint.setY(y1);
    }

    @Override
    public void lineTo(float x1, float y1)
    {
        // Note: shapes will continue building on the existing path.
        path.addLine(getAlpha(), getLineWidth(), x1, y1);

        currentPoint.setX(x1);
        currentPoint.setY(y1);
        closed = false;
    }

    /**
     * Only the path changes; the closed flag and the current point keep their values.
     */
    @Override
    public void closePath()
    {
        path.closePath();
    }

    @Override
    public void clipRect(float x1, float y1, float x2, float y2)
    {
        // (x2,y2) is passed twice, as the second and the third point.
        curveTo(x1, y1, x2, y2, x2, y2);
    }

    @Override
    public void fillRect(float x1, float y1, float x2, float y2)
    {
        // Starts at the current point, so addQuad gets that point both as its start and as its
        // first pair, followed by (x1,y1) and (x2,y2); (x2,y2) then becomes the current point.
        curveTo(getAlpha(), getLineWidth(), x1, y1, x2, y2);
    }

    @Override
    public GraphicsContext copy()
    {
        // The copy starts at this shape's current point and takes over its closed flag.
        PathShape copy = new PathShape((PdfPath2)path.deepClone(), getAlpha(), getLineWidth());
        copy.closed = this.closed;
        return copy;
    }

    @Override
    public boolean containsPoint(float x, float y)
    {
        return path.containsXY(x, y);
    }

    @Override
    public boolean isClosed()
    {
        // Returns true only while the path holds no points.
        return path.getPointCount() == 0;
    }

    @Override
    public AreaFillMode getFont()
    {
        AreaFillMode rule;
        // Path mode 0 maps to Alternate and 1 to NonZero; setFont writes the same mapping back,
        // and any other mode throws.
        switch (path.getMode())
        {
            case 0:
                rule = AreaFillMode.Alternate;
                break;
            case 1:
                rule = AreaFillMode.NonZero;
                break;
            default:
                throw new IllegalArgumentException();
        }

        return rule;
    }

    public void setPathObject(Object o)
    {
        // Replaces the path outright; the object must be a PdfPath2, and the current point and
        // closed flag keep their values.
        path = (PdfPath2) o;
    }

    @Override
    public ShapeArea getTransform()
    {
        RectF2 bounds = path.getBoundingBox();
        // The path's bounding box is wrapped with ModeKind.Default.
        return PathFactory.createUc(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), ModeKind.Default);
    }

    @Override
    public Object getPathObject()
    {
        return path;
    }

    /** The path as the drawing's element: the figures the page content model holds. */
    @Override
    public Object getElement()
    {
        return DrawItem.fromPath(path, false);
    }

    @Override
    public boolean isVisible()
    {
        return closed;
    }

    @Override
    public void appendFrom(GraphicsContext gb)
    {
        // An empty path takes the other context's flag; otherwise both must be visible for the
        // result to stay true.
        if (path.getPointCount() == 0)
        {
            closed = gb.isVisible();
        }
        else
        {
            closed &= gb.isVisible();
        }

        // The other path object must be a PdfPath2; an empty one adds no points, but its flag
        // still counts.
        PdfPath2 pp = (PdfPath2) gb.getPathObject();
        if (pp.getPointCount() > 0)
        {
            path.appendPath(pp, false);
        }
    }

    @Override
    public void setFont(AreaFillMode rule)
    {
        switch (rule)
        {
            case NonZero:
                path.setMode(1);
                break;
            case Alternate:
                path.setMode(0);
                break;
            default:
                throw new IllegalArgumentException(MessageDecoder.decodeMessage(""));
        }
    }


    @Override
    public float getAlpha()
    {
        // The current point's coordinates are also the start point passed to addLine and addQuad.
        return currentPoint.getX();
    }

    @Override
    public float getLineWidth()
    {
        return currentPoint.getY();
    }
}
