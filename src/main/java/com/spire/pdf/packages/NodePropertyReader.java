package com.spire.pdf.packages;

/**
 * A typed view over the entries of a property node that an object accessor hands out; it reads
 * them through the accessors' shared base.
 */
public class NodePropertyReader extends ObjectResolverBase {

    public NodePropertyReader(PropertyNode context) {
        super(context);
    }
}
