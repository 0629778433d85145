package com.spire.pdf.packages;

import java.util.ArrayDeque;

/**
 * The graphics state for the page-description back end. Each push saves the state it was made
 * from, so that the states in force can be walked from the current one back to the first:
 * getHead() starts the walk, hasNext() and next() go on with it.
 */
public class Layout3 extends LinkedNode2 implements GraphicsState {
    private final OperatorKind kind;
    private Layout3 saved;
    private GraphicsState2 transform;
    private GraphicsState2 textMatrix;
    private GraphicsContext clipPath;
    private ArrayDeque<GraphicsContext> layers = new ArrayDeque<GraphicsContext>();
    private ByteState strokeColor;
    private ByteState fillColor;
    private double strokeOpacity = 1.0;
    private double fillOpacity = 1.0;
    private BlendModeKind blendMode = BlendModeKind.Normal;
    private ZYa renderingIntent;
    private Brush2 brush;
    private float lineWidth = 1.0F;
    private int lineCap;
    private int lineJoin;
    private float miterLimit = 10.0F;
    private float[] dashArray;
    private PdfColorSpace fillPattern;
    private PdfColorSpace strokePattern;
    private float flatness = 1.0F;
    private FontFamily fontFamily;
    private boolean dirty;

    public Layout3(OperatorKind kind) {
        this.kind = kind;
        this.transform = PlatformFactory.createMatrix(kind);
        this.textMatrix = PlatformFactory.createMatrix(kind);
        this.clipPath = PlatformFactory.createGraphicsContext(kind);
    }

    private Layout3(Layout3 source) {
        this.kind = source.kind;
        this.saved = source;
        this.transform = PlatformFactory.copyMatrix(kind, source.transform);
        this.textMatrix = PlatformFactory.copyMatrix(kind, source.textMatrix);
        this.clipPath = source.clipPath.copy();
        this.layers = new ArrayDeque<GraphicsContext>(source.layers);
        this.strokeColor = source.strokeColor == null ? null : source.strokeColor.copy();
        this.fillColor = source.fillColor == null ? null : source.fillColor.copy();
        this.strokeOpacity = source.strokeOpacity;
        this.fillOpacity = source.fillOpacity;
        this.blendMode = source.blendMode;
        this.renderingIntent = source.renderingIntent;
        this.brush = source.brush;
        this.lineWidth = source.lineWidth;
        this.lineCap = source.lineCap;
        this.lineJoin = source.lineJoin;
        this.miterLimit = source.miterLimit;
        this.dashArray = source.dashArray == null ? null : source.dashArray.clone();
        this.fillPattern = source.fillPattern;
        this.strokePattern = source.strokePattern;
        this.flatness = source.flatness;
        this.fontFamily = source.fontFamily;
        this.dirty = source.dirty;
    }

    /** The start of a walk over the states in force, this one first. */
    public Object getHead() {
        return this;
    }

    /** Whether a state was saved before this one. */
    @Override
    public boolean hasNext() {
        return saved != null;
    }

    /** The state saved before this one. */
    @Override
    public Object next() {
        return saved;
    }

    @Override
    public GraphicsState2 getTransform() {
        return transform;
    }

    @Override
    public ByteState getStrokePaint() {
        return strokeColor;
    }

    @Override
    public double getStrokeStyle() {
        return strokeOpacity;
    }

    @Override
    public void setStrokeStyle(double opacity) {
        this.strokeOpacity = opacity;
        this.dirty = true;
    }

    @Override
    public void setFillStyle(double opacity) {
        this.fillOpacity = opacity;
        this.dirty = true;
    }

    @Override
    public void uh(ZYa intent) {
        this.renderingIntent = intent;
        this.dirty = true;
    }

    @Override
    public void setBlendMode(BlendModeKind blendMode) {
        this.blendMode = blendMode == null ? BlendModeKind.Normal : blendMode;
        this.dirty = true;
    }

