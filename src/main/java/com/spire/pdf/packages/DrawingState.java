package com.spire.pdf.packages;

/**
 * Snapshot of the current transform, paint and stroke used while drawing.
 * The object is cloneable.
 */
public class DrawingState implements Cloneable {
    /**
     * The current transform.
     */
    public AffineMatrix3 geometry;

    /**
     * The current paint; may be null.
     */
    public GraphicsCanvas paint;

    /**
     * The current stroke; may be null.
     */
    public KeyedValueMap2 stroke;

    /**
     * Creates a state with a transform only.
     *
     * @param transform The transform; a copy is stored.
     */
    public DrawingState(AffineMatrix3 transform) {
        this(transform, null, null);
    }

    /**
     * Creates a state with a transform and a paint.
     *
     * @param transform The transform; a copy is stored.
     * @param rvgPaint The paint.
     */
    public DrawingState(AffineMatrix3 transform, GraphicsCanvas rvgPaint) {
        this(transform, rvgPaint, null);
    }

    /**
     * Creates a state with a transform, a paint and a stroke.
     *
     * @param transform The transform; a copy is stored.
     * @param rvgPaint The paint.
     * @param lineWeight The stroke.
     */
    public DrawingState(AffineMatrix3 transform, GraphicsCanvas rvgPaint, KeyedValueMap2 lineWeight) {
        geometry = (AffineMatrix3)(transform.clone());
        paint = rvgPaint;
        stroke = lineWeight;
    }

    /**
     * Creates a state with a transform and a stroke.
     *
     * @param transform The transform; a copy is stored.
     * @param lineWeight The stroke.
     */
    public DrawingState(AffineMatrix3 transform, KeyedValueMap2 lineWeight) {
        this(transform, null, lineWeight);
    }

    /**
     * Sets the stroke.
     *
     * @param lineWeight The stroke.
     */
    public void setStroke(KeyedValueMap2 lineWeight) {
        stroke = lineWeight;
    }

    /**
     * Returns a copy of the current transform.
     *
     * @return A copy of the current AffineMatrix3.
     */
    public AffineMatrix3 copyGeometry() {
        return (AffineMatrix3)(geometry.clone());
    }

    /** A copy of the current transform, as a pattern is laid out under it. */
    public AffineMatrix3 getTransform() {
        return copyGeometry();
    }

    public AffineMatrix3 getCurrentMatrix() {
        return copyGeometry();
    }

    /**
     * Sets the paint.
     *
     * @param rvgPaint The paint.
     */
    public void setPaint(GraphicsCanvas rvgPaint) {
        paint = rvgPaint;
    }

    /**
     * Returns the stroke.
     *
     * @return The stroke.
     */
    public KeyedValueMap2 getStroke() {
        return stroke;
    }

    /**
     * Concatenates the given transform onto the current one.
     *
     * @param workToRaster The transform to concatenate.
     */
    public void addGeometry(AffineMatrix3 workToRaster) {
        geometry.concatenate(workToRaster);
    }

    /**
     * Pre-concatenates the given transform onto the current one.
     *
     * @param workToRaster The transform to pre-concatenate.
     */
    public void removeGeometry(AffineMatrix3 workToRaster) {
        geometry.preConcatenate(workToRaster);
    }

    /**
     * Creates a copy of this state; the transform is copied.
     *
     * @return An object clone.
     */
    @Override
    public Object clone() {
        return new DrawingState(geometry, paint, stroke);
    }

    /**
     * Returns the paint.
     *
     * @return The paint.
     */
    public GraphicsCanvas getPaint() {
        return paint;
    }

    @Deprecated
    public void removeGeometryLegacy(AffineMatrix3 workToRaster) {
        removeGeometry(workToRaster);
    }

    /**
     * Replaces the current transform with a copy of the given one.
     *
     * @param transform The new transform.
     */
    public void setGeometry(AffineMatrix3 transform) {
        geometry = (AffineMatrix3)(transform.clone());
    }

    @Deprecated
    public void addGeometryLegacy(AffineMatrix3 workToRaster) {
        addGeometry(workToRaster);
    }
}
