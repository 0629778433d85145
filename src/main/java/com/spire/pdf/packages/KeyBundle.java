/*
 * A private key that also hands out separate signing, encryption and public keys.
 */
package com.spire.pdf.packages;

import java.security.PrivateKey;
import java.security.PublicKey;

public interface KeyBundle extends PrivateKey {
   PrivateKey getSigningKey();

   PrivateKey getEncryptionKey();

   PublicKey getPublicKey();
}
