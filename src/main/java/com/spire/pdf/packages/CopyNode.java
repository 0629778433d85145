/*
 * Copies the current node alone into the result, reading what compile prepared. compile must run
 * before evaluate: it reads the use-attribute-sets names into attributeSets and compiles the
 * instruction's children into body. Either field stays null when the attribute or the children are
 * absent, and evaluate then skips it. For an element, evaluate opens it and pushes its scope, then
 * writes the attribute sets, the namespace nodes and the body, and closes it.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

/**
 * The copy instruction of a stylesheet (XSLT 1.0, 7.5): copies the current node alone, without
 * its attributes or children. An element is written with its namespace nodes, the attribute
 * sets that use-attribute-sets names and the instruction's content; the root node gives its
 * attribute sets and content only.
 */
public class CopyNode extends DebuggableExpression {
    private QualifiedName[] attributeSets;
    private Body body;

    public CopyNode(ExpressionContext c) {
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
        this.attributeSets = c.parseQualifiedNames("use-attribute-sets");
        // Going to the first child moves the shared input cursor, so moveToParent brings it back
        // to the instruction; a leaf instruction leaves body null.
        if (c.getInput().moveToFirstChild()) {
            this.body = c.compileChildren(1);
            c.getInput().moveToParent();
        }
    }

    /**
     * Evaluates each named attribute set in the order listed, each adding its attributes to the
     * open element; a null list writes nothing.
     */
    private void writeAttributeSets(EvalContext2 c) {
        if (this.attributeSets != null) {
            for (QualifiedName name : this.attributeSets) {
                c.resolveNamed(name).evaluate(c);
            }
        }
    }

    @Override
    public void evaluate(EvalContext2 c) {
        if (c.getDebugger() != null) {
            c.getDebugger().debugExecute(c, getDebugInput());
        }
        XPathNavigator node = c.getCurrentNode();
        ResultWriter out = c.getOutput();
        switch (node.getNodeType()) {
            case 0:
                // Attribute sets are written only where the writer says it can still take
                // attributes; the body is evaluated either way.
                if (out.canAddAttributes()) {
                    writeAttributeSets(c);
                }
                if (this.body != null) {
                    this.body.evaluate(c);
                }
                break;
            case 1: {
                // The in-element flag is saved here and put back after the end tag, whatever the
                // body set it to.
                boolean inElement = c.isInElement();
                String prefix = node.getPrefix();
                c.pushElementScope(prefix, node.getLocalName(), node.getNamespaceURI(), true);
                out.writeStartElement(prefix, node.getLocalName(), node.getNamespaceURI());
                // Attribute sets come right after the start tag, before namespace nodes and
                // content.
                writeAttributeSets(c);
                if (node.moveToFirstNamespace(1)) {
                    do {
                        out.writeNamespace(node.getLocalName(), node.getValue());
                    } while (node.moveToNextNamespace(1));
                    // The walk moved the navigator onto namespace nodes, so this returns it to the
                    // element before the body runs; with no namespace nodes it never moved.
                    node.moveToParent();
                }
                if (this.body != null) {
                    this.body.evaluate(c);
                }
                out.writeFullEndElement();
                c.setInElement(inElement);
                break;
            }
            case 2:
                out.writeAttribute(node.getPrefix(), node.getLocalName(), node.getNamespaceURI(), node.getValue());
                break;
            case 3:
                // A namespace node named like the output root's root name is not written.
                if (!StringUtils2.equalsNullSafe(node.getName(), c.outputRoot.getRootName())) {
                    out.writeNamespace(node.getName(), node.getValue());
                }
                break;
            case 4:
                out.writeText(node.getValue());
                break;
            case 5:
            case 6: {
                // These kinds are written with escaping off, then the writer's earlier setting is
                // restored for later output.
                boolean escaping = out.isEscaping();
                out.setEscaping(false);
                out.writeText(node.getValue());
                out.setEscaping(escaping);
                break;
            }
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
}
