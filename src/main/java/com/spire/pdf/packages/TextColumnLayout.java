/*
 * Layout effect of type 6. Apart from applyEffect, its methods only read and write settings:
 * columns, three borders, two paddings, margin, font size and page. applyEffect first runs the
 * input through a TransformRenderer, then asks the page for a layout built from the resource text
 * format. If the resource font set is empty, each draw item becomes a shadow sized by the font
 * size. Otherwise each item gets a cell effect and the group passes through a SizedEffect. setPage
 * must be called before applyEffect.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class TextColumnLayout extends LayoutEffect {
    /**
     * Defaults to 7 until setColumns changes it. applyEffect does not read it.
     */
    private int columns = 7;
    private boolean enabled;
    private Angle endBorder;
    private double fontSize;
    private Angle innerBorder;
    private double margin;
    private LayoutNode2 page;
    private Angle startBorder;
    private CoordinateValue topPadding;
    private CoordinateValue bottomPadding;

    public TextColumnLayout(ResourceProvider2 resourceProvider) {
        this(resourceProvider, EffectMode.DEFAULT);
    }

    public TextColumnLayout(ResourceProvider2 resourceProvider, EffectMode mode) {
        super(resourceProvider, mode);
        this.startBorder = new Angle(0.0d);
        this.endBorder = new Angle(0.0d);
        this.innerBorder = new Angle(0.0d);
        // Both paddings start at 100000.0 until a setter replaces them.
        this.topPadding = new CoordinateValue(100000.0d);
        this.bottomPadding = new CoordinateValue(100000.0d);
        this.enabled = true;
    }

    public void setPage(LayoutNode2 layoutNode) {
        this.page = layoutNode;
    }

    public void setTopPadding(CoordinateValue coordinateValue) {
        this.topPadding = coordinateValue;
    }

    public int getColumns() {
        return this.columns;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setMargin(double d) {
        this.margin = d;
    }

    public double getMargin() {
        return this.margin;
    }

    public CoordinateValue getBottomPadding() {
        return this.bottomPadding;
    }

    @Override
    public int getEffectType() {
        return 6;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public PdfContentNode applyEffect(PdfContentNode pdfContentNode) {
        Iterable drawItems = new TransformRenderer(new EffectSource(this, this.resources.getTextFormat())).prepareResults(pdfContentNode);
        // getPage() must not be null or this throws NullPointerException. The cast also requires
        // createLayout to return a Color3.
        Color3 layout = (Color3) getPage().createLayout(this.resources.getTextFormat(), null);
        PdfContentNode result = new PdfContentNode();
        // An empty font set selects per-item shadows; any font selects the cell-effect path.
        if (this.resources.getFontSet().getCount() == 0) {
            Iterator it = drawItems.iterator();
            while (it.hasNext()) {
                result.add(ShadowRenderer.createShadow((DrawItem) it.next(), getFontSize(), layout, ResolutionUnit.DEFAULT, false));
            }
        } else {
            PdfContentNode items = new PdfContentNode();
            Iterator it2 = drawItems.iterator();
            while (it2.hasNext()) {
                DrawItem drawItem = (DrawItem) it2.next();
                // The cell effect gets a quarter of the font size, so a size of 12 gives 3.0. Each
                // item's property type is also set to 2.
                drawItem.setEffect(new CellVisitor(layout, ((float) getFontSize()) / 4.0f));
                drawItem.getProperties().setType(2);
                items.add(drawItem);
            }
            SizedEffect sizedEffect = new SizedEffect(this.resources);
            // The cast truncates before scaling, so a font size of 12.7 passes 12 to scaleValue.
            sizedEffect.setSize(MathUtil2.scaleValue((int) getFontSize()));
            result.add(sizedEffect.applyEffect(items));
        }
        return result;
    }

    public Angle getEndBorder() {
        return this.endBorder;
    }

    public void setEnabled(boolean z) {
        this.enabled = z;
    }

    public Angle getStartBorder() {
        return this.startBorder;
    }

    public double getFontSize() {
        // Stays 0.0 until setFontSize is called, in which case applyEffect sizes shadows and cell
        // effects from zero.
        return this.fontSize;
    }

    public void setColumns(int i) {
        this.columns = i;
    }

    public CoordinateValue getTopPadding() {
        return this.topPadding;
    }

    public void setEndBorder(Angle angle) {
        this.endBorder = angle;
    }

    public LayoutNode2 getPage() {
        return this.page;
    }

    public void setBottomPadding(CoordinateValue coordinateValue) {
        this.bottomPadding = coordinateValue;
    }

    public Angle getInnerBorder() {
        return this.innerBorder;
    }

    public void setFontSize(double d) {
        this.fontSize = d;
    }

    public void setStartBorder(Angle angle) {
        this.startBorder = angle;
    }

    public void setInnerBorder(Angle angle) {
        this.innerBorder = angle;
    }
}
