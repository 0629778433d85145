package com.spire.pdf.packages;

import com.spire.pdf.annotations.Pdf3DView;

/**
 * Set on a 3D view's dictionary by the view: hands each change of the dictionary to the view.
 */
public class ViewListener extends ObservableBinding {

    public final Pdf3DView view;

    public ViewListener(Pdf3DView view) {
        this.view = view;
    }

    @Override
    public void apply(Object sender, PdfObjectHolder holder) {
        Pdf3DView.dispatchOnChange(view, sender, holder);
    }
}
