package com.spire.pdf.packages;

/**
 * Thrown when a monitor is entered, left or waited on by a thread that does not hold it.
 */
public class SynchronizationLockException extends com.spire.ms.System.Exception {
    public SynchronizationLockException(String message) {
        super(message);
    }
}
