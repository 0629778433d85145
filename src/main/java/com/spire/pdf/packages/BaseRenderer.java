package com.spire.pdf.packages;

/**
 * Base of the effects a render applies to what it draws (an opacity, a transform about an anchor,
 * an overlay): each is made for a render context, tells its kind by a number, changes a colour
 * value, and applies itself to the canvas it is drawn on.
 *
 * The effects give their kind under different names; each name here hands on to the next, and an
 * effect that changes nothing keeps the colour as it is and leaves the canvas alone.
 */
public abstract class BaseRenderer {
    protected final RenderContext context;

    public BaseRenderer(RenderContext context) {
        this.context = context;
    }

    // The kind of effect: getType, getTypeId, getOperationType.

    public int getType() {
        return getTypeId();
    }

    public int getTypeId() {
        return getOperationType();
    }

    /** The kind of effect; 0 for one that names none. */
    public int getOperationType() {
        return 0;
    }

    /** The colour value as the effect leaves it. */
    public ColoredAnnotation transform(ColoredAnnotation color, BrushSource brush) {
        return color;
    }

    /** Applies the effect to the canvas, for effects that change it. */
    public void applyCenter(RenderCanvas canvas, Rect3 bounds, BrushSource brush) {
    }
}
