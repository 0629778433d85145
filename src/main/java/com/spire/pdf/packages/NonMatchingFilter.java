package com.spire.pdf.packages;

public class NonMatchingFilter extends ItemFilter {
    @Override
    public boolean accepts(Object o) {
        return false;
    }

    public boolean isSupported(DocumentNode2 node) {
        return true;
    }
}
