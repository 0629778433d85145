package com.spire.pdf.packages;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The source a render context (RenderContext2) draws its node from: the document's settings
 * (whether names match case-sensitively) and the style properties of each document node, made
 * once a node and kept. The HTML readers also report through it the faults they read past (a
 * token they cannot take, a pattern that is no valid expression): each is logged by DebugLog and
 * the reading goes on.
 */
public class ElementSource2 {
    private final ConfigHolder2 tree = ConfigHolder2.create();
    private final Map<DocumentNode2, PropertyNode> properties = new IdentityHashMap<DocumentNode2, PropertyNode>();

    /** The settings of the document the nodes belong to. */
    public ConfigHolder2 getTree() {
        return tree;
    }

    /**
     * The style properties of the node: on the first call a property set of its own, each
     * property at its default until entries are merged into its store, bound to a render context
     * for the node (which takes what it inherits from the enclosing document node); the same
     * properties on each later call.
     */
    public PropertyNode getProperties(Options owner, DocumentNode2 node) throws Exception {
        PropertyNode result = properties.get(node);
        if (result == null) {
            result = new PropertyNode(new ElementCollection());
            properties.put(node, result);
            result.bind(new RenderContext2(node, this, owner));
        }
        return result;
    }

    /** The store of entries that the node's styles resolve to. */
    public ScopedEntryStore resolve(Options owner, DocumentNode2 node) throws Exception {
        return getProperties(owner, node);
    }

    /** Logs a fault that the reader reads past. */
    public static void validate(Exception fault) {
        DebugLog.log(fault);
    }

    /** Logs a fault that the reader reads past. */
    public static void reportError(Exception fault) {
        DebugLog.log(fault);
    }
}
