package com.spire.pdf.packages;

import android.graphics.RectF;
import android.util.SizeF;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfGraphicsState;
import com.spire.pdf.graphics.PdfLayoutResult;
import com.spire.pdf.graphics.PdfLayoutType;
import com.spire.pdf.graphics.PdfShapeWidget;
import com.spire.pdf.graphics.PdfTextLayout;

/**
 * Lays a shape widget (an image, say) out on a page: draws it at the layout's location in the
 * size the layout bounds give (its own size where they give none), and, where the layout
 * paginates and the shape doesn't fit below the location, at the top of the next page.
 */
public class PdfShapeLayouter extends WidgetLayouter {

    public PdfShapeLayouter(PdfShapeWidget shape) {
        super(shape);
    }

    public PdfLayoutResult layout(LayoutContext context) {
        return doLayout(context);
    }

    @Override
    public PdfLayoutResult layoutContent(LayoutContext context) {
        PdfShapeWidget shape = (PdfShapeWidget) getWidget();
        PdfPageBase page = context.getPage();
        RectF area = context.getBounds();
        RectF2 own = shape.getBoundsInternal();
        float width = area.width() > 0 ? area.width() : own.getWidth();
        float height = area.height() > 0 ? area.height() : own.getHeight();
        float x = area.left;
        float y = area.top;

        PdfTextLayout format = context.getLayoutFormat();
        SizeF client = page.getCanvas().getClientSize();
        if (format != null && format.getLayout() == PdfLayoutType.Paginate
                && y > 0 && y + height > client.getHeight()) {
            page = getNextPage(page);
            y = format.usePaginateBounds() ? format.getPaginateBounds().top : 0;
        }

        PdfCanvas canvas = page.getCanvas();
        PdfGraphicsState state = canvas.save();
        canvas.translateTransform(x, y);
        if (own.getWidth() > 0 && own.getHeight() > 0
                && (width != own.getWidth() || height != own.getHeight())) {
            canvas.scaleTransform(width / own.getWidth(), height / own.getHeight());
        }
        shape.drawContent(canvas);
        canvas.restore(state);
        return new PdfLayoutResult(page, new RectF(x, y, x + width, y + height));
    }
}
