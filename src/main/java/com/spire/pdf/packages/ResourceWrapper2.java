/*
 * Wraps an issuer-serial source: createView builds a new view of its issuer on each call, and
 * getSerialNumber passes the serial number straight through.
 */
package com.spire.pdf.packages;

public class ResourceWrapper2 {
    private IssuerSerial source;

    public ResourceWrapper2(IssuerSerial source) {
        this.source = source;
    }

    public IssuerView createView() {
        return new IssuerView(this.source.getIssuer());
    }

    public ContextSource getSerialNumber() {
        return this.source.getSerialNumber();
    }
}
