/*
 * Lays out four consecutive fields, each starting where the previous one ends: header, length,
 * data, and a checksum spanning two positions after the data.
 */
package com.spire.pdf.packages;

public class SequentialFieldLayout extends AbstractRangeSource {
    public final IntValueOpList headerField;
    public final IntValueOpList lengthField;
    public final IntValueOpList dataField;
    public final SrcCollection checksumField;

    public SequentialFieldLayout(final AnnotationSettings annotationSettings, final int fields, final boolean sequenceChecking) {
        super(annotationSettings);
         this.headerField = new IntValueOpList(annotationSettings);
        // Fields must be built in this order, because each one starts at the endOffset of the
        // field before it.
        this.lengthField = new IntValueOpList(annotationSettings, 1, this.headerField.endOffset());
        this.dataField = new IntValueOpList(annotationSettings, 0, this.lengthField.endOffset());
        this.checksumField = new SrcCollection(annotationSettings, this.dataField.endOffset(), this.dataField.endOffset() + 2);
    }
}
