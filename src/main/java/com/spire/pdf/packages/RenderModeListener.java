package com.spire.pdf.packages;

import com.spire.pdf.annotations.Pdf3DRendermode;

/** Hands a change of a 3D render mode's dictionary on to the render mode. */
public class RenderModeListener extends ObservableBinding {
    public final Pdf3DRendermode renderMode;

    public RenderModeListener(Pdf3DRendermode renderMode) {
        this.renderMode = renderMode;
    }

    @Override
    public void apply(Object sender, PdfObjectHolder args) {
        Pdf3DRendermode.dispatchOnChange(renderMode, sender, args);
    }
}
