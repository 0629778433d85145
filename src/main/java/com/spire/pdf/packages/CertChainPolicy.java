package com.spire.pdf.packages;

/**
 * How a certificate chain is built: whether the revocation of its certificates is
 * checked (0 no check, 1 online, 2 from what is at hand).
 */
public class CertChainPolicy {
    private int revocationMode = 1;

    public int getRevocationMode() {
        return revocationMode;
    }

    public void setRevocationMode(int revocationMode) {
        this.revocationMode = revocationMode;
    }
}
