/*
 * An XREF-kind list of PrimitiveKind values. Every public constructor hands ListKind.XREF to
 * ListBase together with a value, or with a preceding token and tokens given as a list or an
 * array. createNormal starts from PrimitiveKind.Normal, and createEmpty returns an instance built
 * by the private constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PdfPrimitive2 extends ListBase<PrimitiveKind> {

    private PdfPrimitive2() {        
    }

    public PdfPrimitive2(PrimitiveKind value) {
        super(ListKind.XREF, value);
    }
    
    public PdfPrimitive2(Token3 previous,
            IGenericList<Token3> tokens) {
        super(ListKind.XREF, previous, tokens);
    }

    public PdfPrimitive2(Token3 previous,
                Token3[] tokens) {
        super(ListKind.XREF, previous, tokens);
    }

    public static PdfPrimitive2 createNormal() {
        return new PdfPrimitive2(PrimitiveKind.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<PrimitiveKind>> createEmpty() {
        return new PdfPrimitive2();
    }
}
