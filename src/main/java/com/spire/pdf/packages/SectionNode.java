package com.spire.pdf.packages;

/**
 * The child table of a section container (SectionContainer.createChild): a view over the
 * data it is made on, read-only where its container is.
 */
public class SectionNode extends AbstractRangeSource {
    public SectionNode(AnnotationSettings data, boolean immutable) {
        super(data);
    }
}
