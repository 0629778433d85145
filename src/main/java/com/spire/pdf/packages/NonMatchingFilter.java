package com.spire.pdf.packages;

/** The condition that no entity meets. */
public class NonMatchingFilter implements EntityPredicate {
    @Override
    public boolean accepts(Object o) {
        return false;
    }

    public boolean isSupported(DocumentNode2 node) {
        return true;
    }
}
