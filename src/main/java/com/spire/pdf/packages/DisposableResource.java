package com.spire.pdf.packages;

/** A resource that holds something to let go when it is no longer used. */
public interface DisposableResource {

    void dispose();
}
