package com.spire.pdf.packages;

/**
 * A certificate revocation list as ObjectReader2 reads it: the list structure it was parsed into
 * (its issuer, revoked entries, signature algorithm and signature).
 */
public class KeyStoreLoader {
    private final OptionalItem list;

    public KeyStoreLoader(OptionalItem list) {
        this.list = list;
    }
}
