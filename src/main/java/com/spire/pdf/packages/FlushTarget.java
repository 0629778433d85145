package com.spire.pdf.packages;

/** A writer whose held-back output can be written out. */
public interface FlushTarget {

    void flush();
}
