/*
 * An instruction that writes a deep copy of whatever its select expression yields to the
 * evaluation context's result writer. compile reads and compiles the select attribute once.
 * evaluate runs it and hands each resulting node to copyNode, which recurses through children.
 * copyNode moves the XPathNavigator in place to reach namespaces, attributes and children, then
 * returns it to the element it started from so the caller's iteration can continue.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;

public class XPathCopyTransform extends DebuggableExpression {
    private XPathExpr selectExpression;

    public XPathCopyTransform(ExpressionContext expressionContext) {
        super(expressionContext);
    }

    private void copyNode(EvalContext2 evalContext, XPathNavigator sourceNode) {
        ResultWriter writer = evalContext.getWriter();
        switch (sourceNode.getNodeType()) {
            case 0:
                // This node type writes no markup of its own; each child the iterator yields is
                // copied in turn.
                XPathNodeIterator children = sourceNode.selectChildren(9);

                while (children.moveNext()) {
                    this.copyNode(evalContext, children.getCurrent());
                }
                break;
            case 1:
                // The pending flag is restored after the element is closed, so whatever the nested
                // writes do to it doesn't carry over into the caller's state.
                boolean oldPending = evalContext.getPendingFlag();
                String prefix = sourceNode.getPrefix();
                String namespace = sourceNode.getNamespaceURI();
                evalContext.beginElement(prefix, sourceNode.getLocalName(), namespace, false);
                writer.writeStartElement(prefix, sourceNode.getLocalName(), namespace);
                if (sourceNode.moveToFirstNamespace(1)) {
                    do {
                        // A namespace whose name equals the element's own prefix is skipped, since
                        // writeStartElement already carries it. An empty-named declaration is also
                        // skipped when the element's namespace is empty.
                        if (!StringUtils2.equalsNullSafe(prefix, sourceNode.getName())) {
                            if (sourceNode.getName().length() != 0 || namespace.length() != 0) {
                                writer.writeNamespace(sourceNode.getName(), sourceNode.getValue());
                            }
                        }
                    } while (sourceNode.moveToNextNamespace(1));

                    // The namespace walk leaves the navigator on a namespace node. It must move
                    // back to the element before the attribute walk, or attributes would be read
                    // from the wrong node.
                    sourceNode.moveToParent();
                }

                if (sourceNode.moveToFirstAttribute()) {
                    do {
                        writer.writeAttribute(sourceNode.getPrefix(), sourceNode.getLocalName(), sourceNode.getNamespaceURI(), sourceNode.getValue());
                    } while (sourceNode.moveToNextAttribute());

                    sourceNode.moveToParent();
                }

                // Each recursive call leaves the navigator on the child it was given, so
                // moveToNext can step to the next sibling. The final moveToParent returns to this
                // element.
                if (sourceNode.moveToFirstChild()) {
                    do {
                        this.copyNode(evalContext, sourceNode);
                    } while (sourceNode.moveToNext());

                    sourceNode.moveToParent();
                }

                // An element that is empty in the source is closed with writeEmptyElement; any
                // other is closed with writeEndElement.
                if (sourceNode.isEmptyElement()) {
                    writer.writeEmptyElement();
                } else {
                    writer.writeEndElement();
                }

                evalContext.setPendingFlag(oldPending);
                break;
            case 2:
                writer.writeAttribute(sourceNode.getPrefix(), sourceNode.getLocalName(), sourceNode.getNamespaceURI(), sourceNode.getValue());
                break;
            case 3:
                // A namespace node is skipped when its name equals the output root's name.
                // Otherwise it is written when the root namespace or the node's own name is
                // non-empty.
                if (!StringUtils2.equalsNullSafe(sourceNode.getName(), evalContext.outputRoot.getRootName()) && (evalContext.outputRoot.getRootNamespace().length() > 0 || sourceNode.getName().length() > 0)) {
                    writer.writeNamespace(sourceNode.getName(), sourceNode.getValue());
                }
                break;
            case 4:
                writer.writeText(sourceNode.getValue());
                break;
            case 5:
            case 6:
                // These two node types are written with escaping switched off, and the writer's
                // previous setting is restored afterward.
                boolean oldEscaping = writer.isEscaping();

                writer.setEscaping(false);
                writer.writeText(sourceNode.getValue());
                writer.setEscaping(oldEscaping);
                break;
            case 7:
                writer.writeProcessingInstruction(sourceNode.getName(), sourceNode.getValue());
                break;
            case 8:
                writer.writeComment(sourceNode.getValue());
        }
    }

    @Override
    public void compile(ExpressionContext evalContext) {
        // The tracer hook is optional and skipped when none is set.
        if (evalContext.getTracer() != null) {
            evalContext.getTracer().onCompile(evalContext.getNode());
        }

        evalContext.declareName(StringLookupD.decodeText(""), "select");
        evalContext.declareOption("select");
        // The select attribute is compiled once here. evaluate relies on selectExpression, so
        // compile must run before it.
        this.selectExpression = evalContext.compileExpression(evalContext.resolve("select"));
    }

    @Override
    public void evaluate(EvalContext2 evalContext) {
        if (evalContext.getTracer() != null) {
            evalContext.getTracer().onEvaluate(evalContext, this.getDebugInput());
        }

        // The result is copied as a node set, as a single node, or, for anything else such as a
        // number or boolean, as its string value in one text node.
        Object obj = evalContext.evaluateExpression(this.selectExpression);
        XPathNodeIterator nodeSet;
        if (obj instanceof XPathNodeIterator) {
            nodeSet = (XPathNodeIterator)obj;
        } else {
            nodeSet = null;
        }

        if (nodeSet != null) {
            while(nodeSet.moveNext()) {
                this.copyNode(evalContext, nodeSet.getCurrent());
            }
        } else {
            XPathNavigator navigator;
            if (obj instanceof XPathNavigator) {
                navigator = (XPathNavigator)obj;
            } else {
                navigator = null;
            }

            if (navigator != null) {
                this.copyNode(evalContext, navigator);
            } else {
                evalContext.getWriter().writeText(XPathConverter.stringValue(obj));
            }
        }

    }

    @Override
    public void init() {
    }
}
