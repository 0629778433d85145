/*
 * Compiles and runs a node that copies the current input node to the output. compile reads the
 * attributes, a list of qualified names and an optional body, and evaluate switches on the current
 * node's type to write the matching output. For root and element nodes it evaluates the entry
 * resolved for each name and then the body; for element nodes it also writes the start and end
 * tags around them and copies the namespaces. Other node kinds are written directly as attributes,
 * namespaces, text, processing instructions or comments.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Xml.XPathNavigator;

public class XsltTemplateNode extends DebuggableExpression {

    private Hashtable attributes;

    private QualifiedName[] childParts;

    private Body body;

    public XsltTemplateNode(ExpressionContext c) {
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

        // Read attributes
        this.attributes = c.readAttributes();
        // Kept as null rather than as an empty table when the node has no attributes.
        if (this.attributes.size() == 0) {
            this.attributes = null;
        }

        c.checkAttributes(XsltNames.decodeString(""), XsltStrings.decodeString(""));

        // Extract the qualified names
        this.childParts = c.parseQualifiedNames(XsltNames.decodeString(""));

        // Extract body
        if (c.getInput().moveToFirstChild()) {
            // Body compilation starts on the first child; moving back to the parent afterwards
            // leaves the input navigator on this node for the caller.
            this.body = c.compileBody();
            c.getInput().moveToParent();
        }
    }

    @Override
    public void evaluate(EvalContext2 c) {
        if (c.getDebugger() != null) {
            c.getDebugger().debugExecute(c, getDebugInput());
        }

        XPathNavigator ci = c.getCurrentNode();
        switch (ci.getNodeType()) {
            case 0: // ROOT
                // Named entries are applied only when the output can still take attributes; a name
                // that does not resolve throws a CompileError at run time.
                if (c.getOutput().canAddAttributes() && this.childParts != null) {
                    for (QualifiedName name : this.childParts) {
                        NamedEvaluable entry = c.resolveNamed(name);
                        if (entry == null) {
                            throw new CompileError(XsltStrings.decodeString(""), null,
                                ci);
                        }
                        entry.evaluate(c);
                    }
                }
                if (this.body != null) {
                    this.body.evaluate(c);
                }
                break;

            case 1: // ELEMENT
                // Saved so that any change the body makes to the whitespace setting is undone
                // after the end tag.
                boolean bPrevPreserveWS = c.getPreserveWhitespace();
                String prefix = ci.getPrefix();

                // Make Current
                c.pushCurrentElement(prefix, ci.getLocalName(),
                    ci.getNamespaceURI(), true);

                // Output Begin Tag
                c.getOutput().writeStartElement(prefix,
                    ci.getLocalName(), ci.getNamespaceURI());

                // Evaluated right after the start tag, so whatever they write follows it and comes
                // before the copied namespaces and the body.
                if (this.childParts != null) {
                    for (QualifiedName name : this.childParts) {
                        c.resolveNamed(name)
                            .evaluate(
                                c);
                    }
                }

                // copy local namespaces
                if (ci.moveToFirstNamespace(1)) {
                    do {
                        // skip the element's own prefix
                        if (!StringUtils2.equalsNullSafe(
                            ci.getLocalName(),
                            prefix)) {
                            c.getOutput()
                                .writeNamespace(
                                    ci.getLocalName(),
                                    ci.getValue());
                        }
                    } while (ci.moveToNextNamespace(
                        1));
                    // Moves the navigator from the namespace nodes back to the element, so the
                    // body is evaluated against the element itself.
                    ci.moveToParent();
                }

                if (this.body != null) {
                    this.body.evaluate(c);
                }

                // Output end tag
                c.getOutput().writeEndElement();

                c.setPreserveWhitespace(bPrevPreserveWS);
                break;

            case 2: // ATTRIBUTE
                c.getOutput().writeAttribute(ci.getPrefix(),
                    ci.getLocalName(), ci.getNamespaceURI(),
                    ci.getValue());
                break;

            case 3: // NAMESPACE
                // A namespace whose name equals the scope's default prefix is not written again.
                if (!StringUtils2.equalsNullSafe(
                    c.namespaceScope.getDefaultPrefix(),
                    ci.getName())) {
                    // Write the namespace to the current output element
                    c.getOutput()
                        .writeNamespace(ci.getName(),
                            ci.getValue());
                }
                break;

            case 4: // TEXT
                c.getOutput().writeString(ci.getValue());
                break;

            case 5: // SIGNIFICANT_WS
            case 6: // WS
                // Escaping is turned off only while the whitespace is written and is then set back
                // to its earlier value, which the variable named preserveWS holds.
                boolean preserveWS = c.getOutput().isEscaping();
                c.getOutput().setEscaping(false);
                c.getOutput().writeString(ci.getValue());
                c.getOutput().setEscaping(preserveWS);
                break;

            case 7: // PI
                c.getOutput().writeProcessingInstruction(ci.getName(), ci.getValue());
                break;

            case 8: // COMMENT
                c.getOutput().writeComment(ci.getValue());
                break;

            // Other node types write nothing.
            default:
                break;
        }
    }
}
