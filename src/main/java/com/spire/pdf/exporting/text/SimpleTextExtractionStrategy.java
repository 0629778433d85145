package com.spire.pdf.exporting.text;

import com.spire.pdf.PdfPageBase;

/**
 * The plain way of taking a page's text: the text in the order the page's content draws it.
 */
public class SimpleTextExtractionStrategy {
    public String extractFrom(PdfPageBase page) {
        return page.extractText(true);
    }
}
