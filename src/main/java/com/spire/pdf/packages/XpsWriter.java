package com.spire.pdf.packages;

import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfPageBase;

/**
 * Writes a PDF document as an XPS document: each page, rendered as the document renders its
 * pages to images, fills a fixed page of the page's size; the parts go through an XPS document
 * writer into a package that is saved as a ZIP file.
 */
public class XpsWriter {
    private static final int DEFAULT_RESOLUTION = 96;

    /** Writes all the pages of the document to the stream as an XPS document. */
    public void writeXps(PdfDocumentBase document, InputSource output) {
        XpsPackage xpsPackage = new XpsPackage();
        XpsDocumentWriter writer = new XpsDocumentWriter(xpsPackage, new WriterOptions());
        for (int i = 0; i < document.getPages().getCount(); i++) {
            writePage(document, writer, i, DEFAULT_RESOLUTION);
        }
        writer.write();
        xpsPackage.save(output);
    }

    /** Writes one page of the document to the stream as an XPS document, rendered at the resolution. */
    public void exportPage(PdfDocumentBase document, InputSource output, int pageIndex, int resolution) {
        XpsPackage xpsPackage = new XpsPackage();
        XpsDocumentWriter writer = new XpsDocumentWriter(xpsPackage, new WriterOptions());
        writePage(document, writer, pageIndex, resolution);
        writer.write();
        xpsPackage.save(output);
    }

    private void writePage(PdfDocumentBase document, XpsDocumentWriter writer, int pageIndex, int resolution) {
        PdfPageBase page = document.getPages().get(pageIndex);
        SizeVector size = SizeVector.fromSizeF(page.getSize());
        byte[] image = document.renderPageToImage(pageIndex, resolution, resolution).encode("png");
        writer.startPage(size.getWidth(), size.getHeight());
        writer.addPageTicket(size);
        try {
            writer.getAppearanceWriter().writeAnnotation(new PdfImage2(Point4.origin(), size, image));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        writer.finish();
    }
}
