/*
 * Gradient shading source that builds a GradientShading from a shape and a center point. The
 * center is the middle of the context bounds after the stored matrix transforms them. renderMode
 * picks the shape: 0 clones the context path, 1 draws a circle through the corners of the bounds,
 * and 2 uses the bounds rectangle. The circle and rectangle are then mapped from the context
 * bounds onto the requested bounds. copy duplicates the mode and a cloned matrix so the two
 * renderers share no mutable state.
 */
package com.spire.pdf.packages;

public class ShapeRenderer implements ShadingSource {

    private DrawItem createBoundsShape(GraphicsContext4 context) {
        DrawItem shape = new DrawItem();
        shape.addFigure(NodeFactory2.fromRectangle(context.getBounds()));
        return shape;
    }

    /**
     * For transformed bounds left 10, width 20, top 0 and height 40, the center is (20, 20).
     */
    private Point4 computeCenter(PdfRectangle2 bounds) {
        PdfRectangle2 transformed = getMatrixContext().transformRectangle(bounds);
        float cx = transformed.getLeft() + transformed.getWidth() / 2;
        float top = transformed.getTop();

        float cy = top + transformed.getHeight() / 2;
        return new Point4(cx, cy);
    }

    /**
     * Moves by minus the source origin, scales by the target-to-source width and height ratios,
     * then moves to the target origin; a source width of 10 and target width of 30 give an x scale
     * of 3, and a zero source size gives an infinite float scale.
     */
    private AffineMatrix8 buildTransform(PdfRectangle2 source, PdfRectangle2 target) {
        AffineMatrix8 matrix = new AffineMatrix8();
        matrix.setTranslation(-source.getX(), -source.getY(), 1);
        matrix.scale(target.getWidth() / source.getWidth(), target.getHeight() / source.getHeight(), 1);
        matrix.setTranslation(target.getX(), target.getY(), 1);
        return matrix;
    }

    private DrawItem createShape(GraphicsContext4 context, PdfRectangle2 bounds) {
        DrawItem shape;
        // Any mode other than 0, 1 or 2 throws IllegalArgumentException.
        switch (getRenderMode()) {
            case 0:
                shape = cloneSourceShape(context);
                break;
            case 1:
                shape = createCircleShape(context);
                break;
            case 2:
                shape = createBoundsShape(context);
                break;
            default:
                throw new IllegalArgumentException();
        }

        applyTransform(context, shape, bounds);
        return shape;
    }

    private DrawItem cloneSourceShape(GraphicsContext4 context) {
        // A context without a path yields an empty shape instead of null.
        return context.getPath() == null ? new DrawItem() : context.getPath().clonePath();
    }

    private void applyTransform(GraphicsContext4 context, DrawItem shape, PdfRectangle2 bounds) {
        // A cloned path already uses the context's coordinates, so only circle and rectangle
        // shapes are mapped onto bounds.
        if (getRenderMode() != 0) {
            shape.transform(buildTransform(context.getBounds(), bounds));
        }
    }

    /**
     * The circle passes through all four corners of the bounds: for a 6 by 8 rectangle the center
     * is 3 and 4 from the corner, the radius is 5, and the circle's box is 10 by 10 around the
     * center.
     */
    private DrawItem createCircleShape(GraphicsContext4 context) {
        NodeFactory2 node = new NodeFactory2();
        if (context != null && context.getOptions() != null) {
            node.mode = context.getOptions().getMode();
        }

        PdfRectangle2 bounds = context.getBounds();
        Point4 center = new Point4(bounds.getLeft() + bounds.getWidth() / 2,
                bounds.getTop() + bounds.getHeight() / 2);
        // the radius is the distance from the center to the top-left corner of the bounds
        float dxSq = (bounds.getLeft() - center.getX()) * (bounds.getLeft() - center.getX());
        float dy = bounds.getTop() - center.getY();
        float radius = (float) Math.sqrt(dxSq + dy * (bounds.getTop() - center.getY()));
        PdfRectangle2 circle = new PdfRectangle2(center.getX() - radius, center.getY() - radius,
                radius * 2, radius * 2);
        node.addSegment(new EllipseSegment(circle));
        DrawItem shape = new DrawItem();
        shape.addFigure(node);
        return shape;
    }

    /**
     * Defaults to 0, so a new renderer clones the context path.
     */
    private int renderMode;
    private TransformMatrix matrixContext;

    @Override
    public ShadingSource copy() {
        ShapeRenderer copy = new ShapeRenderer();

        copy.setRenderMode(getRenderMode());
        copy.setMatrixContext(getMatrixContext().cloneMatrix());

        return copy;
    }

    public TransformMatrix getMatrixContext() {
        // Created on first access, so copy and computeCenter always have a matrix to use.
        if (this.matrixContext == null) {
            this.matrixContext = new TransformMatrix();
        }

        return this.matrixContext;
    }

    @Override
    public GradientBase render(PdfRectangle2 bounds, GraphicsContext4 context, boolean withAttributes) {
        Point4 center = computeCenter(context.getBounds());
        DrawItem shape = createShape(context, bounds);

        GradientShading shading = new GradientShading(shape, center);

        // Attributes are built from the context and the same center only when asked for.
        if (withAttributes) {
            shading.setAttributes(ShadingAttributes.create(context, center));
        }

        return shading;
    }

    public void setRenderMode(int mode) {
        this.renderMode = mode;
    }

    public void setMatrixContext(TransformMatrix matrix) {
        this.matrixContext = matrix;
    }

    public int getRenderMode() {
        return this.renderMode;
    }

    @Override
    public boolean isEnabled() {
        // This source reports itself as enabled in every state.
        return true;
    }
}
