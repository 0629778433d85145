package com.spire.pdf.packages;

/**
 * The graphics state a page-description canvas paints with: the transform, the stroke and fill
 * colours with their opacities, the line's width, cap, join, miter limit and dash, the clipping
 * path being built and the brush. A canvas pushes a copy before a nested part
 * and pops back to the saved one after it.
 */
public interface GraphicsState {

    /** The current transformation matrix. */
    GraphicsState2 getTransform();

    /** The colour strokes are painted with; null until one is set. */
    ByteState getStrokePaint();

    /** The opacity strokes are painted with, 0 to 1. */
    double getStrokeStyle();

    void setStrokeColor(ByteState color);

    /** Sets the opacity strokes are painted with (the CA entry of an ExtGState), 0 to 1. */
    void setStrokeStyle(double opacity);

    /** The colour areas are filled with; null until one is set. */
    ByteState getFillPaint();

    /** The opacity areas are filled with, 0 to 1. */
    double getFillStyle();

    void setFillColor(ByteState color);

    /** Sets the RGB colour areas are filled with (an annotation's background, a fill colour set by components). */
    void addShadingFill(Color2 color);

    /** Sets the RGB colour strokes are painted with (an annotation's border, a stroke colour set by components). */
    void clipShading(Color2 color);

    /** Sets the opacity areas are filled with (the ca entry of an ExtGState), 0 to 1. */
    void setFillStyle(double opacity);

    /** Sets the blend mode (the BM entry of an ExtGState). */
    void setBlendMode(BlendModeKind blendMode);

    /** Sets the rendering intent (the ri operator, or the RI entry of an ExtGState). */
    void uh(ZYa intent);

    /** The path that text rendered in a clipping mode is added to. */
    GraphicsContext getClipPath();

    /** Whether the clipping path holds anything. */
    boolean hasClip();

    Brush2 getBrush();

    void setBrush(Brush2 brush);

    float getLineWidth();

    void setLineWidth(float lineWidth);

    /** The opacity of what is painted, 0 to 1. */
    float getOpacity();

    /** The line width as a distance to map through the transform. */
    double getScale();

    int getLineCap();

    int getLineJoin();

    void setLineJoin(int lineJoin);

    float getMiterLimit();

    void setMiterLimit(float miterLimit);

    /** The dash lengths, or null for a solid line. */
    float[] getDashArray();

    void setDashPattern(float[] dashArray);

    /** The matrix text is drawn through: the current transformation matrix. */
    GraphicsState2 getTextState();

    /** Saves this state and returns the state to draw with next, a copy of this one. */
    Object pushState();

    /** Returns the state saved by the matching push, or null when none was saved. */
    Object popState();

    /** Begins a layer that what is drawn next is clipped to. */
    void pushState(GraphicsContext layer);

    /** Ends the layer begun last. */
    void removeState(StateOperation state);

    /** The colour space areas are filled in (cs), kept while colours are set in it; null until one is set. */
    PdfColorSpace getPattern();

    /** Fills areas in the colour space from now on. */
    void setFillColor(PdfColorSpace pattern);

    /** The colour space strokes are painted in (CS), kept while colours are set in it; null until one is set. */
    PdfColorSpace getStrokePattern();

    /** Paints strokes in the colour space from now on. */
    void setStrokeColor(PdfColorSpace pattern);

    void setFlatness(float flatness);

    void setLineDash(int lineStyle);

    /** Marks the state as changed (or as written out) since it was last written. */
    void markDirty(boolean dirty);

    /** Sets the family text is shown in. */
    void setFontFamily(FontFamily family);
}
