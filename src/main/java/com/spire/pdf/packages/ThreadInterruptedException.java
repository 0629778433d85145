package com.spire.pdf.packages;

/**
 * Thrown when a waiting thread is interrupted.
 */
public class ThreadInterruptedException extends com.spire.ms.System.Exception {
    public ThreadInterruptedException(String message) {
        super(message);
    }
}
