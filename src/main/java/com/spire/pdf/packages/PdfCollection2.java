/*
 * Collection-kind list whose content is an EmptyCollectionItem, built either from a start
 * delimiter and its tokens or from one item.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PdfCollection2 extends ListBase<EmptyCollectionItem> {
    private PdfCollection2() {
    }

    public PdfCollection2(EmptyCollectionItem content) {
        super(ListKind.COLLECTION, content);
    }

    public PdfCollection2(Token3 startDelim,
            IGenericList<Token3> content) {
        super(ListKind.COLLECTION, startDelim, content);
    }

    public static PdfCollection2 createDefault() {
        // The default holds the shared EmptyCollectionItem.INSTANCE.
        return new PdfCollection2(EmptyCollectionItem.INSTANCE);
    }

    @Override
    public SegmentContainer<ItemWrapper<EmptyCollectionItem>> createEmpty() {
        return new PdfCollection2();
    }

}
