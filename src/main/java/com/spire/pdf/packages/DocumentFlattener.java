/*
 * Flattens a document in two passes. A strict PageClipReader supplies each page's clip handler to
 * a PdfElementExtractor with inverted Y, then the elements it groups by page index go to a
 * TableExtractor built on the input source. The reader is closed before results are read, and the
 * extractor is cleared afterward.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfDocumentBase;

public class DocumentFlattener {

    public void flattenDocument(PdfDocumentBase document, InputSource source) {
        int pageCount = document.getPages().getCount();
        new ArrayList();

        PdfElementExtractor extractor = new PdfElementExtractor();
        extractor.setInvertY(true);

        PageClipReader reader = new PageClipReader(document);
        try {
            reader.setStrict(true);
            for (int i = 0; i < pageCount; i++) {
                ClipHandler clipHandler = reader.getClipHandler(i);
                if (clipHandler != null) {
                    extractor.addClip(clipHandler);
                }
            }
        } finally {
            // Closing in finally releases the reader even when a page lookup throws.
            if (reader != null) {
                reader.close();
            }
        }


        Dictionary<Integer, List<PdfElement2>> flattenedElements = extractor.getElementsByPage();
        applyFlattenedAnnotations(document, flattenedElements, source);
        extractor.clear();
    }

    public void applyFlattenedAnnotations(PdfDocumentBase document, Dictionary<Integer, List<PdfElement2>> annotations, InputSource source) {
        TableExtractor extractor = new TableExtractor(source);
        extractor.extract(document, annotations);
    }

}
