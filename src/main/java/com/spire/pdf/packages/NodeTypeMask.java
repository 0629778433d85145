package com.spire.pdf.packages;

/**
 * Tests a node against a mask of the node kinds an iterator shows: bit n of the mask stands for
 * the {@link ReferenceKind} of ordinal n, so 1 shows elements only and -1 shows every node.
 */
public final class NodeTypeMask {

    private NodeTypeMask() {
    }

    public static boolean matches(XmlNode2 node, int whatToShow) {
        return (whatToShow & (1 << node.getNodeType().ordinal())) != 0;
    }
}
