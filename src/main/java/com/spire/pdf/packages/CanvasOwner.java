package com.spire.pdf.packages;

import com.spire.pdf.PdfPageLayer;
import com.spire.pdf.graphics.PdfCanvas;

/** Gives the canvas of a page layer the resources of the layer's page, which its drawing names. */
public class CanvasOwner extends CanvasTask {
    public final PdfPageLayer layer;

    public CanvasOwner(PdfPageLayer layer, PdfCanvas canvas) {
        super(canvas);
        this.layer = layer;
    }

    @Override
    public PdfPageResources createPainter() {
        return layer.getPage().getResources();
    }
}
