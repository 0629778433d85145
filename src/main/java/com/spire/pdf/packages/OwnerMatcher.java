package com.spire.pdf.packages;

/** Picks the revocation lists issued by the name a revocation check is at. */
public class OwnerMatcher implements CertMatcher {
    private final ValueReference reference;

    public OwnerMatcher(ValueReference reference) {
        this.reference = reference;
    }

    @Override
    public boolean match(Object obj) {
        return obj instanceof SignedContainer
                && ((SignedContainer) obj).getStore().equals(ValueReference.getOwner(this.reference));
    }

    @Override
    public Object clone() {
        return new OwnerMatcher(this.reference);
    }
}
