package com.spire.pdf.packages;

/**
 * Thrown when a secure connection meets a fatal error; carries the alert to send the peer.
 */
public class RecordException extends RuntimeException {
    private final byte alertDescription;

    public RecordException(byte alertDescription, String message) {
        super(message);
        this.alertDescription = alertDescription;
    }

    public byte getAlertDescription() {
        return alertDescription;
    }
}
