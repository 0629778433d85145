/*
 * Holds the parsed tables of a document (the nodes, nodeTypes, attributes, namespaces and prefixes
 * arrays and an id table) as a NavigableSource for XPath. The constructor builds one
 * DTMXPathNavigator2 over this object. createNavigator hands out deep clones of that navigator, so
 * each caller moves its own copy.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Xml.DTMXPathNavigator2;
import com.spire.ms.System.Xml.XPathNavigator;

public class NodeSet implements NavigableSource {
    public NodeEntry[] nodes;
    public NodeTypeEntry[] nodeTypes;
    public NamespaceEntry[] attributes;
    public String[] namespaces;
    public String[] prefixes;
    public Hashtable idMap;
    public ParseContext2 owner;
    public XPathNavigator navigator;

    public NodeSet(ParseContext2 parseContext2, NodeEntry[] nodes, NodeTypeEntry[] nodeTypes, NamespaceEntry[] attributes, String[] namespaces, String[] prefixes, Hashtable hashtable) {
        // The arrays and the table are stored as passed, not copied, so later changes made by the
        // caller show through.
        this.nodes = nodes;
        this.nodeTypes = nodeTypes;
        this.attributes = attributes;
        this.namespaces = namespaces;
        this.prefixes = prefixes;
        this.idMap = hashtable;
        this.owner = parseContext2;
        // The navigator is created last, after every field has been assigned, because it is given
        // this object.
        this.navigator = new DTMXPathNavigator2(this);
    }

    @Override
    public XPathNavigator createNavigator() {
        // Because a clone is returned, moving one navigator does not move the stored one or any
        // other navigator handed out.
        return this.navigator.deepClone();
    }
}
