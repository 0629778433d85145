package com.spire.pdf.packages;

/**
 * The :last-of-type pseudo-class: an element that no later sibling of its name follows (the
 * counterpart of {@link DuplicateNameCheck}, :first-of-type, which it follows in the selector
 * names).
 */
public class ValueRuleC extends NamedNodeList {
    public ValueRuleC(Token3 token) {
        super(token);
    }

    @Override
    public boolean matchesImpl(RenderContext2 arg) {
        DocumentNode2 node = arg.getNode();
        if (node.getParentNode() == null || node.getParentNode().getNodeType() != ReferenceKind.ELEMENT) {
            return false;
        }
        String xmlName = node.toUpperName();
        for (DocumentNode2 nextNode = node.getStartPoint(); nextNode != null; nextNode = nextNode.getStartPoint()) {
            if (StringUtils2.equalsOption(nextNode.getNamespaceUri(), xmlName, (short) 5)) {
                return false;
            }
        }
        return true;
    }
}
