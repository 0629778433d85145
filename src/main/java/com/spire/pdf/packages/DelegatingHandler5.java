/*
 * Forwards each handleEvent call, with its sender and binding, to the static
 * XfaDataModel.handleChange for the model it was given.
 */
package com.spire.pdf.packages;

public class DelegatingHandler5 extends EventArgs3 {
    public final XfaDataModel handler;

    public DelegatingHandler5(XfaDataModel handler) {
        this.handler = handler;
    }

    @Override
    public void handleEvent(Object sender, SymbolBinding binding) {
        XfaDataModel.handleChange(this.handler, sender, binding);
    }
}
