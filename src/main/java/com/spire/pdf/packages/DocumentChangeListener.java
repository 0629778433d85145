package com.spire.pdf.packages;

/** Passes a document's stream events to the signature writer, which writes its signature data. */
public class DocumentChangeListener implements DocumentHandler {
    public final SignatureWriter target;

    public DocumentChangeListener(SignatureWriter target) {
        this.target = target;
    }

    @Override
    public void dispatch(Object sender, PdfStreamListener event) {
        try {
            SignatureWriter.writeSignatureDataFor(this.target, sender, event);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
