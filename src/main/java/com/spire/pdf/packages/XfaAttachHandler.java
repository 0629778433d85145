package com.spire.pdf.packages;

/** Writes the XFA data back to its PDF stream when the data document is bound to its data. */
public class XfaAttachHandler extends EventArgs3 {
    public final XfaDataModel handler;

    public XfaAttachHandler(XfaDataModel handler) {
        this.handler = handler;
    }

    @Override
    public void handleEvent(Object sender, SymbolBinding binding) {
        XfaDataModel.handleChange(this.handler, sender, binding);
    }
}
