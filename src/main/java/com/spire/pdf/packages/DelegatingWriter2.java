/*
 * Forwards apply to EncryptedWrapper.invokeWrite with the held wrapper and the given target and
 * writer.
 */
package com.spire.pdf.packages;

public class DelegatingWriter2 extends ObservableBinding {
    public final EncryptedWrapper target;

    public DelegatingWriter2(EncryptedWrapper target) {
        this.target = target;
    }

    @Override
    public void apply(Object target, PdfObjectHolder writer) {
        // Exceptions are printed and swallowed here, not passed on to the caller.
        try {
            EncryptedWrapper.invokeWrite(this.target, target, writer);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
