package com.spire.pdf.packages;

/**
 * A style value as the lists that hold it see it: what it was built into, whether a separator
 * follows it, and the chain of node kinds of the rule it belongs to.
 */
public interface Copyable {
    Content getContent();

    boolean hasSeparator();

    ChainNode getParent();
}
