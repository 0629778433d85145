/*
 * Draws an arrow head at one end of a line. The constructors and setters hold width, height, fill
 * and notch, and every size change goes through updateRatio, which stores height divided by width
 * in the inherited fontMatrix field. draw checks its arguments and hands off to drawArrow.
 * drawArrow moves the origin to the first point and rotates the canvas along the line. It then
 * strokes or fills the head and restores the saved graphics state.
 */
package com.spire.pdf.packages;

public class ArrowEnding extends LineEnding implements DeepCloneable, Disposable2 {
    private float notch;
    private float width;
    private float height;
    private boolean filled;

    public ArrowEnding(final float width, final float height) {
        this(width, height, true);
    }

    public ArrowEnding(final float width, final float height, final boolean filled) {
        super();
        // reset runs before the fields are assigned so the inherited state starts from defaults;
        // updateRatio then runs once on the final size, and a width of 0 makes the ratio infinite,
        // or NaN when height is also 0.
        reset();
        this.width = width;
        this.height = height;
        this.filled = filled;
        updateRatio();
    }

    public ArrowEnding(final LineEnding lineEnding) {
        super();
        // Base-class settings are copied first; the arrow fields are only set here when the source
        // is itself an ArrowEnding.
        LineEnding.copyProperties(lineEnding, this);
        if (lineEnding instanceof ArrowEnding) {
            final ArrowEnding arrowEnding = (ArrowEnding)lineEnding;
            // Setters are used so a changed width or height goes through updateRatio.
            setWidth(arrowEnding.getWidth());
            setHeight(arrowEnding.getHeight());
            setFilled(arrowEnding.isFilled());
            setNotch(arrowEnding.getNotch());
        }
    }

    // Keeps the aspect ratio of the arrow head in sync with its size
    private void updateRatio() {
        fontMatrix = this.height / this.width;
    }

    /**
     * Returns false only for a null canvas and true on every other path; the pen is not checked
     * here because draw already rejects a null pen.
     */
    private boolean drawArrow(final PdfCanvas2 canvas, final StrokePen pen, final float x1, final float y1, final float x2, final float y2) {
        boolean result = true;
        if (canvas == null) {
            result = false;
        } else {
            final float penWidth = pen.getWidth();
            final float halfWidth = this.getWidth() / 2.0f;
            final float height = this.getHeight();
            // getAngle gives radians, converted to degrees for rotateTransform; after the
            // translate and rotate the tip sits at local (0,0) and the head extends toward
            // negative y.
            final double angle = LineEnding.getAngle(x1, y1, x2, y2);
            // The state is saved before transforming so the restore at the end undoes both the
            // translation and the rotation for later drawing.
            final GraphicsState4 state = canvas.save();
            canvas.translateTransform(x1, y1);
            canvas.rotateTransform((float)Math.toDegrees(angle));
            if (!this.filled) {
                // Open arrow: two strokes, with a filled tip for wide pens
                final float scale = penWidth * this.getSizeFactor();
                final StrokePen outlinePen = new StrokePen(pen.getPath(), scale);
                canvas.drawLine(outlinePen, 0.0f, 0.0f, -halfWidth * scale, -height * scale);
                canvas.drawLine(outlinePen, halfWidth * scale, -height * scale, 0.0f, 0.0f);
                // With an outline pen wider than 1, a small polygon is filled at the tip where the
                // two thick strokes meet.
                if (outlinePen.getWidth() > 1.0) {
                    new StrokePen(pen.getPath());
                    final float diagonal = (float)Math.sqrt(halfWidth * halfWidth + height * height);
                    // diagonal is one side of the unscaled head, e.g. halfWidth 3 and height 4
                    // give 5; with outline width 2 this gives tipY 10/6, about 1.67, rightX 1.25
                    // and leftX -1.25.
                    final float tipY = outlinePen.getWidth() * diagonal / (2.0f * halfWidth);
                    final float rightX = outlinePen.getWidth() * diagonal / (2.0f * height);
                    final float leftX = -diagonal * outlinePen.getWidth() / (2.0f * height);
                    canvas.fillPolygon(pen.getPath(), new Point4[] { new Point4(0.0f, 0.0f), new Point4(rightX, 0.0f), new Point4(0.0f, tipY), new Point4(leftX, 0.0f), new Point4(0.0f, 0.0f) });
                }
            }
            else {
                // A filled head is at least 2 units per size step, so pen width 0.5 with factor 1
                // still uses 2.
                final float size = (float)Math.max(penWidth * this.getSizeFactor(), 2.0);
                // A zero notch gives a triangle; otherwise a fourth vertex on the axis moves
                // toward the tip, e.g. height 5, notch 2, size 2 put the base at y=-10 and the
                // notch point at y=-6.
                if (this.getNotch() == 0.0f) {
                    canvas.fillPolygon(pen.getPath(), new Point4[] { new Point4(0.0f, 0.0f), new Point4(-halfWidth * size, -height * size), new Point4(halfWidth * size, -height * size), new Point4(0.0f, 0.0f) });
                }
                else {
                    canvas.fillPolygon(pen.getPath(), new Point4[] { new Point4(0.0f, 0.0f), new Point4(-halfWidth * size, -height * size), new Point4(0.0f, -height * size + this.getNotch() * size), new Point4(halfWidth * size, -height * size), new Point4(0.0f, 0.0f) });
                }
            }
            canvas.restore(state);
        }
        return result;
    }

    public float getHeight() {
        return this.height;
    }

    /**
     * Width and height are zeroed without updateRatio, so fontMatrix keeps the 1.0 assigned here.
     */
    public void reset() {
        this.resetBase();
        this.kind = 3;
        this.fontMatrix = 1.0f;
        this.operandCount = 1.0f;
        this.filled = true;
        this.notch = 0.0f;
        this.width = 0.0f;
        this.height = 0.0f;
    }

    public void setNotch(final float notch) {
        this.notch = notch;
    }

    public float getWidth() {
        return this.width;
    }

    public void setWidth(final float width) {
        // The ratio is recomputed only when the value actually changes.
        if (width != this.width) {
            this.width = width;
            this.updateRatio();
        }
    }

    public void setHeight(final float height) {
        if (height != this.height) {
            this.height = height;
            this.updateRatio();
        }
    }

    public float getNotch() {
        return this.notch;
    }

    @Override
    public Object deepClone() {
        // The constructor recomputes the ratio, copyProperties then copies the base settings, and
        // notch is set directly because the constructor does not take it.
        final ArrowEnding arrowEnding = new ArrowEnding(this.width, this.height, this.filled);
        LineEnding.copyProperties(this, arrowEnding);
        arrowEnding.notch = this.notch;
        return arrowEnding;
    }

    public boolean isFilled() {
        return this.filled;
    }

    public void setFilled(final boolean filled) {
        this.filled = filled;
    }

    @Override
    public boolean draw(final PdfCanvas2 canvas, final StrokePen pen, final float x1, final float y1, final float x2, final float y2) {
        return canvas != null && pen != null && this.drawArrow(canvas, pen, x1, y1, x2, y2);
    }

    /**
     * Throws NotImplementedException for any non-null canvas and returns false only for a null
     * one.
     */
    public boolean rejectTarget(final PdfCanvas2 canvas) {
        if (canvas != null) {
            throw new NotImplementedException();
        }
        return false;
    }
}
