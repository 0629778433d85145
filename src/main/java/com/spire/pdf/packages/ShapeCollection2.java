/*
 * A container of kind STRING_OBJECT whose content is one PdfStringObject, built from the first
 * token once SequenceValidator has checked the flattened list.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ShapeCollection2 extends SegmentContainer<PdfStringObject>
{
    private ShapeCollection2()
    {
    }

    public ShapeCollection2(Token3 seq, IGenericList<Token3> items) {
        super(ListKind.STRING_OBJECT, seq, items);
    }

    public ShapeCollection2(PdfStringObject value)
    {
        super(ListKind.STRING_OBJECT, value);
    }

    public static ShapeCollection2 createDefault() {
        return new ShapeCollection2(PdfStringObject.createDefault());
    }

    /**
     * Gives the base an empty instance through the private constructor, which nothing else here
     * calls.
     */
    @Override
    public SegmentContainer<PdfStringObject> createEmpty() {
        return new ShapeCollection2();
    }

    @Override
    public PdfStringObject buildContent(IGenericList<Token3> flatItems) {
        SequenceValidator validator = new SequenceValidator(getKind(),
                flatItems);
        validator.validate();
        return new PdfStringObject(validator.getFirst());
    }
}
