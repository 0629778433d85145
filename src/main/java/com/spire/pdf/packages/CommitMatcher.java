package com.spire.pdf.packages;

/** Takes the registered elements that the candidate being committed would replace. */
public final class CommitMatcher implements NodeMatcher {
    public final FieldNodeAdapter owner;
    public final RegisteredElement candidate;

    public CommitMatcher(FieldNodeAdapter owner, RegisteredElement candidate) {
        this.owner = owner;
        this.candidate = candidate;
    }

    @Override
    public boolean matches(RegisteredElement element) {
        return Hex.chunksEqual(element, candidate);
    }
}
