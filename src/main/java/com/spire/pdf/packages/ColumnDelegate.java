/*
 * Adapts a SignatureWriter to the ObservableBinding apply hook: apply forwards the builder and
 * holder to SignatureWriter.writeSignedContentFor, printing any exception instead of passing it
 * on.
 */
package com.spire.pdf.packages;

public class ColumnDelegate extends ObservableBinding
{
    public final SignatureWriter delegate;

    public ColumnDelegate(SignatureWriter delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public void apply(Object builder, PdfObjectHolder cryptoMode)
    {
        try {
            SignatureWriter.writeSignedContentFor(delegate, builder, cryptoMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
