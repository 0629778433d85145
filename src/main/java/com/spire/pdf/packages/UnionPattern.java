package com.spire.pdf.packages;

/**
 * The union of two patterns of a template's match ("a | b"): a node matches it when it
 * matches either side; each side is registered as a rule of its own.
 */
public class UnionPattern extends Pattern2 {
    public final Pattern2 left;
    public final Pattern2 right;

    public UnionPattern(Pattern2 left, Pattern2 right) {
        super(new XPathUnion(left.expression, right.expression));
        this.left = left;
        this.right = right;
    }
}
