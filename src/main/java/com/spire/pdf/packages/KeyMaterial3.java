/*
 * A Key that also gives access to a public and a private key.
 */
package com.spire.pdf.packages;

import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;

public interface KeyMaterial3 extends Key {
   PublicKey getPublicKey();

   PrivateKey getPrivateKey();
}
