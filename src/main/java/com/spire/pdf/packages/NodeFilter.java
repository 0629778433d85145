package com.spire.pdf.packages;

/**
 * Tells a node walker which nodes to give (the DOM's node filter): 1 to accept a node,
 * 2 to reject it with the nodes below it, 3 to skip it but look at those below.
 */
public interface NodeFilter {

    short evaluate(XmlNode2 node);

    default short accept(XmlNode2 node) {
        return evaluate(node);
    }
}
