package com.spire.pdf.packages;

/**
 * The callback an asynchronous operation is started with for reporting its errors; the
 * operation's task hands it on to the operation's work as it was given.
 */
public interface ErrorCallback {
}
