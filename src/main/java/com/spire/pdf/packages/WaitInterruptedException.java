package com.spire.pdf.packages;

/**
 * Thrown when a wait on a monitor is interrupted.
 */
public class WaitInterruptedException extends com.spire.ms.System.Exception {
    public WaitInterruptedException() {
        super();
    }
}
