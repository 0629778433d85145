/*
 * Binding that holds one PdfLayerCollection and forwards each apply call, with its object and
 * holder, to PdfLayerCollection.handleLayerEvent along with that collection.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.layer.PdfLayerCollection;

public class LayerEventHandler extends ObservableBinding {
    public final PdfLayerCollection layers;

    public LayerEventHandler(PdfLayerCollection pdfLayerCollection) {
        this.layers = pdfLayerCollection;
    }

    @Override
    public void apply(Object obj, PdfObjectHolder pdfObjectHolder) {
        PdfLayerCollection.handleLayerEvent(this.layers, obj, pdfObjectHolder);
    }
}
