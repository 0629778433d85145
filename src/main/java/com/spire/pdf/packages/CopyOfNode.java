/*
 * Evaluates the select expression that compile requires and compiles once, and writes its result
 * into the output. A node iterator has each node copied in the order it gives them, a single
 * navigator is copied alone, and any other result is evaluated again as a string and written.
 * copyNode and copyChildren recurse into each other, so an element's whole subtree is written.
 * Each walk runs on a cloned navigator, which leaves the caller's node where it was.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;

/**
 * The copy-of instruction of a stylesheet (XSLT 1.0, 11.3): evaluates its select expression; a
 * node-set is copied to the result whole, each node with its attributes, namespace nodes and
 * descendants, in document order; any other result is written as its string value.
 */
public class CopyOfNode extends DebuggableExpression {
    private XPathExpr select;

    public CopyOfNode(ExpressionContext c) {
        super(c);
    }

    @Override
    public void init() {
    }

    @Override
    public void compile(ExpressionContext c) {
        if (c.getDebugger() != null) {
            c.getDebugger().debugCompile(c.getInput());
        }
        c.checkAttributes("select");
        c.requireAttribute("select");
        this.select = c.compileExpression(c.getAttribute("select"));
    }

    @Override
    public void evaluate(EvalContext2 c) {
        if (c.getDebugger() != null) {
            c.getDebugger().debugExecute(c, getDebugInput());
        }
        Object result = c.evaluate(this.select);
        if (result instanceof XPathNodeIterator) {
            XPathNodeIterator nodes = (XPathNodeIterator) result;
            while (nodes.moveNext()) {
                copyNode(c, nodes.getCurrent());
            }
        } else if (result instanceof XPathNavigator) {
            copyNode(c, (XPathNavigator) result);
        } else {
            c.getOutput().writeString(c.evaluateToString(this.select));
        }
    }

    private void copyNode(EvalContext2 c, XPathNavigator node) {
        ResultWriter out = c.getOutput();
        switch (node.getNodeType()) {
            case 0:
                copyChildren(c, node);
                break;
            case 1: {
                boolean inElement = c.isInElement();
                String prefix = node.getPrefix();
                c.pushElementScope(prefix, node.getLocalName(), node.getNamespaceURI(), true);
                out.writeStartElement(prefix, node.getLocalName(), node.getNamespaceURI());
                // The clone takes the namespace, attribute and child walks, so node, which may be
                // the iterator's current position, is not moved.
                XPathNavigator cursor = node.deepClone();
                if (cursor.moveToFirstNamespace(1)) {
                    do {
                        out.writeNamespace(cursor.getLocalName(), cursor.getValue());
                    } while (cursor.moveToNextNamespace(1));
                    // Back on the element, so the attribute walk starts from it.
                    cursor.moveToParent();
                }
                if (cursor.moveToFirstAttribute()) {
                    do {
                        out.writeAttribute(cursor.getPrefix(), cursor.getLocalName(), cursor.getNamespaceURI(), cursor.getValue());
                    } while (cursor.moveToNextAttribute());
                    // Back on the element again, so the children are read from it and not from the
                    // last attribute.
                    cursor.moveToParent();
                }
                copyChildren(c, cursor);
                out.writeFullEndElement();
                c.setInElement(inElement);
                break;
            }
            case 2:
                out.writeAttribute(node.getPrefix(), node.getLocalName(), node.getNamespaceURI(), node.getValue());
                break;
            case 3:
                if (!StringUtils2.equalsNullSafe(node.getName(), c.outputRoot.getRootName())) {
                    out.writeNamespace(node.getName(), node.getValue());
                }
                break;
            case 4:
            // These kinds are all written as text with the writer's current escaping.
            case 5:
            case 6:
                out.writeText(node.getValue());
                break;
            case 7:
                out.writeProcessingInstruction(node.getName(), node.getValue());
                break;
            case 8:
                out.writeComment(node.getValue());
                break;
            default:
                break;
        }
    }

    /**
     * Walks the children of a clone, from the first through each next sibling, copying each one; a
     * node without children writes nothing. For the case-0 node this copies its children with no
     * element around them.
     */
    private void copyChildren(EvalContext2 c, XPathNavigator node) {
        XPathNavigator child = node.deepClone();
        if (child.moveToFirstChild()) {
            do {
                copyNode(c, child);
            } while (child.moveToNext());
        }
    }
}
