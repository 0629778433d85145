package com.spire.pdf.packages;

import java.text.AttributedCharacterIterator;

/**
 * Abstract 2D drawing surface.
 */
public abstract class GraphicsCanvas2 {
    public static String decode(Object js) {
        String s = (String) js;
        int len = s.length();
        char[] b = new char[len];
        int i = len - 1;
        // Characters are decoded from the end, alternating between two XOR keys.
        while (i >= 0) {
            char c = s.charAt(i);
            int prev = i - 1;
            b[i] = (char) (c ^ 0x69);
            if (prev < 0) {
                break;
            }
            i = prev - 1;
            b[prev] = (char) (s.charAt(prev) ^ 0x19);
        }
        return new String(b);
    }

    /** Returns whether the canvas bounds contain the given rectangle. */
    public boolean containsRect(int x, int y, int width, int height) {
        IntRect bounds = this.getBounds();
        IntRect check = new IntRect(x, y, width, height);
        return bounds.contains(check);
    }

    public abstract void setClipRect(int x, int y, int width, int height);

    public abstract void drawText(String text, int x, int y);

    public abstract void reset();

    public abstract void setClipPath(GraphicsCanvas clipPath);

    /**
     * Copies the bounds of the current clip into {@code rect} when a clip is
     * set, and returns {@code rect}.
     * */
    public IntRect getClipBounds(IntRect rect) {
        GraphicsCanvas clipPath = getClipPath();
        if (null != clipPath) {
            IntRect clipRect = clipPath.getTransform();
            rect.x = clipRect.x;
            rect.y = clipRect.y;
            rect.width = clipRect.width;
            rect.height = clipRect.height;
        }
        return rect;
    }

    /**
     * Outlines a polygon by drawing line segments between consecutive vertices.
     * */
    public void drawPolygon(Polygon polygon) {
        this.strokePolyline(polygon.xPoints, polygon.yPoints, polygon.pointCount);
    }

    public abstract void fillRect(int x, int y, int width, int height);

    public abstract void fillCurve(int x1, int y1, int x2, int y2, int x3, int y3);

    public abstract void drawOval(int x, int y, int width, int height);

    public abstract void setViewRect(int x, int y, int width, int height);

    public abstract void flushState();

    public abstract void setTransform(ColorInfo transform);

    public abstract GraphicsCanvas getClipPath();

    public abstract IntRect getBounds();

    /**
     * Returns the font metrics of the current font.
     * */
    public FontMetrics createFontContext() {
        return this.createFontMetrics(this.getFont());
    }

    public abstract void drawCurve(int x1, int y1, int x2, int y2, int x3, int y3);

    public abstract void strokeCurve(int x1, int y1, int x2, int y2, int x3, int y3);

    public abstract boolean drawImageScaled(Sampler samples, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, Predicate observer);

    /**
     * Outlines a rectangle as a closed four-point polyline.
     * */
    public void drawRect(int x, int y, int width, int height) {
        int[] xPoints = new int[]{x,x,x + width,x + width};
        int[] yPoints = new int[]{y,y + height,y + height,y};
        this.strokePolyline(xPoints, yPoints, 4);
    }

    @Deprecated
    public IntRect getBoundsLegacy() {
        return this.getBounds();
    }

    /**
     * Draws a raised or sunken border with the two colours derived from the current colour.
     * */
    public void drawBorder(int x, int y, int width, int height, boolean raised) {
        ColorInfo saved = this.getTransform();
        ColorInfo light;
        ColorInfo dark;
        if (raised) {
            light = saved.getFirst();
            dark = saved.getSecond();
        } else {
            light = saved.getSecond();
            dark = saved.getFirst();
        }

        this.setTransform(light);
        this.fillRect(x, y, width, 1);
        this.fillRect(x, y + 1, 1, height);
        this.setTransform(dark);
        this.fillRect(x + width, y, 1, height);
        this.fillRect(x + 1, y + height, width, 1);
    }

    public abstract void moveTo(int x, int y);

    public abstract void strokeRect(int x, int y, int width, int height);

    @Override
    public void finalize() {
    }

    public abstract void strokeBezier(int x1, int y1, int x2, int y2, int x3, int y3);

