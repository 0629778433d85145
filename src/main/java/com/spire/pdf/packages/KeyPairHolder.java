/*
 * Gives access to a private key typed DrawItem and a public key typed AffineMatrix8.
 */
package com.spire.pdf.packages;

public interface KeyPairHolder {
    DrawItem getPrivateKey();

    AffineMatrix8 getPublicKey();
}
