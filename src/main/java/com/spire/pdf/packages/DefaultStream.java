/*
 * Hands the SchemeSignatureSpi superclass a new BasicEncoder and SignatureEngine on every
 * construction.
 */
package com.spire.pdf.packages;

public class DefaultStream extends SchemeSignatureSpi {

    public DefaultStream() {
        super(new BasicEncoder(), new SignatureEngine());
    }
}
