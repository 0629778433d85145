/*
 * Matches a node only when the inherited matchesNode check passes and equalsOption, with option 5,
 * accepts the node's namespace URI against getLocalPart().
 */
package com.spire.pdf.packages;

public class ExtendedPredicate extends NamespaceSelector {
    public ExtendedPredicate(Token3 next) {
        super(next);
    }

    @Override
    public boolean matchesImpl(RenderContext2 context) {
        DocumentNode2 node = context.getNode();
        if (!matchesNode(node, context)) {
            return false;
        }
        return StringUtils2.equalsOption(node.getNamespaceUri(), getLocalPart(), (short) 5);
    }
}