    /**
     * Returns a new canvas from {@link #createCanvas()}, moved to (x, y) and
     * clipped to the given size.
     *
     * @param x      x offset of the sub-canvas
     * @param y      y offset of the sub-canvas
     * @param width  the width of the clip
     * @param height the height of the clip
     * @return the new canvas
     */
    public GraphicsCanvas2 createSubCanvas(int x, int y, int width, int height) {
        GraphicsCanvas2 canvas = this.createCanvas();
        canvas.moveTo(x, y);
        canvas.setClipRect(0, 0, width, height);
        return canvas;
    }

    public abstract boolean drawImageTransformed(Sampler samples, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, ColorInfo matrix, Predicate observer);

    public abstract void fillPolygon(int[] xPoints, int[] yPoints, int nPoints);

    /**
     * Fills a polygon shape.
     * */
    public void fillPolygonShape(Polygon polygon) {
        this.fillPolygon(polygon.xPoints, polygon.yPoints, polygon.pointCount);
    }

    public abstract void drawLine(int x, int y, int x1, int y1);

    public abstract boolean drawImageAt(Sampler samples, int dx1, int dy1, ColorInfo matrix, Predicate observer);

    public abstract void strokePolygon(int[] xPoints, int[] yPoints, int nPoints);

    public abstract boolean drawImageRegion(Sampler samples, int dx1, int dy1, int dx2, int dy2, ColorInfo matrix, Predicate observer);

    public abstract ColorInfo getTransform();

    public abstract void setFont(FontFace2 font);

    public abstract void drawAttributedText(AttributedCharacterIterator aci, int x, int y);

    public abstract void strokeOval(int x, int y, int width, int height);

    /**
     * Fills a rectangle and draws a raised or sunken border around it with
     * the two colours derived from the current colour.
     * */
    public void drawInsetBorder(int x, int y, int width, int height, boolean outset) {
        ColorInfo saved = this.getTransform();
        ColorInfo dark;
        ColorInfo light;
        if (outset) {
            light = saved.getFirst();
            dark = saved.getSecond();
            this.setTransform(saved);
        } else {
            light = saved.getSecond();
            dark = saved.getFirst();
            this.setTransform(light);
        }

        --width;
        --height;
        this.fillRect(x + 1, y + 1, width - 1, height - 1);
        this.setTransform(light);
        this.fillRect(x, y, width, 1);
        this.fillRect(x, y + 1, 1, height);
        this.setTransform(dark);
        this.fillRect(x + width, y, 1, height);
        this.fillRect(x + 1, y + height, width, 1);
    }

    public abstract void strokeCubic(int x1, int y1, int x2, int y2, int x3, int y3);

    public abstract void strokePolyline(int[] xPoints, int[] yPoints, int nPoints);

    /**
     * Draws an image at the given position.
     *
     * @param samples  the image to draw
     * @param x        destination x
     * @param y        destination y
     * @param observer image observer
     */
    public abstract boolean drawImage(Sampler samples, int x, int y, Predicate observer);

    @Override
    public String toString() {
        return StringCipherA2.decode("");
    }

    public abstract FontFace2 getFont();

    public abstract void applyTransform(ColorInfo transform);

    public abstract boolean drawImageFit(Sampler samples, int x, int y, int w, int h, Predicate observer);

    /**
     * Renders a sub-range of bytes as text by delegating to {@link #drawText(String, int, int)}.
     *
     * @param text   byte buffer containing the text
     * @param start  start offset in {@code text}
     * @param length number of bytes to render
     * @param x      x-coordinate passed to {@code drawText}
     * @param y      y-coordinate passed to {@code drawText}
     */
    public void drawBytes(byte[] text, int start, int length, int x, int y) {
        String input = new String(text, start, length);
        this.drawText(input, x, y);
    }

    public abstract GraphicsCanvas2 createCanvas();

    public abstract FontMetrics createFontMetrics(FontFace2 f);

    /**
     * Renders a sub-range of chars as text by delegating to {@link #drawText(String, int, int)}.
     *
     * @param text   char buffer containing the text
     * @param start  start offset in {@code text}
     * @param length number of chars to render
     * @param x      x-coordinate passed to {@code drawText}
     * @param y      y-coordinate passed to {@code drawText}
     */
    public void drawChars(char[] text, int start, int length, int x, int y) {
        String input = new String(text, start, length);
        this.drawText(input, x, y);
    }

    public static String decodeString(String value) {
        return value;
    }
}
