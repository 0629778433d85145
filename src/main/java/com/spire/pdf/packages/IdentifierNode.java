package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

/**
 * An XPath location step whose node test is a name: it accepts the nodes of the axis's principal
 * kind (attributes on the attribute axis, namespaces on the namespace axis, else elements) whose
 * namespace is the name's and whose local name is the name's, or any local name where the name
 * gives none (prefix:*).
 */
public class IdentifierNode extends LeafExpression {
    private static final int ELEMENT_NODE = 1;
    private static final int ATTRIBUTE_NODE = 2;
    private static final int NAMESPACE_NODE = 3;

    private final QName name;

    public IdentifierNode(int axis, QName name, EvaluationContext context) {
        super(axis);
        this.name = name;
    }

    /** The same name test on another axis. */
    public IdentifierNode(IdentifierNode other, int axis) {
        super(axis);
        this.name = other.name;
    }

    private int principalNodeType() {
        switch (getArgument()) {
            case ATTRIBUTE:
                return ATTRIBUTE_NODE;
            case NAMESPACE:
                return NAMESPACE_NODE;
            default:
                return ELEMENT_NODE;
        }
    }

    @Override
    public boolean matches(XPathNavigator node) {
        if (node.getNodeType() != principalNodeType()) {
            return false;
        }
        String localPart = name.getLocalPart();
        if (localPart.length() != 0 && !localPart.equals(node.getLocalName())) {
            return false;
        }
        String namespaceUri = node.getNamespaceURI();
        return name.getNamespaceUri().equals(namespaceUri == null ? StringUtils2.EMPTY : namespaceUri);
    }
}
