package com.spire.pdf.packages;

/** A condition that every entity meets (isSupported), while an object taken untyped (accepts) is refused. */
public class NonMatchingFilter implements EntityPredicate<DocumentNode2> {
    @Override
    public boolean accepts(Object o) {
        return false;
    }

    public boolean isSupported(DocumentNode2 node) {
        return true;
    }
}
