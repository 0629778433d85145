/*
 * Configures the OAEP cipher base with a stage wrapping an ElGamal engine.
 */
package com.spire.pdf.packages;

public class DefaultCryptoFilter extends OaepCipher2 {

    public DefaultCryptoFilter() {
        super(new FilterStage(new ElGamalEngine()));
    }
}
