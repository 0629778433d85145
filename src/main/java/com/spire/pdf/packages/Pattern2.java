package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * An XSLT match pattern: an XPath expression that a node matches when, from the node itself or
 * one of its ancestors as the context, the expression selects the node. Its default priority is
 * the one XSLT gives a pattern of its form: a name test on the child or attribute axis 0, a node
 * test -0.5, anything else 0.5.
 */
public class Pattern2 {
    final XPathExpr expression;

    protected Pattern2(XPathExpr expression) {
        this.expression = expression;
    }

    /** The pattern of the parsed expression. */
    public static Pattern2 compile(XPathExpr expression, ExpressionContext context) {
        return new Pattern2(expression);
    }

    /** Whether the node matches the pattern. */
    public boolean matches(XPathNavigator node, XPathContextStack context) {
        XPathNavigator candidate = node.deepClone();
        while (true) {
            List<XPathNavigator> start = new ArrayList<XPathNavigator>();
            start.add(candidate.deepClone());
            NodeListIterator contextNode = new NodeListIterator(start, context);
            contextNode.moveNext();
            AbstractNodeIterator selected = this.expression.evaluateNodes(contextNode);
            while (selected.moveNext()) {
                if (selected.getCurrent().isSamePosition(node)) {
                    return true;
                }
            }
            if (!candidate.moveToParent()) {
                return false;
            }
        }
    }

    public double getDefaultPriority() {
        if (this.expression instanceof LeafExpression) {
            XPathAxis axis = ((LeafExpression) this.expression).getArgument();
            if (axis == XPathAxis.CHILD || axis == XPathAxis.ATTRIBUTE) {
                if (this.expression instanceof IdentifierNode) {
                    return 0.0;
                }
                if (this.expression instanceof ConstantNode) {
                    return -0.5;
                }
            }
        }
        return 0.5;
    }

    @Override
    public String toString() {
        return this.expression.toString();
    }
}
