/*
 * Binding that forwards each apply call, with its sender and arguments, to PdfSectionCollection's
 * page-count dispatch for the wrapped collection.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfSectionCollection;

public class SectionCollectionAdapter extends ObservableBinding {

    public final PdfSectionCollection sections;

    public SectionCollectionAdapter(PdfSectionCollection collection) {
        sections = collection;
    }

    @Override
    public void apply(Object sender, PdfObjectHolder args) {
        PdfSectionCollection.dispatchPageCountChanged(sections, sender, args);
    }
}
