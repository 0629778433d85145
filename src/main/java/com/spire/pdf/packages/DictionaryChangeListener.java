package com.spire.pdf.packages;

/** Passes the changes of a signature dictionary to its writer, which writes the signed content. */
public class DictionaryChangeListener extends ObservableBinding {
    public final SignatureWriter target;

    public DictionaryChangeListener(SignatureWriter target) {
        this.target = target;
    }

    @Override
    public void apply(Object sender, PdfObjectHolder eventArgs) {
        try {
            SignatureWriter.writeSignedContentFor(this.target, sender, eventArgs);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
