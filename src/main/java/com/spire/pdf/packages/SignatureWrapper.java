/*
 * Forwards each refresh event, with its old value and source, to PdfSignature.handleRefreshEvent
 * together with the wrapped signature.
 */
package com.spire.pdf.packages;

import com.spire.pdf.security.PdfSignature;

public class SignatureWrapper extends ObservableBinding {

    public SignatureWrapper(PdfSignature pdfSignature) {
        signature = pdfSignature;
    }

    @Override
    public void apply(Object oldValue, PdfObjectHolder eventSource) {
        PdfSignature.handleRefreshEvent(signature, oldValue, eventSource);
    }

    public final PdfSignature signature;
}
