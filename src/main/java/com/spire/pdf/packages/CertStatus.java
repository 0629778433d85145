package com.spire.pdf.packages;

/**
 * One fault found while a certificate chain was built, as a flag: 1 not valid at
 * this time, 0x20 a root not trusted, 0x10000 a chain that could not be completed.
 */
public class CertStatus {
    public static final int NOT_TIME_VALID = 1;
    public static final int UNTRUSTED_ROOT = 0x20;
    public static final int PARTIAL_CHAIN = 0x10000;

    private final int status;

    public CertStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
