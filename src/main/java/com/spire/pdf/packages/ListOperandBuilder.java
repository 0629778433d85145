/*
 * Builds a SegmentContainer of kind LIST whose content is an AxisPosition made from the token
 * list. createDefault starts from AxisPosition's default. createEmpty gives a blank instance
 * through the private constructor, which passes nothing to the superclass.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ListOperandBuilder extends SegmentContainer<AxisPosition> {
    private ListOperandBuilder() {
    }

    public ListOperandBuilder(AxisPosition defaultProperty) {
        super(ListKind.LIST, defaultProperty);
    }

    public ListOperandBuilder(Token3 t, IGenericList<Token3> list) {
        super(ListKind.LIST, t, list);
    }

    public static ListOperandBuilder createDefault()
    {
        return new ListOperandBuilder(AxisPosition.createDefault());
    }

    @Override
    public SegmentContainer<AxisPosition> createEmpty()
    {
        return new ListOperandBuilder();
    }

    @Override
    public AxisPosition buildContent(IGenericList<Token3> list) {
        AxisPosition  listProperty = new AxisPosition(list);
        return listProperty;
    }
}
