package com.spire.pdf.graphics;

import android.graphics.PointF;
import android.graphics.RectF;

import com.spire.ms.lang.Event;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.packages.BeginPageLayoutEvent;
import com.spire.pdf.packages.LayoutContext;
import com.spire.pdf.packages.PageLayoutEndArgs;
import com.spire.pdf.packages.TableLayoutOutcome;

import java.util.ArrayList;

/**
 * Content that lays itself out over one page or more (a grid, an image or another shape). Drawn
 * on a page it is laid out from the given place or within the given bounds, with the given
 * layout format; drawn on a canvas it draws itself there. Before it lays out content on a page it
 * tells the handlers of beginPageLayout, and after each page those of endPageLayout; either may
 * cancel the rest of the layout.
 */
public abstract class PdfLayoutWidget {

    /** Told before the widget lays out content on a page. */
    public final BeginPageLayoutEvent beginPageLayout;

    /** Told after the widget has laid out content on a page. */
    public final EndPageLayoutEvent endPageLayout = new EndPageLayoutEvent();

    private BeginPageLayoutEventHandler beginPageLayoutRelay;

    protected PdfLayoutWidget() {
        beginPageLayout = new BeginPageLayoutEvent(this);
    }

    /** Handles the event a layout raises after it has laid out content on a page. */
    public abstract static class EndPageLayoutHandler {
        public abstract void invoke(Object sender, PageLayoutEndArgs args);
    }

    /** The handlers told after each page's layout. */
    public static final class EndPageLayoutEvent extends Event<EndPageLayoutHandler> {
        void raise(Object sender, PageLayoutEndArgs args) {
            for (EndPageLayoutHandler handler : new ArrayList<EndPageLayoutHandler>(handlers)) {
                handler.invoke(sender, args);
            }
        }
    }

    /** Makes the relay the one that hands the widget's begin-layout events to their handlers. */
    public static void register(PdfLayoutWidget widget, BeginPageLayoutEventHandler relay) {
        widget.beginPageLayoutRelay = relay;
    }

    /** Lays the widget out on the context's page within its bounds. */
    public abstract PdfLayoutResult layout(LayoutContext context);

    /**
     * Draws the widget on the canvas at its origin. Subclasses give this or drawContent; each
     * hands on to the other.
     */
    public void drawOnCanvas(PdfCanvas canvas) {
        drawContent(canvas);
    }

    public void drawContent(PdfCanvas canvas) {
        drawOnCanvas(canvas);
    }

    public PdfLayoutResult draw(PdfPageBase page, PointF location) {
        return draw(page, location, null);
    }

    public PdfLayoutResult draw(PdfPageBase page, float x, float y) {
        return draw(page, new PointF(x, y));
    }

    public PdfLayoutResult drawAtPosition(PdfPageBase page, float x, float y, PdfTextLayout format) {
        return draw(page, new PointF(x, y), format);
    }

    /** Lays the widget out from the location; an empty size lets it take the page's room. */
    public PdfLayoutResult draw(PdfPageBase page, PointF location, PdfTextLayout format) {
        return draw(page, new RectF(location.x, location.y, location.x, location.y), format);
    }

    public PdfLayoutResult draw(PdfPageBase page, RectF bounds) {
        return draw(page, bounds, null);
    }

    public PdfLayoutResult draw(PdfPageBase page, RectF bounds, PdfTextLayout format) {
        if (page == null) {
            throw new NullPointerException("page");
        }
        LayoutContext context = new LayoutContext();
        context.setPage(page);
        context.setBounds(bounds);
        context.setLayoutFormat(format != null ? format : new PdfTextLayout());
        return layout(context);
    }

    public boolean isBeginPageLayoutSubscribed() {
        return !beginPageLayout.isEmpty();
    }

    public void raiseBeginPageLayout(BeginPageLayoutEventArgs args) {
        if (beginPageLayoutRelay != null) {
            beginPageLayoutRelay.invoke(this, args);
        }
    }

    public boolean isEndPageLayoutSubscribed() {
        return !endPageLayout.isEmpty();
    }

    public void raiseEndPageLayout(PageLayoutEndArgs args) {
        endPageLayout.raise(this, args);
    }

    /** Tells the end-of-page handlers of a table page's outcome; a handler may cancel the rest. */
    public void raiseLayoutFinished(TableLayoutOutcome outcome) {
        PageLayoutEndArgs args = new PageLayoutEndArgs(outcome.getResult());
        raiseEndPageLayout(args);
        outcome.setCancelled(args.isCancel());
    }
}
