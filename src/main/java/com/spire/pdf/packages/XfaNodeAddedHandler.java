package com.spire.pdf.packages;

/**
 * Writes the XFA data back to its PDF stream when a node is added to the data document. Its
 * instances for one data model are equal, so that the model can take the handler off the
 * document while it builds nodes itself and put it back afterwards.
 */
public class XfaNodeAddedHandler extends EventArgs3 {
    public final XfaDataModel handler;

    public XfaNodeAddedHandler(XfaDataModel handler) {
        this.handler = handler;
    }

    @Override
    public void handleEvent(Object sender, SymbolBinding binding) {
        XfaDataModel.handleChange(this.handler, sender, binding);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof XfaNodeAddedHandler && ((XfaNodeAddedHandler) other).handler == this.handler;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this.handler);
    }
}
