package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfPageBase;

/**
 * The text runs of a page, in content order: the page's layers are written out as one content
 * stream, parsed into operators and run through a {@link PageContentProcessor}, whose elements
 * (words and the line breaks between them) are kept in {@link #words}.
 */
public class PageWordCollector {

    /** The text elements the page's content draws, form XObjects included. */
    public final List<TextElementBase> words;

    public PageWordCollector(PdfPageBase page) {
        ByteArrayStream content = new ByteArrayStream();
        ItemList5 operators;
        try {
            page.getPageLayers().writeLayers(content);
            operators = new PdfContentParser(content.toByteArray()).readOperators();
        } finally {
            content.close();
        }
        PageContentProcessor processor = new PageContentProcessor(page, operators, page.getResources());
        processor.processOperators();
        @SuppressWarnings("unchecked")
        List<TextElementBase> elements = (List<TextElementBase>) processor.getAllElements();
        this.words = elements;
    }
}
