package com.spire.pdf.packages;

/**
 * Listens for the annotations of one page: before an annotation of the page takes a new text,
 * the text is checked to be unique among them.
 */
public class PageAnnotationListener {

    private final PageAnnotations annotations;

    public PageAnnotationListener(PageAnnotations annotations) {
        this.annotations = annotations;
    }

    /** Throws when another annotation of the page has the given text already. */
    public void checkText(String text) {
        PageAnnotations.checkUniqueText(annotations, text);
    }
}
