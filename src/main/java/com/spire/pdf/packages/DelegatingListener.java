/*
 * An ObservableBinding that passes each applied value and its sender to IccProfile2.dispatch for
 * one fixed target.
 */
package com.spire.pdf.packages;

public class DelegatingListener extends ObservableBinding {

    public final IccProfile2 target;

    public DelegatingListener(IccProfile2 target) {
        this.target = target;
    }

    @Override
    public void apply(Object o, PdfObjectHolder sender) {
        try {
            IccProfile2.dispatch(this.target, o, sender);
        } catch (Exception e) {
            // Any exception from dispatch is printed and swallowed, so the caller never sees it.
            e.printStackTrace();
        }
    }
}
