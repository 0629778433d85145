package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * The text layouters a document has made for its font dictionaries, kept so that each font is
 * laid out once however many pages and fields use it.
 */
public class DocumentFontCache {
    private final Map<Object, PdfTextLayouter> layouters = new HashMap<Object, PdfTextLayouter>();

    public boolean contains(Object fontDictionary) {
        return layouters.containsKey(fontDictionary);
    }

    public PdfTextLayouter get(Object fontDictionary) {
        return layouters.get(fontDictionary);
    }

    public void put(Object fontDictionary, PdfTextLayouter layouter) {
        layouters.put(fontDictionary, layouter);
    }

    public boolean containsObject(PdfObject3 fontDictionary) {
        return contains(fontDictionary);
    }

    public PdfTextLayouter getCached(PdfObject3 fontDictionary) {
        return get(fontDictionary);
    }

    public void putCached(PdfObject3 fontDictionary, PdfTextLayouter layouter) {
        put(fontDictionary, layouter);
    }

    public void clear() {
        layouters.clear();
    }

    /**
     * Drops the layouters when the document is closed.
     */
    public void dispose() {
        clear();
    }
}
