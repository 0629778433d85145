package com.spire.pdf.packages;

/**
 * The issuer of an issuer-and-serial reference, seen as the names it gives: the directory names
 * (general names of tag 4) stand for the issuer's distinguished names.
 */
public class IssuerView {
    private final GeneralNames issuer;

    public IssuerView(GeneralNames issuer) {
        this.issuer = issuer;
    }
}
