package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * The nodes of one deserialization by object id: a node is made the first time its id is asked
 * for, so a fix-up can refer to an object before it is read, and the same node is given for the
 * id from then on.
 */
public class InvocationState {
    private final Map<Long, DeserializationNode> nodes = new HashMap<Long, DeserializationNode>();

    public DeserializationNode getNode(long id) {
        DeserializationNode node = this.nodes.get(id);
        if (node == null) {
            node = new DeserializationNode();
            this.nodes.put(id, node);
        }
        return node;
    }
}
