/*
 * Binding that passes data and a PdfObjectHolder to one fixed annotation through
 * PdfAnnotation.applyBinding.
 */
package com.spire.pdf.packages;

import com.spire.pdf.annotations.PdfAnnotation;

public class AnnotationVisitor extends ObservableBinding {

    public final PdfAnnotation annotation;

    public AnnotationVisitor(PdfAnnotation annotation) {
        this.annotation = annotation;
    }

    @Override
    public void apply(Object data, PdfObjectHolder holder) {
        // Any Exception from the binding is printed and not rethrown, so the caller gets no sign
        // of the failure.
        try {
            PdfAnnotation.applyBinding(this.annotation, data, holder);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
