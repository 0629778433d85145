/*
 * Forwards a binding callback to one PdfLayer, which is fixed at construction; apply passes that
 * layer, the argument and the reference to PdfLayer.handleBinding.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.layer.PdfLayer;

/**
 * 将绑定回调转交给图层处理
 */
public class LayerActionWrapper extends ObservableBinding {
    public final PdfLayer layer;
    public LayerActionWrapper(PdfLayer lay)
    {
        this.layer = lay;
    }

    /**
     * 转交给 PdfLayer 处理
     */
    @Override
    public void apply(Object arg, PdfObjectHolder reference)
    {
       PdfLayer.handleBinding(layer,arg,reference);
    }
}
