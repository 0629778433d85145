package com.spire.pdf.htmlconverter.qt;

import com.spire.pdf.graphics.PdfLayoutType;

/**
 * How the HTML converter lays a page of HTML out as PDF: the page size and margins, the width
 * of the view the HTML is rendered in (0 for the page's width within its margins), whether the
 * content is paginated or laid on one page, and which sides of a one-page result are trimmed to
 * the content.
 */
public class HTML2PDFOption {
    /** The page size in points; A4 unless set. */
    public Size PageSize = a4();

    public Margins PageMargins = new Margins();

    /** The width (and height) of the view the HTML is rendered in. */
    public Size InitViewSize = new Size();

    public PdfLayoutType Layout = PdfLayoutType.Paginate;

    /** The sides trimmed to the content of a one-page layout, or null for none. */
    public Clip TrimPage;

    private static Size a4() {
        Size size = new Size();
        size.Width = 595f;
        size.Height = 842f;
        return size;
    }
}
