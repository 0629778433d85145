package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * The arguments of an XPath function call as the parser builds them: one argument and the list
 * of the arguments after it, null after the last.
 */
public class ExpressionNode {
    private final XPathExpr argument;
    private final ExpressionNode next;

    public ExpressionNode(XPathExpr argument, ExpressionNode next) {
        this.argument = argument;
        this.next = next;
    }

    /** This argument. */
    public XPathExpr getArgument() {
        return this.argument;
    }

    /** This argument; the same as {@link #getArgument()}. */
    public XPathExpr getExpression() {
        return this.argument;
    }

    /** The arguments after this one, or null where this is the last. */
    public ExpressionNode getNext() {
        return this.next;
    }

    // The arguments after this one, under the other names that the functions read them by.

    public ExpressionNode getExtraArgument() {
        return this.next;
    }

    public ExpressionNode getNextArgument() {
        return this.next;
    }

    public ExpressionNode getNextNode() {
        return this.next;
    }

    public ExpressionNode getArguments() {
        return this.next;
    }

    public ExpressionNode getChild() {
        return this.next;
    }

    public ExpressionNode getFilter() {
        return this.next;
    }

    public ExpressionNode getError() {
        return this.next;
    }

    public ExpressionNode getQualifier() {
        return this.next;
    }

    /** Adds this argument and the ones after it to the list, in order. */
    public void collectArguments(ArrayList list) {
        for (ExpressionNode node = this; node != null; node = node.next) {
            list.add(node.argument);
        }
    }
}
