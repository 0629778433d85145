/*
 * Builds an OaepCipher2 around a new ElGamalEngine and adds nothing else.
 */
package com.spire.pdf.packages;

public class DefaultCollection extends OaepCipher2 {
    public DefaultCollection() {
        super(new ElGamalEngine());
    }
}
