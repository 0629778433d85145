package com.spire.pdf.packages;

import android.graphics.RectF;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.PdfTextLayout;

/**
 * Where an element is laid out: the page it starts on, the bounds it is
 * given there, and the layout format that says how it breaks across pages.
 */
public class LayoutContext {

    private PdfPageBase page;
    private RectF bounds;
    private PdfTextLayout layoutFormat;

    /** Where laid-out content is placed, and the graphics and options it is laid out with. */
    private double x;
    private double y;
    private GraphicsContext4 graphics;
    private LayoutOptions options;

    public LayoutContext() {
    }

    public LayoutContext(double x, double y, PdfPageBase page, RectF bounds, GraphicsContext4 graphics, LayoutOptions options) {
        this.x = x;
        this.y = y;
        this.page = page;
        this.bounds = bounds;
        this.graphics = graphics;
        this.options = options;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    /** The graphics context the fills of laid-out text resolve in, or null. */
    public GraphicsContext4 getGraphics() {
        return graphics;
    }

    public PdfPageBase getPage() {
        return page;
    }

    public void setPage(PdfPageBase page) {
        this.page = page;
    }

    public RectF getBounds() {
        return bounds;
    }

    public void setBounds(RectF bounds) {
        this.bounds = bounds;
    }

    public PdfTextLayout getLayoutFormat() {
        return layoutFormat;
    }

    public void setLayoutFormat(PdfTextLayout layoutFormat) {
        this.layoutFormat = layoutFormat;
    }

    public PdfTextLayout getFormat() {
        return layoutFormat;
    }

    public PdfTextLayout getLayout() {
        return layoutFormat;
    }
}
