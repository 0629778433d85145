package com.spire.pdf.packages;

/** Marks what a key derivation function is set up with (a shared secret, its salt and info). */
public interface DerivationParameters {
}
