package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/** A style entry whose value is an array mode ({@link PdfArrayObject}); none by default. */
public class ArrayFactory2 extends ListBase<PdfArrayObject> {
    private ArrayFactory2() {
    }

    private ArrayFactory2(PdfArrayObject value) {
        super(ListKind.ARRAY_OBJECT, value);
    }

    public ArrayFactory2(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.ARRAY_OBJECT, token, tokens);
    }

    @Override
    public SegmentContainer<ItemWrapper<PdfArrayObject>> createEmpty() {
        return new ArrayFactory2();
    }

    public static ArrayFactory2 createDefault() {
        return new ArrayFactory2(PdfArrayObject.None);
    }
}
