package com.spire.pdf.packages;

/**
 * The holder of an attribute certificate, as a certificate names it; two are equal when they
 * name the same holder.
 */
public class IssuerInfo {
    public final AlternativeChoice name;

    public IssuerInfo(AlternativeChoice name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return other instanceof IssuerInfo && this.name.equals(((IssuerInfo) other).name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }
}
