/*
 * Adapts a Pdf3DLighting to ObservableBinding, forwarding each apply call with its action and
 * direction to Pdf3DLighting.invokeOnChange.
 */
package com.spire.pdf.packages;

import com.spire.pdf.annotations.Pdf3DLighting;

public class LightingAdapter extends ObservableBinding {
    public final Pdf3DLighting lighting;

    public LightingAdapter(Pdf3DLighting lighting) {
        this.lighting = lighting;
    }

    @Override
    public void apply(Object action, PdfObjectHolder direction) {
        Pdf3DLighting.invokeOnChange(lighting, action, direction);
    }
}
