package com.spire.pdf.packages;

/**
 * Marks the objects a cipher, signer or key agreement is set up with: keys,
 * key pairs and parameter sets.
 */
public interface CipherParameters2 {
}
