package com.spire.pdf.packages;

/**
 * The context an element of a drawing is created in: the renderer it belongs to, the document's
 * resources, the box the element fills (its bounds, set as the transform of the block), the brush
 * and the scale, whose negative values flip the element.
 * <p>
 * It also holds the way back to hidden strings. They stay hidden: decode hands back the text it
 * is given, as it is.
 */
public class GraphicsContext4 {
    private Renderable owner;
    private ResourceProvider2 resources;
    private ResourceSet resourceSet;
    private PdfRectangle2 bounds;
    private BrushSource brush;
    private double scaleX = 1;
    private double scaleY = 1;
    private AffineMatrix8 matrix;
    private DrawItem path;
    private final ResourceFetcher fetcher = new ResourceFetcher();
    private RenderSettings settings;
    private LayoutOptions options;
    private LayoutVisitor state;
    private RuleSource override;

    public GraphicsContext4() {
    }

    public GraphicsContext4(Renderable owner, ResourceProvider2 resources, ResourceSet resourceSet) {
        this.owner = owner;
        this.resources = resources;
        this.resourceSet = resourceSet;
    }

    public static String decode(String value) {
        return value;
    }

    /** The box the element is laid out in. */
    public void setTransform(PdfRectangle2 bounds) {
        this.bounds = bounds;
    }

    public PdfRectangle2 getBounds() {
        return bounds;
    }

    /** The document's resources the element is drawn with. */
    public ResourceProvider2 getResources() {
        return resources;
    }

    public BrushSource getBrush() {
        return brush;
    }

    public void setBrush(BrushSource brush) {
        this.brush = brush;
    }

    public double getScaleX() {
        return scaleX;
    }

    public void setScaleX(double scaleX) {
        this.scaleX = scaleX;
    }

    public double getScaleY() {
        return scaleY;
    }

    public void setScaleY(double scaleY) {
        this.scaleY = scaleY;
    }

    /** The transform the element is drawn with. */
    public void setMatrix(AffineMatrix8 matrix) {
        this.matrix = matrix;
    }

    public AffineMatrix8 getMatrix() {
        return matrix;
    }

    /** The shape the element's outline is taken from, when it has one. */
    public DrawItem getPath() {
        return path;
    }

    /** Reads the bytes of the pictures the element names by file path or URL. */
    public ResourceFetcher getSource() {
        return fetcher;
    }

    /** The render settings the element is drawn with. */
    public RenderSettings getSettings() {
        return settings;
    }

    public void setSettings(RenderSettings settings) {
        this.settings = settings;
    }

    /** The options the drawing is laid out with. */
    public LayoutOptions getOptions() {
        return options;
    }

    public void setOptions(LayoutOptions options) {
        this.options = options;
    }

    /** The state of the walk over the element tree the element is drawn in. */
    public void setState(LayoutVisitor state) {
        this.state = state;
    }

    /** The rule source that stands in for the settings' one, none where null. */
    public void setOverride(RuleSource override) {
        this.override = override;
    }
}
