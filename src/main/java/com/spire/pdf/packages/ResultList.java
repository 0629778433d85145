/*
 * SegmentContainer of PathValue entries tagged ListKind.LENGTH. createDefault seeds one entry
 * pairing a fresh Token3 with CssLength.createAuto(), createEmpty gives a blank list, and
 * buildContent runs the items through SequenceValidator, keeping only its first result.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ResultList extends SegmentContainer<PathValue> {
    private ResultList() {
    }

    public ResultList(Token3 sourceNode, IGenericList<Token3> items) {
        super(ListKind.LENGTH, sourceNode, items);
    }

    private ResultList(PathValue initialItem) {
        super(ListKind.LENGTH, initialItem);
    }

    public static ResultList createDefault() {
        return new ResultList(new PathValue(Token3.create(), CssLength.createAuto()));
    }

    @Override
    public SegmentContainer<PathValue> createEmpty() {
        return new ResultList();
    }

    @Override
    public PathValue buildContent(IGenericList<Token3> items) {
        SequenceValidator visitor = new SequenceValidator(getNode(), items);
        return new PathValue(visitor.getFirst());
    }
}
