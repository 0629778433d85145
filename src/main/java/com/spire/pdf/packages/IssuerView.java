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

    /** The issuer's distinguished names, in the order the reference gives them. */
    public DistinguishedName[] getPrincipals() {
        GeneralName[] names = this.issuer.getNames();
        java.util.List<DistinguishedName> principals = new java.util.ArrayList<DistinguishedName>();
        for (GeneralName name : names) {
            if (name.getTag() == 4) {
                principals.add(DistinguishedName.getInstance(name.getNameValue()));
            }
        }
        return principals.toArray(new DistinguishedName[principals.size()]);
    }
}
