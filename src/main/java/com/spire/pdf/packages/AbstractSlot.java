/*
 * Adds nothing to AbstractRangeSource; the constructor only forwards its settings.
 */
package com.spire.pdf.packages;

public abstract class AbstractSlot extends AbstractRangeSource {
    public AbstractSlot(AnnotationSettings annotationSettings) {
        super(annotationSettings);
    }
}
