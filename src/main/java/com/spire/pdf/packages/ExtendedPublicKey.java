/*
 * A public key that exposes two component public keys, a first and a second.
 */
package com.spire.pdf.packages;

import java.security.PublicKey;

public interface ExtendedPublicKey extends PublicKey {
    PublicKey getFirstKey();

    PublicKey getSecondKey();
}
