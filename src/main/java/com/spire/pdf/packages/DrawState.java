package com.spire.pdf.packages;

/**
 * The device context state of metafile playback in {@link PdfContentProcessor}: the current
 * path, the transforms, the window and viewport, the selected objects, the clip and the modes
 * that the records set. Saving the state pushes it and goes on with a copy, so restoring gives
 * back the state as it was saved.
 */
public class DrawState implements Cloneable {
    /** The path being built, or null where none is open. */
    public GeneralPath font;
    /** The world transform as set by the records. */
    public AffineMatrix lineTransform = new AffineMatrix();
    /** The transform from logical to page units that the map mode, window and viewport give. */
    public AffineMatrix defaultMatrix;
    /** The world transform followed by the page transform. */
    public AffineMatrix textTransform;
    /** The window: its origin and extent in logical units. */
    public IntRect pen = new IntRect(0, 0, 1, 1);
    /** The viewport: its origin and extent in device units. */
    public IntRect pageSize = new IntRect(0, 0, 1, 1);
    /** The selected font. */
    public FontSpec borders;
    /** The selected brush. */
    public ContentOperator fillShape;
    /** The selected pen. */
    public GradientRef gradientRef;
    /** The clip in world units, as the clip of the canvas is set to it. */
    public GraphicsCanvas textColor;
    /** The clip in device units that the clip records have combined. */
    public GraphicsCanvas fillColor;
    /** The clip region that the region records select. */
    public GraphicsCanvas outlineColor;
    /** The paint of text and of the fill colour key. */
    public ColorInfo fillPaint;
    /** The paint of the stroke colour key. */
    public ColorInfo outlineColorRef;
    /** The map mode (1 is MM_TEXT). */
    public int unitType = 1;
    /** The binary raster operation, an index into the operation table (13 is R2_COPYPEN). */
    public int tabWidth = 13;
    /** The polygon fill mode: 1 alternate (even-odd), 2 winding (non-zero). */
    public int savedOp = 1;
    public int wordSpacing;
    public int renderFlags;
    /** Whether the background mode is opaque, as it is until a record sets it (OPAQUE, 2). */
    public boolean textMode = true;
    /** The brush origin, where pattern brushes start. */
    public int textPositionX;
    public int textPositionY;
    public float fontSize;
    public int drawMode;
    /**
     * The direction arcs are drawn in, 1 counter-clockwise (the default) or 2 clockwise; the arc
     * records read it under either name.
     */
    public int path = 1;
    public int shapeSource = 1;

    /** The winding rule of paths built under the polygon fill mode. */
    public int getWindingRule() {
        return this.savedOp == 2 ? GeneralPath.WIND_NON_ZERO : GeneralPath.WIND_EVEN_ODD;
    }

    /**
     * A copy to go on with after the state is saved: the parts that playback changes in place
     * (the path, the window, the viewport) are copied, the rest is shared.
     */
    @Override
    public Object clone() {
        DrawState copy;
        try {
            copy = (DrawState) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
        if (this.font != null) {
            copy.font = (GeneralPath) this.font.clone();
        }
        copy.pen = copyOf(this.pen);
        copy.pageSize = copyOf(this.pageSize);
        return copy;
    }

    private static IntRect copyOf(IntRect rect) {
        return rect == null ? null : new IntRect(rect.x, rect.y, rect.width, rect.height);
    }
}
