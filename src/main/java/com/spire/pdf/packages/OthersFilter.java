package com.spire.pdf.packages;

/** Takes the chunks of a collection that are of the same type as a given chunk, the chunk itself left out. */
public final class OthersFilter implements NodeMatcher {
    public final RegisteredElement except;

    public OthersFilter(ItemCollection6 owner, RegisteredElement except) {
        this.except = except;
    }

    @Override
    public boolean matches(RegisteredElement element) {
        return element != this.except && element.name.equals(this.except.name);
    }
}
