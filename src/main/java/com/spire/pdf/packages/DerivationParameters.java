package com.spire.pdf.packages;

/**
 * Marks what a key derivation function is set up with (a shared secret, its salt and info); the
 * byte generators take the same parameters as BytePair2.
 */
public interface DerivationParameters extends BytePair2 {
}
