/*
 * Declares a disposable byte transform that either returns a processed copy of a range or writes
 * the result into a caller's buffer, plus queries on its state.
 */
package com.spire.pdf.packages;

/* Block transform interface. */
public interface BlockTransform extends IDisposable {
    byte[] process(byte[] data, int start, int length);
    int processInto(byte[] source, int i0, int count, byte[] dest, int i1);
    boolean isReady();
    int getLimit();
    boolean isClosed();
    int getOutputSize();
}
