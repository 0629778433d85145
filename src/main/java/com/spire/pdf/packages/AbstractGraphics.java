package com.spire.pdf.packages;

import java.text.AttributedCharacterIterator;
import java.util.Map;

/**
 * A canvas with the whole two-dimensional model: shapes stroked and filled
 * with a paint, an affine transform, rendering hints, a stroke, a background
 * colour, and images and glyphs drawn through a transform.
 */
public abstract class AbstractGraphics extends GraphicsCanvas2 {

    protected AbstractGraphics() {
    }

    /** Draws the outline of the shape with the current stroke and colour. */
    public abstract void stroke(GraphicsCanvas shape);

    /** Fills the inside of the shape with the current paint. */
    public abstract void fill(GraphicsCanvas shape);

    /** Narrows the clip to its intersection with the shape. */
    public abstract void intersectClip(GraphicsCanvas shape);

    /** Whether the shape, filled or stroked, touches the rectangle. */
    public abstract boolean supportsClip(IntRect bounds, GraphicsCanvas shape, boolean onStroke);

    public abstract boolean drawImageTransform(Sampler image, AffineMatrix3 transform, Predicate observer);

    public abstract void drawImageOp(Image image, ImageOp op, int x, int y);

    public abstract void drawImageBase(LayoutElement image, AffineMatrix3 transform);

    public abstract void fillWith(Painter painter, AffineMatrix3 transform);

    public abstract void drawString(String text, float x, float y);

    public abstract void drawAttributedString(AttributedCharacterIterator text, float x, float y);

    public abstract void drawGlyphs(StringLookupA glyphs, float x, float y);

    public abstract void clearRect(int x, int y, int width, int height);

    public abstract void dispose();

    // Rendering hints.

    public abstract void setHint(MapKey key, Object value);

    public abstract Object getHint(MapKey key);

    public abstract void setRenderHints(Map hints);

    public abstract void addRenderHints(Map hints);

    public abstract KeyedValueMap2 getRenderHints();

    // The transform.

    public abstract void preTranslate(double tx, double ty);

    public abstract void preRotate(double theta);

    public abstract void preRotate(double theta, double x, double y);

    public abstract void scale(double sx, double sy);

    public abstract void preShear(double shx, double shy);

    public abstract void transform(AffineMatrix3 transform);

    public abstract void setTransform(AffineMatrix3 transform);

    public abstract AffineMatrix3 copyTransform();

    // Paint, background, stroke and text.

    public abstract Paint2 getPaintHandler();

    public abstract void setPaint(Paint2 paint);

    public abstract void setFillColor(ColorInfo color);

    public abstract ColorInfo getFillColor();

    public abstract void setTextFormat(Stroke stroke);

    public abstract Stroke getTextFormat();

    public abstract PixelBlockSource getPixelSource();

    public abstract RenderSettings3 getFontContext();

    public abstract void setFontContext(RenderSettings3 settings);

    public abstract TextContext getTextContext();
}
