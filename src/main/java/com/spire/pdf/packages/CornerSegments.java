/*
 * Corner-kind segment container whose content is a CornerPoints list; the inherited container
 * logic calls createEmpty for a fresh instance and buildContent to turn a token list into points.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class CornerSegments extends SegmentContainer<CornerPoints> {
    private CornerSegments() {
    }

    public CornerSegments(CornerPoints points) {
        super(ListKind.CORNER, points);
    }

    public CornerSegments(Token3 owner, IGenericList<Token3> array) {
        super(ListKind.CORNER, owner, array);
    }

    public static CornerSegments createDefault() {
        return new CornerSegments(CornerPoints.createDefault());
    }

    @Override
    public SegmentContainer<CornerPoints> createEmpty() {
        return new CornerSegments();
    }

    @Override
    public CornerPoints buildContent(IGenericList<Token3> array) {
        // An empty token list raises a ChainException carrying getSource() that is caught at once
        // and only printed, so a CornerPoints is still built from the empty list.
        if (array.size() == 0) {
            try {
                throw new ChainException(this.getSource());
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }

        return new CornerPoints(array);
    }
}
