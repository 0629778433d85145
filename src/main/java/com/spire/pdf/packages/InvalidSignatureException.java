package com.spire.pdf.packages;

/**
 * Thrown when signed data does not verify; carries the failure bits a
 * response reports.
 */
public class InvalidSignatureException extends ChainedException {
    private final int failInfo;

    public InvalidSignatureException(String message) {
        this(message, 0);
    }

    public InvalidSignatureException(String message, int failInfo) {
        super(message);
        this.failInfo = failInfo;
    }

    public int getFailInfo() {
        return this.failInfo;
    }
}
