package com.spire.pdf.packages;

/**
 * The pen the page renderers stroke lines and outlines with: a colour or a paint
 * (penType 0 for a plain colour, else a paint), its width, the caps at the ends of its
 * lines and of its dashes, how its lines join and the miter limit there, its dash style
 * (0 solid ... 4 dash-dot-dot, 5 custom) with the custom pattern, its offset and scale,
 * the fractions of the width its parallel lines take, its alignment and transform.
 * Setting a dash pattern makes the dash style custom.
 */
public class CellVisitor {
    public int penType;
    private Color3 color;
    private GStateData brush;
    private float width = 1.0f;
    private int startCap;
    private int endCap;
    private int dashCap;
    private int lineJoin;
    private float miterLimit = 10.0f;
    private int dashStyle;
    private float[] dashPattern = new float[0];
    private float dashOffset;
    private float dashScale = 1.0f;
    private float[] dashFractions = new float[0];
    private int alignment;
    private AffineMatrix8 transform;

    /** A black pen one unit wide. */
    public CellVisitor() {
        this(Color3.Black);
    }

    public CellVisitor(Color3 color) {
        this(color, 1.0f);
    }

    public CellVisitor(Color3 color, float width) {
        this.color = color;
        this.brush = new ColoredAnnotation(color);
        this.width = width;
    }

    public CellVisitor(ColorValue color) {
        this(color, 1.0f);
    }

    public CellVisitor(ColorValue color, float width) {
        this(new Color3(color.toArgb()), width);
    }

    /** A pen that strokes with a paint. */
    public CellVisitor(GStateData brush, float width) {
        this.penType = 1;
        this.brush = brush;
        if (brush instanceof ColoredAnnotation) {
            this.color = ((ColoredAnnotation) brush).getColor();
        }
        this.width = width;
    }

    /** Reads a metafile pen record (LogPen, [MS-WMF] 2.2.1.3): style, width, colour; a null pen (style 5) strokes nothing. */
    public void readHeader(BinaryTableReader reader) {
        int style = reader.readShort() & 0xF;
        short width = reader.readShort();
        reader.readShort();
        Color3 color = reader.readRgb();
        this.color = style == 5 ? Color3.Transparent : color;
        this.brush = new ColoredAnnotation(this.color);
        this.width = style == 5 ? this.width : width;
    }

    public Color3 getColor() {
        return color;
    }

    public GStateData getBrush() {
        return brush;
    }

    /** The paint the pen strokes with. */
    public GStateData getPaint() {
        return brush;
    }

    public void setBrush(GStateData brush) {
        this.brush = brush;
        if (brush instanceof ColoredAnnotation) {
            this.color = ((ColoredAnnotation) brush).getColor();
        }
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public int getStartCap() {
        return startCap;
    }

    /** The cap at the ends of the pen's lines. */
    public int getLineCap() {
        return startCap;
    }

    public void setStartCap(int value) {
        this.startCap = value;
    }

    public int getEndCap() {
        return endCap;
    }

    public void setEndCap(int value) {
        this.endCap = value;
    }

    public int getDashCap() {
        return dashCap;
    }

    public void setDashCap(int value) {
        this.dashCap = value;
    }

    public int getLineJoin() {
        return lineJoin;
    }

    /** How the pen's lines join (0 miter, 1 bevel, 2 round, 3 clipped miter). */
    public int getJoinType() {
        return lineJoin;
    }

    public int getCapType() {
        return lineJoin;
    }

    public void setLineJoin(int value) {
        this.lineJoin = value;
    }

    public float getMiterLimit() {
        return miterLimit;
    }

    public void setMiterLimit(float value) {
        this.miterLimit = value;
    }

    public int getDashStyle() {
        return dashStyle;
    }

    public void setDashStyle(int style) {
        this.dashStyle = style;
    }

    public float[] getDashPattern() {
        return dashPattern;
    }

    public float[] getDashArray() {
        return dashPattern;
    }

    public int getDashCount() {
        return dashPattern.length;
    }

    /** Sets a custom pattern of dash and gap lengths; the dash style becomes custom. */
    public void setDashPattern(float[] pattern) {
        this.dashPattern = pattern == null ? new float[0] : pattern;
        this.dashStyle = 5;
    }

    public void setDashArray(float[] pattern) {
        setDashPattern(pattern);
    }

    public float getDashOffset() {
        return dashOffset;
    }

    public void setDashOffset(float value) {
        this.dashOffset = value;
    }

    /** The factor the dash lengths are scaled by. */
    public void setDashScale(float value) {
        this.dashScale = value;
    }

    public float[] getDashFractions() {
        return dashFractions;
    }

    /** Pairs of fractions of the width, each pair the start and end of one of the parallel lines. */
    public void setDashFractions(float[] fractions) {
        this.dashFractions = fractions == null ? new float[0] : fractions;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    /** Sets the pen type: 0 for a plain colour, else a paint. */
    public void setType(int penType) {
        this.penType = penType;
    }

    public AffineMatrix8 getTransform() {
        return transform;
    }

    public void setTransform(AffineMatrix8 transform) {
        this.transform = transform;
    }

    /** A pen like this one, its patterns copied. */
    public CellVisitor duplicate() {
        CellVisitor copy = new CellVisitor(brush, width);
        copy.penType = penType;
        copy.color = color;
        copy.startCap = startCap;
        copy.endCap = endCap;
        copy.dashCap = dashCap;
        copy.lineJoin = lineJoin;
        copy.miterLimit = miterLimit;
        copy.dashStyle = dashStyle;
        copy.dashPattern = dashPattern.clone();
        copy.dashOffset = dashOffset;
        copy.dashScale = dashScale;
        copy.dashFractions = dashFractions.clone();
        copy.alignment = alignment;
        copy.transform = transform;
        return copy;
    }

    /** The form XObject that draws the content tree. */
    public static StrokeWrapper create(ContainerOp source) {
        return new StrokeWrapper(source);
    }
}
