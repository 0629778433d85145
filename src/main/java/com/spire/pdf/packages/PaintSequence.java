/*
 * Keeps the left side of a box's paint under the LEFT_PAINT kind; PaintSideValue's buildContent
 * turns the side's tokens into a PaintValue, either a shape keyword or a length.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The left side of a box's paint, as its shorthand gives it.
 */
public class PaintSequence extends PaintSideValue {
    private PaintSequence() {
    }

    public PaintSequence(Token3 listToken, IGenericList<Token3> tokens) {
        super(ListKind.LEFT_PAINT, listToken, tokens);
    }

    public PaintSequence(Token3 listToken, Token3[] tokens) {
        super(ListKind.LEFT_PAINT, listToken, tokens);
    }

    public PaintSequence(PaintValue content) {
        super(ListKind.LEFT_PAINT, content);
    }

    /**
     * A left side that holds PaintValue's default content.
     */
    public static PaintSequence createEmpty6() {
        return new PaintSequence(PaintValue.createDefault());
    }

    @Override
    public SegmentContainer<PaintValue> createEmpty() {
        // Goes through the no-argument constructor, which sets no kind or content here.
        return new PaintSequence();
    }
}
