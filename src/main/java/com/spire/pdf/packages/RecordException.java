package com.spire.pdf.packages;

/**
 * Thrown when a secure connection meets a fatal error; carries the alert to send the peer.
 */
public class RecordException extends RuntimeException {
    public RecordException(byte alertDescription, String message) {
        super(message);
    }
}
