package com.spire.pdf.packages;

public class DelegatingHandler5 extends EventArgs3 {
    public final BindingHandler handler;

    public DelegatingHandler5(BindingHandler handler) {
        this.handler = handler;
    }

    @Override
    public void handleEvent(Object sender, SymbolBinding binding) {
        BindingHandler.handleChange(this.handler, sender, binding);
    }
}
