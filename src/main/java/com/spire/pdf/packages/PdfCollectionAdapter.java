/*
 * Adapts a PdfCollection to the ObservableBinding contract: apply passes each sender and holder
 * pair, unchanged, to PdfCollection.applyBinding together with the wrapped collection.
 */
package com.spire.pdf.packages;

import com.spire.pdf.collections.PdfCollection;

public class PdfCollectionAdapter extends ObservableBinding {
    public final PdfCollection collection;

    public PdfCollectionAdapter(PdfCollection collection) {
        this.collection = collection;
    }

    @Override
    public void apply(Object sender, PdfObjectHolder args) {
        PdfCollection.applyBinding(collection, sender, args);
    }
}
