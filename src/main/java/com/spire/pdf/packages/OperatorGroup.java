/*
 * Holds PdfPageLayout values as a PAGE_LAYOUT list node, built either from a single value or from
 * a type token and its tokens.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class OperatorGroup extends ListBase<PdfPageLayout> {
    private OperatorGroup() {
    }

    public OperatorGroup(PdfPageLayout value) {
        super(ListKind.PAGE_LAYOUT, value);
    }

    public OperatorGroup(Token3 type, IGenericList<Token3> value) {
        super(ListKind.PAGE_LAYOUT, type, value);
    }

    public OperatorGroup(Token3 type, Token3[] value) {
        super(ListKind.PAGE_LAYOUT, type, value);
    }

    public static OperatorGroup createDefault() {
        // The default instance wraps PdfPageLayout.DEFAULT.
        return new OperatorGroup(PdfPageLayout.DEFAULT);
    }

    @Override
    public SegmentContainer<ItemWrapper<PdfPageLayout>> createEmpty() {
        // Uses the private no-argument constructor.
        return new OperatorGroup();
    }
}