    @Override
    public void setStrokeColor(ByteState color) {
        this.strokeColor = color;
        this.dirty = true;
    }

    @Override
    public void addShadingFill(Color2 color) {
        setFillColor(solidPaint(color));
    }

    @Override
    public void clipShading(Color2 color) {
        setStrokeColor(solidPaint(color));
    }

    /** The solid paint of a colour, its alpha kept, of the kind the graphics processor starts with. */
    private static ByteState solidPaint(Color2 color) {
        ColorStopList paint = new ColorStopList(color.getR(), color.getG(), color.getB());
        paint.setValue(color.getColor().getAlpha());
        return paint;
    }

    @Override
    public ByteState getFillPaint() {
        return fillColor;
    }

    @Override
    public double getFillStyle() {
        return fillOpacity;
    }

    @Override
    public void setFillColor(ByteState color) {
        this.fillColor = color;
        this.dirty = true;
    }

    @Override
    public GraphicsContext getClipPath() {
        return clipPath;
    }

    @Override
    public boolean hasClip() {
        return !clipPath.isClosed() || !layers.isEmpty();
    }

    @Override
    public Brush2 getBrush() {
        return brush;
    }

    /**
     * Keeps the canvas's paint with the state saved before this one: the canvas sets it on the
     * state it has just pushed and reads it back from the state it pops to.
     */
    @Override
    public void setBrush(Brush2 brush) {
        (saved != null ? saved : this).brush = brush;
    }

    /** The fill opacity: the graphics processor paints fills and shadings with it as their alpha. */
    @Override
    public float getLineWidth() {
        return (float) fillOpacity;
    }

    @Override
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    /** The stroke opacity: the graphics processor strokes with it as the pen's alpha. */
    @Override
    public float getOpacity() {
        return (float) strokeOpacity;
    }

    @Override
    public double getScale() {
        return lineWidth;
    }

    @Override
    public int getLineCap() {
        return lineCap;
    }

    @Override
    public int getLineJoin() {
        return lineJoin;
    }

    @Override
    public void setLineJoin(int lineJoin) {
        this.lineJoin = lineJoin;
    }

    @Override
    public float getMiterLimit() {
        return miterLimit;
    }

    @Override
    public void setMiterLimit(float miterLimit) {
        this.miterLimit = miterLimit;
    }

    @Override
    public float[] getDashArray() {
        return dashArray;
    }

    @Override
    public void setDashPattern(float[] dashArray) {
        this.dashArray = dashArray;
    }

    @Override
    public GraphicsState2 getTextState() {
        return transform;
    }

    @Override
    public void setFontFamily(FontFamily family) {
        this.fontFamily = family;
        this.dirty = true;
    }

    @Override
    public Object pushState() {
        return new Layout3(this);
    }

    /** The state saved before this one; with none saved (a Q without its q) this one stays. */
    @Override
    public Object popState() {
        return saved != null ? saved : this;
    }

    @Override
    public void pushState(GraphicsContext layer) {
        layers.push(layer);
    }

    @Override
    public void removeState(StateOperation state) {
        if (!layers.isEmpty()) {
            layers.pop();
        }
    }

    @Override
    public PdfColorSpace getPattern() {
        return fillPattern;
    }

    @Override
    public void setFillColor(PdfColorSpace pattern) {
        this.fillPattern = pattern;
        this.dirty = true;
    }

    @Override
    public PdfColorSpace getStrokePattern() {
        return strokePattern;
    }

    @Override
    public void setStrokeColor(PdfColorSpace pattern) {
        this.strokePattern = pattern;
        this.dirty = true;
    }

    @Override
    public void setFlatness(float flatness) {
        this.flatness = flatness;
        this.dirty = true;
    }

    @Override
    public void setLineDash(int lineCap) {
        this.lineCap = lineCap;
        this.dirty = true;
    }

    @Override
    public void markDirty(boolean dirty) {
        this.dirty = dirty;
    }
}
