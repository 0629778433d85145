package com.spire.pdf.packages;

/**
 * The buffer of a replacement policy: it holds the policy whose text stands in for a character
 * that cannot be encoded.
 */
public class CodePointIteratorImpl extends CodePointIterator {
    private final TextValue policy;

    public CodePointIteratorImpl(TextValue policy) {
        this.policy = policy;
    }
}
