package com.spire.pdf.packages;

/** An object that holds resources until it is disposed of. */
public interface Disposable2 {
    void dispose();
}
