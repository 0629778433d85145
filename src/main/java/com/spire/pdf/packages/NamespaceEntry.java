package com.spire.pdf.packages;

/**
 * One namespace node of a document table model (a {@link NodeSet}): the element that declares
 * it and the next namespace node in scope of the element it belongs to, as indexes into the
 * table (0 for none), its prefix and the namespace it binds.
 */
public class NamespaceEntry {
    public int declaredElement;
    public int nextNamespace;
    public String prefix;
    public String namespaceUri;
}
