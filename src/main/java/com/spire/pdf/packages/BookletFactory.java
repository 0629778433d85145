package com.spire.pdf.packages;

import android.graphics.PointF;
import android.util.SizeF;

import com.spire.pdf.PdfDocument;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.PdfMargins;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.widget.PdfPageCollection;

/**
 * Lays a document out as a booklet: two source pages side by side on each page of the new
 * document, in the order that makes the printed sheets, folded in the middle and stacked, read
 * in order. The source's page count is rounded up to a multiple of four with blank pages; the
 * pages of a sheet's front take the last and the first page still left, its back the second and
 * the last but one, and so on inwards.
 */
public final class BookletFactory {

    private BookletFactory() {
    }

    /**
     * The booklet of the source's pages, on pages of the given size. Each source page is scaled
     * to fit its half of the page, or kept at its own size where asked, and centred there.
     */
    public static PdfDocumentBase create(PdfDocumentBase source, SizeF pageSize, boolean keepOriginalSize,
                                         PdfDocument owner, BookletHandler leftBooklet, BookletHandler rightBooklet) {
        PdfNewDocument booklet = new PdfNewDocument();
        PdfPageCollection sourcePages = source.getPages();
        int count = sourcePages.getCount();
        int total = (count + 3) / 4 * 4;
        float halfWidth = pageSize.getWidth() / 2;
        for (int side = 0; side < total / 2; side++) {
            int leftIndex = side % 2 == 0 ? total - 1 - side : side;
            int rightIndex = side % 2 == 0 ? side : total - 1 - side;
            PdfPageBase page = booklet.getPages().add(pageSize, new PdfMargins(0));
            drawHalf(page, sourcePages, leftIndex, 0, halfWidth, pageSize.getHeight(), keepOriginalSize);
            drawHalf(page, sourcePages, rightIndex, halfWidth, halfWidth, pageSize.getHeight(), keepOriginalSize);
        }
        return booklet;
    }

    /** Draws the source page of the index centred in the half that starts at x; a blank page draws nothing. */
    private static void drawHalf(PdfPageBase page, PdfPageCollection sourcePages, int index, float x,
                                 float width, float height, boolean keepOriginalSize) {
        if (index >= sourcePages.getCount()) {
            return;
        }
        PdfTemplate template = sourcePages.get(index).createTemplate();
        float sourceWidth = template.getWidth();
        float sourceHeight = template.getHeight();
        float scale = keepOriginalSize || sourceWidth <= 0 || sourceHeight <= 0
                ? 1 : Math.min(width / sourceWidth, height / sourceHeight);
        float drawWidth = sourceWidth * scale;
        float drawHeight = sourceHeight * scale;
        page.getCanvas().drawTemplate(template,
                new PointF(x + (width - drawWidth) / 2, (height - drawHeight) / 2),
                new SizeF(drawWidth, drawHeight));
    }
}
