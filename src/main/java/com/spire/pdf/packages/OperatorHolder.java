/*
 * Holds the graphics and text state that a content interpreter reads and changes while it draws a
 * page, and every matrix is made and copied through PlatformFactory for one operator kind.
 * pushState returns a new holder linked back to this one, and popState returns that linked holder.
 * A caller must go on with the returned object for a save or restore to take effect. On a push the
 * matrices go through copyMatrix, while the dash pattern, paint, font, page properties and render
 * filter stay the same objects in both holders.
 */
package com.spire.pdf.packages;

/**
 * The drawing and text state of a page-description canvas, for the back end the operator kind
 * names (its matrices are that back end's): line width, dash, miter, paint, opacities, flatness,
 * transform, text and line matrices, font, spacing, scaling and rise, and the page's properties.
 * Pushing gives a copy that remembers this state; popping goes back to it.
 */
public class OperatorHolder implements DrawingSurface {
    /** Glyph space to text space as fonts mostly give it: 1000 units to the em. */
    private static final float GLYPH_UNITS = 0.001F;

    /**
     * Chooses how PlatformFactory builds and copies each matrix here; copies keep the same kind.
     */
    private final OperatorKind kind;
    /**
     * The holder that pushState was called on; it is null for a holder that was never pushed, so
     * popState then returns the holder itself.
     */
    private OperatorHolder saved;
    private DashPattern dashArray = new DashPattern();
    private double dashPhase;
    private double dashGap;
    /**
     * The defaults match PDF's initial graphics state: line width 1, miter limit 10, and opacities
     * and flatness of 1.
     */
    private double lineWidth = 1.0;
    private double miterLimit = 10.0;
    private Object paint;
    private double opacity = 1.0;
    private double strokeOpacity = 1.0;
    private double flatness = 1.0;
    /**
     * The current transformation matrix; concat changes it in place, and getState and getTransform
     * return this same object.
     */
    private GraphicsState2 transform;
    private GraphicsState2 textMatrix;
    private GraphicsState2 lineMatrix;
    /**
     * Starts as a 0.001 scale on both axes; getMetrics scales a copy of it instead of this field.
     */
    private GraphicsState2 baseMetrics;
    private PdfPageProperties pageProperties;
    private PdfTextLayouter font;
    /**
     * Filled by setLineCap from the cap style's ordinal and read back by getRenderingMode.
     */
    private int renderingMode;
    private double fontSize;
    private double characterSpacing;
    private double wordSpacing;
    private double textRise;
    /**
     * A percentage; 100 leaves glyph widths as they are, and getMetrics divides it by 100.
     */
    private double horizontalScaling = 100.0;
    private double textLeading;
    private JXa renderFilter;

    /**
     * Each matrix starts as PlatformFactory builds it for the kind; only baseMetrics is then set
     * to the 1000-units-per-em scale.
     */
    public OperatorHolder(OperatorKind kind) {
        this.kind = kind;
        this.transform = PlatformFactory.createMatrix(kind);
        this.textMatrix = PlatformFactory.createMatrix(kind);
        this.lineMatrix = PlatformFactory.createMatrix(kind);
        this.baseMetrics = PlatformFactory.createMatrix(kind);
        this.baseMetrics.setTransform(GLYPH_UNITS, 0, 0, GLYPH_UNITS, 0, 0);
    }

    /**
     * Gives the same state with no saved link; pushState and deepClone each set that link in their
     * own way.
     */
    private OperatorHolder copy() {
        OperatorHolder copy = new OperatorHolder(kind);
        copy.dashArray = dashArray;
        copy.dashPhase = dashPhase;
        copy.dashGap = dashGap;
        copy.lineWidth = lineWidth;
        copy.miterLimit = miterLimit;
        copy.paint = paint;
        copy.opacity = opacity;
        copy.strokeOpacity = strokeOpacity;
        copy.flatness = flatness;
        // The matrices go through copyMatrix rather than being shared, since concat changes
        // transform in place and a shared matrix would carry later changes back into the saved
        // holder.
        copy.transform = PlatformFactory.copyMatrix(kind, transform);
        copy.textMatrix = PlatformFactory.copyMatrix(kind, textMatrix);
        copy.lineMatrix = PlatformFactory.copyMatrix(kind, lineMatrix);
        copy.baseMetrics = PlatformFactory.copyMatrix(kind, baseMetrics);
        // Page properties, font, paint, dash pattern and render filter are assigned by reference,
        // so a pushed holder and its saved one point at the same objects.
        copy.pageProperties = pageProperties;
        copy.font = font;
        copy.renderingMode = renderingMode;
        copy.fontSize = fontSize;
        copy.characterSpacing = characterSpacing;
        copy.wordSpacing = wordSpacing;
        copy.textRise = textRise;
        copy.horizontalScaling = horizontalScaling;
        copy.textLeading = textLeading;
        copy.renderFilter = renderFilter;
        return copy;
    }

    @Override
    public DashPattern getDashArray() {
        return dashArray;
    }

    @Override
    public void setDashArray(DashPattern dashes) {
        dashArray = dashes;
    }

    @Override
    public double getDashPhase() {
        return dashPhase;
    }

    @Override
    public void setDashOffset(double offset) {
        dashPhase = offset;
    }

    @Override
    public double getDashGap() {
        return dashGap;
    }

    @Override
    public void setDashGap(double gap) {
        dashGap = gap;
    }

