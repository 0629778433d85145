package com.spire.pdf.graphics;

import com.spire.pdf.packages.LayoutContext;
import com.spire.pdf.packages.PageLayoutEndArgs;
import com.spire.pdf.packages.PdfTextLayoutHolder;
import com.spire.pdf.packages.TextWidgetLayouter;

/**
 * A text that lays itself out on pages: the text, the font, the pen and brush it is drawn
 * with and its string format, laid out by a TextWidgetLayouter, which flows it onto further
 * pages as needed and tells the page-layout events.
 */
public class PdfTextWidget extends PdfLayoutWidget {
    private final String text;
    private final PdfFontBase font;
    private final PdfPen pen;
    private final PdfBrush brush;
    private final PdfStringFormat stringFormat;

    public PdfTextWidget(String text, PdfFontBase font, PdfPen pen, PdfBrush brush, PdfStringFormat stringFormat) {
        this.text = text;
        this.font = font;
        this.pen = pen;
        this.brush = brush;
        this.stringFormat = stringFormat;
    }

    public String getText() {
        return text;
    }

    public PdfFontBase getFont() {
        return font;
    }

    public PdfPen getPen() {
        return pen;
    }

    public PdfBrush getBrush() {
        return brush;
    }

    public PdfStringFormat getStringFormat() {
        return stringFormat;
    }

    @Override
    public PdfLayoutResult layout(LayoutContext context) {
        return new TextWidgetLayouter(this).doLayout(context);
    }

    public boolean hasBeginPageLayoutHandlers() {
        return isBeginPageLayoutSubscribed();
    }

    public void onBeginPageLayout(BeginPageLayoutEventArgs args) {
        raiseBeginPageLayout(args);
    }

    public boolean hasEndPageLayoutHandlers() {
        return isEndPageLayoutSubscribed();
    }

    /** Tells the end-of-page handlers of a page's result; a handler may cancel the rest. */
    public void onEndPageLayout(PdfTextLayoutHolder holder) {
        PageLayoutEndArgs args = new PageLayoutEndArgs(holder.getLayoutResult());
        raiseEndPageLayout(args);
        holder.setCancel(args.isCancel());
    }
}
