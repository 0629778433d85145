/*
 * Holds the settings of one chart axis or formula item and derives layout values from them.
 * Axis-side methods combine mode, kind and type with the border style of this node and of the node
 * its parent list holds at the same index, and from these pick position and orientation. Heights
 * come from the extent through NumberFormatHelper and are cached once measured. Formula-side
 * methods take a model and an optional area, and setClipMode turns them into bounds while
 * advancing the canvas. copy gives the clone its own ChartAxis state, but the clone shares every
 * other reference field with the original.
 */
package com.spire.pdf.packages;

/**
 * A node that a chart or a formula lays out: a chart axis (with its data-table row and legend
 * settings), or an item of a formula laid out by LayoutBuilder into the canvas one after another.
 */
public class LayoutNode implements ParserState3, GraphicsContext3, Cloneable {
    /**
     * Added to the height of a default TextStyle in computeMinSize as the fixed part of the
     * minimum size.
     */
    private static final float HEIGHT_PADDING = 153000F;
    private boolean active;
    private ChartAxis state;
    private boolean flagged;
    private PdfRectangle2 style;
    private LayoutNodeList parent;
    private DrawingContext document;
    private boolean hidden;
    private double scale;
    private boolean locked;
    private NumericFormat layout;
    private PageResources header;
    private boolean dirty;
    private int depth;
    private PageResources footer;
    private ProfileSetting text;
    private int index;
    private NodeTitle listener;
    private boolean ready;
    private int slot;
    /**
     * NaN means not yet measured. getHeight fills it on first use and nothing in this class clears
     * it, so the document must be set, and the extent settled, before the first height request.
     */
    private float cachedHeight = Float.NaN;
    private int mode = 0;
    private int weight = 0;
    private int pending = 0;
    private int kind = 0;
    private int zOrder = 1;
    private int opacity = 100;
    private int spanX = 3;
    private int spanY = 3;
    private int offset = 0;
    private int type;
    private int level;
    private double ratio = Double.NaN;
    private int pageIndex = 0;
    private double weightValue = Double.NaN;
    private BorderSettings border;
    private PageResources margin;
    private TextStyle extent;
    private int variant;
    private boolean leaf;
    private boolean complexStrokeEnabled;
    private ItemSource model;
    private LayoutContext2 layoutContext;
    private PdfRectangle2 itemContext;
    private PdfRectangle2 bounds;
    private double lineWidth = Double.NaN;
    private GraphicsCanvas clip;
    private ContainerOp content;

    /** A formula item's node: the item's model, laid out into what the layout gives it. */
    public LayoutNode(ItemSource model, LayoutContext2 layoutContext) {
        // this(0) first gives the formula item the default border, margin, extent and type 2.
        this(0);
        this.model = model;
        this.layoutContext = layoutContext;
    }

    public LayoutNode(int variant) {
        border = new BorderSettings();
        margin = new PageResources();
        type = 2;
        extent = new TextStyle();
        this.variant = variant;
    }

    /**
     * Needs document and style set. Each field name is laid out as text at the style's width, and
     * both trackers start at the extent's height: minHeight ends up holding the widest result and
     * maxHeight the tallest. Scaled nodes (mode 1 or 2) add fields.length times the tallest to the
     * base, and others add fields.length times the widest. So 3 fields with widest 40 and tallest
     * 12 give base+36 or base+120, and an empty array gives the base alone.
     */
    private double computeMinSize(PdfObject4[] fields) {
        float minHeight = NumberFormatHelper.getHeight(this.getExtent(), this.document, false);
        AttributeSet units = document.getMetrics().getSettings().getAttributes();
        StateBag styles = document.getMetrics().getSettings().getStyles();
        float width = style.getWidth();
        StreamWriter3 renderingInfo = document.getMetrics().getImageWriter();
        int length = fields.length;
        float maxHeight = minHeight;
        for (int i = 0; i < length; ++i) {
            RenderedContent rc = RenderedContent.create(NumberFormatHelper.createTextDocument(
                    fields[i].getName()
            ), this.getExtent(), this.getMargin(), units, styles, width, this.document, renderingInfo, true);
            minHeight = Math.max(rc.getBounds().getWidth(), minHeight);
            maxHeight = Math.max(rc.getBounds().getHeight(), maxHeight);
        }
        float Size = NumberFormatHelper.getHeight(new TextStyle(), document, false) + HEIGHT_PADDING;
        return this.isScaled() ? (Size + (fields.length * maxHeight)) : (Size + (fields.length * minHeight));
    }


