package com.spire.pdf.packages;

/** The key size a block cipher engine is set up for: a key as long as one block, or a longer one. */
public enum CipherKeyMode {
    SHORT_KEY,
    LONG_KEY
}
