package com.spire.pdf.packages;

/**
 * An exception raised on a worker thread, kept to be thrown again on the caller's thread.
 */
public class ThreadException extends com.spire.ms.System.Exception {
}
