/*
 * Forwards each change notification, with its source and object holder, to
 * PdfLayerCollection.handleLayerChange for the single layer collection given at construction.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.layer.PdfLayerCollection;

public class LayerCollectionAdapter extends ObservableBinding {

    final public PdfLayerCollection layers;

    public LayerCollectionAdapter(PdfLayerCollection list) {
        layers = list;
    }

    @Override
    public void apply(Object source, PdfObjectHolder obj) {
        PdfLayerCollection.handleLayerChange(layers, source, obj);
    }

}
