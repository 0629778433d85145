package com.spire.pdf.packages;

public class SequentialFieldLayout extends AbstractRangeSource {
    public final LayoutField headerField;
    public final LayoutField lengthField;
    public final LayoutField dataField;
    public final SrcCollection checksumField;

    public SequentialFieldLayout(final AnnotationSettings annotationSettings, final int fields, final boolean sequenceChecking) {
        super(annotationSettings);
         this.headerField = new LayoutField(annotationSettings);
        this.lengthField = new LayoutField(annotationSettings, 1, this.headerField.endOffset());
        this.dataField = new LayoutField(annotationSettings, 0, this.lengthField.endOffset());
        this.checksumField = new SrcCollection(annotationSettings, this.dataField.endOffset(), this.dataField.endOffset() + 2);
    }
}
