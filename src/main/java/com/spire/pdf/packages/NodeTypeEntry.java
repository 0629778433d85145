package com.spire.pdf.packages;

/**
 * One attribute node of a document table model (a {@link NodeSet}): the element that owns it and
 * the next attribute of that element, as indexes into the table (0 for none), its names, value and
 * where it stood in the source.
 */
public class NodeTypeEntry {
    public int nextAttribute;
    public String localName;
    public String namespaceUri;
    public String prefix;
    public String value;
}
