package com.spire.pdf.packages;

import javax.crypto.CipherSpi;

/**
 * The base of the asymmetric ciphers that the provider serves: they work on
 * whole blocks with no initialisation vector.
 */
public abstract class CipherSpiBase extends CipherSpi {

    /** An asymmetric cipher has no initialisation vector. */
    @Override
    protected byte[] engineGetIV() {
        return null;
    }
}
