/*
 * A SegmentContainer of AxisPosition content tagged with ListKind.AXIS_POSITION, built from an
 * existing AxisPosition, from a token list, or from the default AxisPosition. createEmpty returns
 * a blank instance through the private constructor, and buildContent wraps a token list in a new
 * AxisPosition.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ShapeCollection3 extends SegmentContainer<AxisPosition> {
    private ShapeCollection3() {
    }

    public ShapeCollection3(AxisPosition container) {
        super(ListKind.AXIS_POSITION, container);
    }

    public ShapeCollection3(Token3 info, IGenericList<Token3> objectCollection) {
        super(ListKind.AXIS_POSITION, info, objectCollection);
    }

    public static ShapeCollection3 createDefault() {
        return new ShapeCollection3(AxisPosition.createDefault());
    }

    @Override
    public SegmentContainer<AxisPosition> createEmpty() {
        return new ShapeCollection3();
    }

    @Override
    public AxisPosition buildContent(IGenericList<Token3> objects) {
        return new AxisPosition(objects);
    }
}
