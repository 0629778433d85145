package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

/**
 * An XPath location step whose node test is a node kind: node() (kind 9, any node),
 * text() (kind 4, text and white space), comment() (8), processing-instruction() (7, with an
 * optional target name), or, built from the axis alone, the wildcard "*" (the axis's principal
 * kind: attributes on the attribute axis, namespaces on the namespace axis, else elements).
 */
public class ConstantNode extends LeafExpression {
    private static final int ELEMENT_NODE = 1;
    private static final int ATTRIBUTE_NODE = 2;
    private static final int NAMESPACE_NODE = 3;
    private static final int TEXT_NODE = 4;
    private static final int SIGNIFICANT_WHITESPACE_NODE = 5;
    private static final int WHITESPACE_NODE = 6;
    private static final int PROCESSING_INSTRUCTION_NODE = 7;
    private static final int ALL_NODES = 9;

    private final int nodeType;
    private final String name;

    public ConstantNode(int axis, int nodeType, String name) {
        super(axis);
        this.nodeType = nodeType;
        this.name = name;
    }

    public ConstantNode(int axis, int nodeType) {
        this(axis, nodeType, null);
    }

    /** The wildcard "*": nodes of the axis's principal kind. */
    public ConstantNode(int axis) {
        super(axis);
        this.nodeType = principalNodeType(XPathAxis.fromValue(axis));
        this.name = null;
    }

    /** The same node test on another axis. */
    public ConstantNode(ConstantNode other, int axis) {
        super(axis);
        this.nodeType = other.nodeType;
        this.name = other.name;
    }

    private static int principalNodeType(XPathAxis axis) {
        switch (axis) {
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
        int type = node.getNodeType();
        if (nodeType == ALL_NODES) {
            return true;
        }
        if (nodeType == TEXT_NODE) {
            return type == TEXT_NODE || type == SIGNIFICANT_WHITESPACE_NODE || type == WHITESPACE_NODE;
        }
        if (type != nodeType) {
            return false;
        }
        return nodeType != PROCESSING_INSTRUCTION_NODE || name == null || name.equals(node.getLocalName());
    }
}
