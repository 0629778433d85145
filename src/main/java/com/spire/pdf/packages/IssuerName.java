package com.spire.pdf.packages;

/**
 * The issuer and serial number that name a signer's certificate: the issuer's distinguished name
 * and the serial number written in hexadecimal, as a signer identifier carries them.
 */
public class IssuerName {
    private String issuer;
    private String serialNumber;

    public String getIssuer() {
        return this.issuer;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    /** The serial number, in hexadecimal. */
    public String getSerialNumber() {
        return this.serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /** A copy with the same issuer and serial number. */
    public IssuerName Clone() {
        IssuerName copy = new IssuerName();
        copy.issuer = this.issuer;
        copy.serialNumber = this.serialNumber;
        return copy;
    }
}
