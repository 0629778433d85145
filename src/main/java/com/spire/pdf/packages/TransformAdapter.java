/*
 * Adapts FilterHost's static applyTransform to the ProcessingTask contract, holding a FilterHost
 * in delegate.
 */
package com.spire.pdf.packages;

public class TransformAdapter extends ProcessingTask {
    public final FilterHost delegate;

    public TransformAdapter(FilterHost filterHost) {
        this.delegate = filterHost;
    }

    @Override // com.spire.pdf.packages.ProcessingTask
    public void transform(FilterHost filterHost, int[] iArr, int i, int i2, int i3, int i4, int i5, int i6, byte[] bArr, int i7, int i8) {
        // All eleven arguments pass through unchanged, and the filterHost argument, not delegate,
        // is the one used.
        FilterHost.applyTransform(filterHost, iArr, i, i2, i3, i4, i5, i6, bArr, i7, i8);
    }
}
