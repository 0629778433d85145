package com.spire.pdf.packages;

import java.util.Hashtable;

/**
 * The lookup table a destination node is made with: the element collections of the nodes it
 * reaches, by the type of node.
 */
public class ElementCollectionTable {
    private final Hashtable<NodeValueType, ElementCollection> collections;

    public ElementCollectionTable(Hashtable<NodeValueType, ElementCollection> collections) {
        this.collections = collections;
    }
}
