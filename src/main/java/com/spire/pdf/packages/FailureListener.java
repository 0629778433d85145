package com.spire.pdf.packages;

/**
 * Told when an asynchronous operation fails, with the error it failed with.
 */
public interface FailureListener {
    void onFailure(Throwable error);
}
