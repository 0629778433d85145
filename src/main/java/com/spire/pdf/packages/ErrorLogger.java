package com.spire.pdf.packages;

/** Where the library reports an error that it recovers from: a message and its cause. */
public interface ErrorLogger {

    void logError(String message, Throwable error);
}
