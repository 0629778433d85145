package com.spire.pdf.packages;

/**
 * The key an element collection files an element under: the element's kind and, for an
 * element that holds only within a scope, the node path of that scope (null for none).
 * Two keys are equal when their kinds are and their paths have the same structure.
 */
public final class ElementKey {

    private final ListKind key;
    private final ChainNode nodePath;

    private ElementKey(ListKind key, ChainNode nodePath) {
        this.key = key;
        this.nodePath = nodePath;
    }

    /** The key of an element that holds everywhere: its kind with no node path. */
    public static ElementKey of(KeyedValue element) {
        return new ElementKey(element.getKey(), null);
    }

    public static ElementKey of(ListKind key, ChainNode nodePath) {
        return new ElementKey(key, nodePath);
    }

    public ChainNode getNodePath() {
        return nodePath;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ElementKey)) {
            return false;
        }
        ElementKey that = (ElementKey) other;
        return key == that.key && ChainNode.sameStructure(nodePath, that.nodePath);
    }

    @Override
    public int hashCode() {
        return key == null ? 0 : key.hashCode();
    }
}
