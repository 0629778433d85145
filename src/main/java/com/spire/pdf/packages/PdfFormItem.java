/*
 * Adapts one glyph, with its metrics, rule and font size, to several layout interfaces at once. It
 * returns itself from each accessor that asks for a source, parent or path, and a one-element list
 * of itself for items and children. Sizes are the glyph metrics scaled by the font size. Alignment
 * comes from the metrics' sub-index and order unless compact is set. Most drawing properties are
 * constants.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

@Alias
public class PdfFormItem implements FormLayoutItem, PathItem, ItemSource, NodeReader, PdfFormItemContainer, PdfFormItemContent {
    private String name;
    private GlyphMetrics metrics;
    private DefaultRule rule;
    private FontSizedMetrics fontMetrics;
    private boolean compact;
    private LimitBounds dataSource;

    public PdfFormItem(String str, GlyphMetrics glyphMetrics, DefaultRule defaultRule, FontSizedMetrics fontSizedMetrics, boolean compact) {
        this.name = str;
        this.metrics = glyphMetrics;
        this.rule = defaultRule;
        this.fontMetrics = fontSizedMetrics;
        this.compact = compact;
        // The bounds are built once here from the metrics' limit, and getBounds returns this same
        // object on every call.
        this.dataSource = new LimitBounds(glyphMetrics.getLimit());
    }

    /**
     * With compact set, every code maps to Left. Otherwise 0, 1 and 2 map to Left, Center and
     * Right, and any other code falls back to Left.
     */
    private CellType toBorderStyle(int i) {
        if (this.compact) {
            return CellType.Left;
        }
        switch (i) {
            case 0:
                return CellType.Left;
            case 1:
                return CellType.Center;
            case 2:
                return CellType.Right;
            default:
                return CellType.Left;
        }
    }

    /**
     * Same scheme for the vertical position: compact or any unknown code gives Top, and 0, 1 and 2
     * give Top, Middle and Bottom.
     */
    private VerticalPosition toBorderSide(int i) {
        if (this.compact) {
            return VerticalPosition.Top;
        }
        switch (i) {
            case 0:
                return VerticalPosition.Top;
            case 1:
                return VerticalPosition.Middle;
            case 2:
                return VerticalPosition.Bottom;
            default:
                return VerticalPosition.Top;
        }
    }

    @Override
    public ArrayList getItems() {
        // Each call builds a new one-element list holding this item, so a caller can change the
        // list without affecting this object or other callers.
        ArrayList arrayList = new ArrayList(1);
        msArrayList.add(arrayList, this);
        return arrayList;
    }

    @Override
    public Color3 getLineCap() {
        // Only a rule that is a ColoredAnnotation supplies a color; any other rule, including
        // null, yields Color3.Default.
        return this.rule instanceof ColoredAnnotation ? ((ColoredAnnotation) this.rule).getColor() : Color3.Default;
    }

    @Override
    public Bounds getBounds() {
        return this.dataSource;
    }

    @Override
    public double getWidth() {
        // The metric width is scaled by the font size, for example 0.5 at size 12 gives 6.0.
        return this.metrics.getWidth() * this.fontMetrics.getFontSize();
    }

    @Override
    public PdfFormItemContent getParentItem() {
        return this;
    }

    /**
     * Opacity runs from a constant 1 at the start to a constant 0 at the end, and each call
     * creates a new ConstantValue.
     */
    @Override
    public NumericValue getOpacityStart() {
        return new ConstantValue(1.0d);
    }

    @Override
    public CellType getBorderStyle() {
        return toBorderStyle(this.metrics.getSubIndex());
    }

    @Override
    public VerticalPosition getBorderSide() {
        return toBorderSide(this.metrics.getOrder());
    }

    @Override
    public double getHeight() {
        // Height comes from the metric spacing scaled the same way, so spacing 1.2 at size 10
        // gives 12.0.
        return this.metrics.getSpacing() * this.fontMetrics.getFontSize();
    }

    @Override
    public NumericValue getOpacityEnd() {
        return new ConstantValue(0.0d);
    }

    @Override
    public ArrayList getChildren() {
        ArrayList arrayList = new ArrayList(1);
        msArrayList.add(arrayList, this);
        return arrayList;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public NodeReader getSource() {
        return this;
    }

    @Override
    public PathItem asPath() {
        return this;
    }

    /**
     * Rotation, shadow offset and shift are all fixed at 0, and the fill type is Color3.None.
     */
    @Override
    public double getRotation() {
        return 0.0d;
    }

    @Override
    public Color3 getFillType() {
        return Color3.None;
    }

    @Override
    public FontSizedMetrics getStyle() {
        return this.fontMetrics;
    }

    @Override
    public NumericValue getShadowOffset() {
        return new ConstantValue(0.0d);
    }

    /** The glyph stands on its baseline: it reaches nothing below it. */
    @Override
    public double getDepth() {
        return 0.0d;
    }

    @Override
    public double getShift() {
        return 0.0d;
    }

    /** A form item asks for no space beside it beyond its own width. */
    private static final NodeSpacing NO_SPACE = new NodeSpacing() {
        @Override
        public double resolve(ItemSource item) {
            return 0.0d;
        }
    };

    @Override
    public NodeSpacing getLeadingSpace() {
        return NO_SPACE;
    }

    @Override
    public NodeSpacing getTrailingSpace() {
        return NO_SPACE;
    }
}
