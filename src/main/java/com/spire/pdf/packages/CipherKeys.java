package com.spire.pdf.packages;

/** The key a Type 1 font's encrypted part is read with unless another is named: the eexec key. */
public final class CipherKeys {
    public static final CipherVariant DEFAULT_KEY = CipherVariant.STANDARD;

    private CipherKeys() {
    }
}