    public boolean isActive() {
        return this.active;
    }

    public void setMode(int Mode) {
        this.mode = Mode;
    }

    public boolean isTypeThree() {
        return this.getType() == 3;
    }

    /**
     * With border style 0, type 0 is always mirrored and type 1 never is; with any other style,
     * type 1 always is and type 0 never is. Any other type is mirrored exactly when the adjusted
     * mode is 0 or 1.
     */
    public boolean isMirrored() {
        boolean adjusted = this.getAdjustedMode() == 1 || this.getAdjustedMode() == 0;
        boolean first = this.isBorderNone() ? this.getType() == 1 : this.getType() == 0;
        boolean second = this.isBorderNone() ? this.getType() == 0 : this.getType() == 1;
        return adjusted && !first || second;
    }

    public void setKind(int Kind) {
        this.kind = Kind;
    }

    /**
     * A null layout is ignored and the old one is kept; otherwise this node is first registered as
     * the layout's settings.
     */
    public void setLayout(NumericFormat layout) {
        if (layout != null) {
            layout.setSettings(this);
            this.layout = layout;
        }
    }

    public BorderSettings getBorder() {
        return this.border;
    }

    public int getWeight() {
        return this.weight;
    }

    /**
     * Object.clone is shallow, so the copy's state is cleared first. getState on the copy then
     * creates a fresh ChartAxis for it, and this node's points are passed into that new axis
     * through transferPointsTo, so the two nodes do not share one axis.
     */
    public LayoutNode copy() {
        LayoutNode field = (LayoutNode) this.cloneNode();
        field.state = null;
        this.getState().transferPointsTo(field.getState());
        return field;
    }