    @Override
    public double getLineWidth() {
        return lineWidth;
    }

    @Override
    public double getMiterLimit() {
        return miterLimit;
    }

    @Override
    public void setMiterLimit(double miterLimit) {
        this.miterLimit = miterLimit;
    }

    /** The smallest angle between two segments that is still mitered: the limit is 1/sin(angle/2). */
    @Override
    public double getMiterAngle() {
        // With a limit of 10 this gives 2·asin(0.1) ≈ 0.2003 rad, about 11.5°. A limit of 1 or
        // less returns π at once, which also keeps asin from getting an argument above 1, where it
        // gives NaN.
        return miterLimit <= 1.0 ? Math.PI : 2.0 * Math.asin(1.0 / miterLimit);
    }

    @Override
    public Object getPaint() {
        return paint;
    }

    @Override
    public void setPaint(Object paint) {
        this.paint = paint;
    }

    @Override
    public double getOpacity() {
        return opacity;
    }

    @Override
    public void setOpacity(double value) {
        opacity = value;
    }

    @Override
    public void setStrokeOpacity(double opacity) {
        strokeOpacity = opacity;
    }

    @Override
    public void setFlatness(double flatness) {
        this.flatness = flatness;
    }

    @Override
    public GraphicsState2 getTransform() {
        return transform;
    }

    @Override
    public GraphicsState2 concat(GraphicsState2 matrix) {
        // The given matrix is folded into the current transform in place, and that same object is
        // returned, so any reference taken earlier from getTransform sees the change.
        transform.concat(matrix);
        return transform;
    }

    @Override
    public GraphicsState2 getState() {
        return transform;
    }

    @Override
    public PdfPageProperties getPageProperties() {
        return pageProperties;
    }

    @Override
    public void setPageProperties(PdfPageProperties newPageProperties) {
        pageProperties = newPageProperties;
    }

    /**
     * Text and graphics state live in one object, so the text state is this holder.
     */
    @Override
    public DrawingSurface getTextState() {
        return this;
    }

    @Override
    public int getRenderingMode() {
        return renderingMode;
    }

    @Override
    public GraphicsState2 getTextMatrix() {
        return textMatrix;
    }

    @Override
    public GraphicsState2 getLineMatrix() {
        return lineMatrix;
    }

    @Override
    public double getFontSize() {
        return fontSize;
    }

    @Override
    public void setFontSize(double fontSize) {
        this.fontSize = fontSize;
    }

    @Override
    public PdfTextLayouter getFont() {
        return this.font;
    }

    @Override
    public void setFont(PdfTextLayouter font) {
        this.font = font;
    }

    @Override
    public void setLineCap(CapStyle cap) {
        // renderingMode takes the cap's enum position, so the first CapStyle constant gives 0.
        renderingMode = cap.ordinal();
    }

    @Override
    public void setCharSpacing(float spacing) {
        characterSpacing = spacing;
    }

    @Override
    public void setTextRise(float rise) {
        textRise = rise;
    }

    @Override
    public void setHorizontalScale(double scale) {
        horizontalScaling = scale;
    }

    /**
     * The value is stored as word spacing and is read back through getWordSpacing.
     */
    @Override
    public void setCharScale(double scale) {
        wordSpacing = scale;
    }

    @Override
    public double getTextLeading() {
        return textLeading;
    }

    @Override
    public void setTextLeading(float leading) {
        textLeading = leading;
    }

    @Override
    public double getCharacterSpacing() {
        return characterSpacing;
    }

    @Override
    public double getWordSpacing() {
        return wordSpacing;
    }

    @Override
    public double getTextRise() {
        return textRise;
    }

    @Override
    public double getHorizontalScaling() {
        return horizontalScaling;
    }

    /** The font's matrix scaled by the font size and the horizontal scaling. */
    @Override
    public GraphicsState2 getMetrics() {
        // With font size 12 and scaling 50, sx = 6 and sy = 12. a, c and e are multiplied by sx,
        // and b, d and f by sy. From the 0.001 base this gives a = 0.006 and d = 0.012.
        GraphicsState2 metrics = PlatformFactory.copyMatrix(kind, baseMetrics);
        float sx = (float) (fontSize * horizontalScaling / 100.0);
        float sy = (float) fontSize;
        metrics.setTransform(metrics.getA() * sx, metrics.getB() * sy, metrics.getC() * sx,
                metrics.getD() * sy, metrics.getE() * sx, metrics.getF() * sy);
        return metrics;
    }

    @Override
    public GraphicsState2 getBaseMetrics() {
        // Hands out the text matrix object itself, so a change made through it also shows in
        // getTextMatrix.
        return textMatrix;
    }

    @Override
    public Object pushState() {
        // The copy remembers this holder, so popping the copy returns here; from then on the
        // caller draws with the returned holder.
        OperatorHolder next = copy();
        next.saved = this;
        return next;
    }

    @Override
    public Object popState() {
        // Popping a holder with nothing saved returns that holder unchanged, so an extra pop does
        // not fail.
        return saved != null ? saved : this;
    }

    @Override
    public Object deepClone() {
        // Unlike pushState, the clone keeps this holder's own saved link, so popping the clone
        // leads to the same state that popping this holder would.
        OperatorHolder clone = copy();
        clone.saved = saved;
        return clone;
    }

    @Override
    public JXa EH() {
        // Returns the render filter, which copy, push and clone all pass on by reference.
        return renderFilter;
    }
}
