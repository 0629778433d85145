package com.spire.pdf.annotations;

import com.spire.pdf.PdfCollection;
import com.spire.pdf.PdfNewPage;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfReference2;

/**
 * The annotations of a page, in order, and the array of references to them that a new page
 * writes as its /Annots.
 */
public class PdfAnnotationCollection extends PdfCollection {
    private final PdfArray2 annotations = new PdfArray2();
    private PdfNewPage page;

    public PdfAnnotationCollection() {
    }

    public PdfAnnotationCollection(PdfNewPage page) {
        this.page = page;
    }

    public int add(PdfAnnotation annotation) {
        return addInternal(annotation);
    }

    /** Adds the annotation, bound to the page, and a reference to it. */
    public int addInternal(PdfAnnotation annotation) {
        if (annotation == null) {
            throw new NullPointerException("annotation");
        }
        if (page != null) {
            annotation.bindPage(page);
        }
        annotations.add(new PdfReference2(annotation));
        getList().add(annotation);
        return getList().size() - 1;
    }

    public void insertInternal(int index, PdfAnnotation annotation) {
        if (page != null) {
            annotation.bindPage(page);
        }
        annotations.insert(index, new PdfReference2(annotation));
        getList().insertItem(index, annotation);
    }

    public PdfAnnotation get(int index) {
        return (PdfAnnotation) getList().get_Item(index);
    }

    public int indexOf(PdfAnnotation annotation) {
        return getList().indexOf(annotation);
    }

    public void removeItem(PdfAnnotation annotation) {
        int index = indexOf(annotation);
        if (index >= 0) {
            removeAt(index);
        }
    }

    public void remove(PdfAnnotation annotation) {
        removeItem(annotation);
    }

    public void removeAt(int index) {
        getList().removeAt(index);
        if (index < annotations.size()) {
            annotations.removeAt(index);
        }
    }

    /** Takes the widget annotations (those of form fields) out of the collection. */
    public void clearWidgets() {
        for (int i = getList().size() - 1; i >= 0; i--) {
            if (getList().get_Item(i) instanceof PdfAnnotationWidget) {
                removeAt(i);
            }
        }
    }

    /** The references to the annotations, as the page's /Annots. */
    public PdfArray2 getAnnotationArray() {
        return annotations;
    }

    public PdfArray2 getAnnotations() {
        return annotations;
    }
}