    public int getOpacity() {
        return this.opacity;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public boolean isBorderNone() {
        return this.getBorder().getStyle() == 0;
    }

    public int getType() {
        return this.type;
    }

    public void setLocked(boolean Locked) {
        this.locked = Locked;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPending(int Pending) {
        this.pending = Pending;
    }

    public boolean isTypeTwo() {
        return this.getType() == 2;
    }

    /**
     * Scaled nodes compare the style's height with computeMinSize, others its width; an equal
     * value counts as fitting.
     */
    public boolean fitsIn(PdfObject4[] fields) {
        float pageMetric = this.isScaled() ? (float) this.style.getHeight() : this.style.getWidth();
        double minimumSize = this.computeMinSize(fields);
        return pageMetric >= minimumSize;
    }
    public int getSpanY() {
        return this.spanY;
    }

    public int getOffset() {
        return this.offset;
    }

    /**
     * Maps the mode through kind and the parent node's border style. Kind 1 over style 1, or kind
     * 2 over style 0, turns mode 1 into 2 and mode 0 into 3. Kind 2 over style 1, or kind 1 over
     * style 0, turns mode 2 into 1 and mode 3 into 0. Every other case, including kind 0, returns
     * the mode unchanged; for example, kind 1 over style 0 with mode 1 stays 1.
     */
    public int getAdjustedMode() {
        int retVal = 2;
        if (this.getKind() == 1 && this.getParentNode().getBorder().getStyle()
                == 1 || this.getKind() == 2 && this.getParentNode()
                .getBorder().getStyle() == 0) {
            if (this.getMode() == 1) {
                return retVal;
            }
            if (this.getMode() == 0) {
                return 3;
            }
        }
        if (this.getKind() == 2 && this.getParentNode()
                .getBorder().getStyle() == 1 || this.getKind() == 1 && this.getParentNode()
                .getBorder().getStyle() == 0) {
            if (this.getMode() == 2) {
                return 1;
            }
            if (this.getMode() == 3) {
                return 0;
            }
        }
        retVal = this.getMode();

        return retVal;
    }

    public void setFlagged(boolean Flagged) {
        this.flagged = Flagged;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    /**
     * A quarter of the cached height, e.g. 5 for a height of 20.
     */
    public float getBaseHeight() {
        return this.getHeight() / 4F;
    }

    public void setActive(boolean Active) {
        this.active = Active;
    }

    public void setDirty(boolean value) {
        this.dirty = value;
    }

    public void setText(ProfileSetting text) {
        this.text = text;
    }

    /**
     * hasMore and isOpen both report false for every node.
     */
    @Override
    public boolean hasMore() {
        return false;
    }

    public int getDepth() {
        return this.depth;
    }

    public double getRatio() {
        return this.ratio;
    }

    public PageResources getMargin() {
        return this.margin;
    }

    public void setStyle(PdfRectangle2 style) {
        this.style = style;
    }

    public TextStyle getExtent() {
        return this.extent;
    }

    public NumericFormat getLayoutRef() {
        return this.layout;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    /**
     * Opacity 100 adds half the height to the base height, so a height of 20 gives 5 + 10 = 15.
     */
    public float getTotalHeight() {
        return this.getBaseHeight() + this.getHeight() * (this.getOpacity() / 200F);
    }

    /**
     * Needs parent set; returns whichever node the parent list holds at this node's own index.
     */
    public LayoutNode getParentNode() {
        return this.parent.getNode(this.getIndex());
    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    public boolean isLocked() {
        return this.locked;
    }

    @Override
    public void setHandler(NodeTitle handler) {
        this.listener = handler;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setWeightValue(double weightValue) {
        this.weightValue = weightValue;
    }

    public PageResources getFooter() {
        return this.footer;
    }

    public float getHeight() {
        if (Float.isNaN(this.cachedHeight)) {
            this.cachedHeight = NumberFormatHelper.getHeight(this.getExtent(), this.document, false);
        }

        return this.cachedHeight;
    }

    public void setZOrder(int zOrder) {
        this.zOrder = zOrder;
    }

    public void setSpanX(int spanX) {
        this.spanX = spanX;
    }

    public int getZOrder() {
        return this.zOrder;
    }

    public boolean isScaled() {
        return this.getMode() == 1 || this.getMode() == 2;
    }

    public void setDocument(DrawingContext document) {
        this.document = document;
    }

    public int getPending() {
        return this.pending;
    }

    @Override
    public boolean isOpen() {
        return false;
    }

    /**
     * True only when the parent node's pending count is 0 and this node's variant is 0 or 1.
     */
    public boolean isFirstSlot() {
        return this.getParentNode().getPending() == 0 && (this.variant == 0 || this.variant == 1);
    }

    /**
     * Only fills in missing content: a handler that already has content, or no handler at all,
     * leaves everything unchanged.
     */
    @Override
    public void reset() {
        if (this.getHandler() != null && this.getHandler().getContent() == null) {
            this.getHandler()
                    .setContent(NumberFormatHelper.createTextDocument(SecondaryDecoder.decode("")));
        }
    }

    public int getVariant() {
        return this.variant;
    }

    public boolean isDirty() {
        return this.dirty;
    }

    /**
     * A missing text reads as the empty string, not null.
     */
    public String getTextValue() {
        return this.getText() == null ? "" : this.getText().getName();
    }

    public int getIndex() {
        return this.index;
    }

    public int getMode() {
        return this.mode;
    }

    public void setOpacity(int Opacity) {
        this.opacity = Opacity;
    }

    public PageResources getHeader() {
        return this.header;
    }

    public void setSpanY(int spanY) {
        this.spanY = spanY;
    }

    /**
     * Without a layout the factor is a neutral 1.0.
     */
    public double getScaleFactor() {
        return this.getLayoutRef() == null ? 1.0D : this.getLayoutRef().getMultiplier();
    }

    public boolean isFlagged() {
        return this.flagged;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    @Override
    public NodeTitle getHandler() {
        return this.listener;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * Created from this node on first request, so a clone whose state was cleared gets an axis of
     * its own.
     */
    public ChartAxis getState() {
        if (this.state == null) {
            this.state = ChartAxis.create(this);
        }

        return this.state;
    }

    public void setHeader(PageResources header) {
        this.header = header;
    }

    public void setParent(LayoutNodeList parent) {
        this.parent = parent;
    }

    public double getWeightValue() {
        return this.weightValue;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Modes 0, 1 and 2 map to positions 1, 2 and 3; any other mode, including 3, falls through to
     * 0.
     */
    @Override
    public int getPosition() {
        int position = 0;
        switch (this.getMode()) {
            case 0:
                position = 1;
                break;
            case 1:
                position = 2;
                break;
            case 2:
                position = 3;
        }

        return position;
    }

    public int getSpanX() {
        return this.spanX;
    }

    public double getScaleValue() {
        return this.scale;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public int getSlot() {
        return this.slot;
    }

    public int getKind() {
        return this.kind;
    }

    public ProfileSetting getText() {
        return this.text;
    }

    public int getLevel() {
        return this.level;
    }

    /**
     * The class implements Cloneable, so clone does not throw here; the catch only turns the
     * checked exception into an IllegalStateException.
     */
    public Object cloneNode() {
        Object copy = null;

        try {
            copy = this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }

        return copy;
    }

    public void setTypeValue(int typeValue) {
        this.type = typeValue;
    }

    public void setFooter(PageResources footer) {
        this.footer = footer;
    }

    public void setOffset(int newOffset) {
        this.offset = newOffset;
    }

    public boolean isReadyFlag() {
        return this.ready;
    }


    /** Whether the node is drawn as a legend entry of its own (no children below it). */
    public void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }

    /** Whether the bands of the node are stroked with their own outline (a contour's wireframe). */
    public void setComplexStrokeEnabled(boolean complexStrokeEnabled) {
        this.complexStrokeEnabled = complexStrokeEnabled;
    }

    /** The cells of the axis's data-table row: the axis's data points, in order. */
    public Cells getCells() {
        // Each call builds a new Cells around the state's points, creating the state first if
        // needed.
        return new Cells(this.getState().getPoints());
    }

    /** Whether the axis runs from its maximum to its minimum, so that its row reads backwards. */
    public boolean isRightToLeft() {
        // Returns true exactly when the border style is 0.
        return this.isBorderNone();
    }

    /** The cells of a data-table row. */
    public static class Cells {
        /**
         * Holds the array passed in as it is; only toArray copies it.
         */
        private final PdfObject4[] values;

        Cells(PdfObject4[] values) {
            this.values = values;
        }

        public PdfObject4[] toArray() {
            // Each call returns a new array, so a caller's changes to it do not reach the cells;
            // the elements themselves are shared.
            PdfObject4[] copy = new PdfObject4[values.length];
            System.arraycopy(values, 0, copy, 0, values.length);
            return copy;
        }
    }

    /** The area the item may take before it is laid out. */
    public void setItemContext(PdfRectangle2 itemContext) {
        this.itemContext = itemContext;
    }

    /** Where the item stands once laid out; the area it was given before that. */
    public PdfRectangle2 getBounds() {
        // Null when neither setClipMode nor setItemContext has run.
        return this.bounds != null ? this.bounds : this.itemContext;
    }

    @Override
    public ItemSource getPaint() {
        return this.model;
    }

    /** The width the item is laid out to; none (NaN) lets it take the canvas's width. */
    @Override
    public void setLineWidth(double width) {
        this.lineWidth = width;
    }

    /** The content node the item's drawing is kept in; none until one is made for it. */
    @Override
    public ContainerOp getTransform() {
        return this.content;
    }

    @Override
    public void setClip(GraphicsCanvas clip) {
        this.clip = clip;
    }

    /**
     * Lays the item out: into the area left on the canvas, or into the area it was given when the
     * items are laid out separately; its height and depth take room on the canvas, its shift moves
     * it off the line.
     */
    @Override
    public void setClipMode(LayoutCanvas canvas, boolean separately) {
        NodeReader item = this.model.getSource();
        // The given area is used only when separately is true and one was set; otherwise the
        // canvas makes a fresh one.
        PdfRectangle2 area = separately && this.itemContext != null ? this.itemContext : canvas.createItemContext();
        // A set line width can only narrow the area: width 200 with line width 150 gives 150, and
        // with 250 it gives 200.
        float width = Double.isNaN(this.lineWidth) ? area.getWidth() : (float) Math.min(this.lineWidth, area.getWidth());
        double height = item.getHeight() + item.getDepth();
        this.bounds = new PdfRectangle2(area.getLeft(), (float) (area.getTop() + item.getShift()), width, (float) height);
        // The canvas advances by height plus depth even when laid out separately, e.g. 10 + 3
        // advances it by 13, while the shift moves only the bounds' top.
        canvas.advance(height);
    }
}
