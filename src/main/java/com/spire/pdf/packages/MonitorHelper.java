package com.spire.pdf.packages;

// Waits on and wakes an object's monitor; the caller holds the object's lock. A wait that is
// interrupted ends with WaitInterruptedException.
public final class MonitorHelper {

    private MonitorHelper() {
    }

    public static void waitOn(Object monitor) throws WaitInterruptedException {
        try {
            monitor.wait();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new WaitInterruptedException();
        }
    }

    public static void notifyOn(Object monitor) {
        monitor.notify();
    }
}
