/*
 * Matches a node whose parent is an element, provided no node along its getCurrentPoint chain has
 * a namespace URI equal to the node's upper name under comparison option 5.
 */
package com.spire.pdf.packages;

public class DuplicateNameCheck extends NamedNodeList {
    public DuplicateNameCheck(Token3 token) {
        super(token);
    }

    @Override
    public boolean matchesImpl(RenderContext2 arg) {
        DocumentNode2 node = arg.getNode();
        if (node.getParentNode() != null && node.getParentNode().getNodeType() == ReferenceKind.ELEMENT) {
            if (node.getCurrentPoint() != null) {
                String xmlName = node.toUpperName();

                // Walks the whole chain, not just the nearest node. A node with no predecessor
                // matches at once.
                for(DocumentNode2 preNode = node.getCurrentPoint(); preNode != null; preNode = preNode.getCurrentPoint()) {
                    if (StringUtils2.equalsOption(preNode.getNamespaceUri(), xmlName, (short) 5)) {
                        return false;
                    }
                }

                return true;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }
}
