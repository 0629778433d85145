package com.spire.pdf.packages;

/**
 * Told when the source it listens to is flushed.
 */
public interface FlushListener {
    void onFlush(Object source);
}
