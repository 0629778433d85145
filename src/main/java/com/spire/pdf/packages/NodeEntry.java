package com.spire.pdf.packages;

/**
 * One node of a document table model (a {@link NodeSet}): the node's links to the nodes around it
 * as indexes into the table's node array (0 for none), the index of its first attribute and first
 * namespace node, its kind, names, value and where it stood in the source.
 */
public class NodeEntry {
    public int firstChild;
    public int parent;
    public int nextSibling;
    public int firstAttribute;
    public int firstNamespace;
    public int nodeType;
    public String baseUri;
    public boolean isEmptyElement;
    public String localName;
    public String namespaceUri;
    public String prefix;
    public String value;
}
