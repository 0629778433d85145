package com.spire.pdf.packages;

/**
 * The verdict an application gives on a server's certificate chain: whether it is trusted, and
 * if not, the error code (as the local chain check reports one) that tells why.
 */
public class CertificateVerification {
    private final boolean success;
    private final long errorCode;

    public CertificateVerification(boolean success, long errorCode) {
        this.success = success;
        this.errorCode = errorCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public long getErrorCode() {
        return errorCode;
    }
}
