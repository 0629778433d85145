/*
 * Copies a literal result element from the stylesheet to the output. compile reads the element's
 * name, whether it was written empty, the namespaces in scope, its use-attribute-sets and its
 * non-XSLT attributes from the navigator, and compiles its children into a body. evaluate replays
 * these in order: start tag, attribute sets, literal attributes, namespace declarations, body,
 * then end tag. compile must run before evaluate, since evaluate reads the fields compile fills.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Xml.XPathNavigator;

import java.util.Iterator;
import java.util.Map;

/**
 * A literal result element of a template (XSLT 1.0, 7.1.1): written as it stands in the
 * stylesheet, with the namespaces in scope there but the XSLT one, the attribute sets its
 * xsl:use-attribute-sets names, its other attributes (their values attribute value templates),
 * and then its content.
 */
public class LiteralElementNode extends DebuggableExpression {
    private static final String XSLT_NAMESPACE = "http://www.w3.org/1999/XSL/Transform";
    private static final String XML_PREFIX = "xml";

    private String prefix;
    private String localName;
    private String namespaceUri;
    private boolean emptyElement;
    /**
     * Prefix-to-URI bindings in scope at the element, taken from the compile context.
     */
    private Hashtable namespaces;
    private QualifiedName[] attributeSets;
    private ArrayList attributes;
    private Body body;

    /** One attribute of the element: its name and the template of its value. */
    private static final class LiteralAttribute {
        final String prefix;
        final String localName;
        final String namespaceUri;
        final MessagePattern value;

        LiteralAttribute(XPathNavigator input, ExpressionContext c) {
            this.prefix = input.getPrefix();
            this.localName = input.getLocalName();
            this.namespaceUri = input.getNamespaceURI();
            this.value = new MessagePattern(input.getValue(), c);
        }
    }

    public LiteralElementNode(ExpressionContext c) {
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
        XPathNavigator input = c.getInput();
        this.prefix = input.getPrefix();
        this.localName = input.getLocalName();
        this.namespaceUri = input.getNamespaceURI();
        this.emptyElement = input.isEmptyElement();
        this.namespaces = c.getNamespaceScope();
        this.attributeSets = c.parseQualifiedNames("use-attribute-sets");
        // Attributes in the XSLT namespace, such as xsl:use-attribute-sets, are left out;
        // attributes stays null when none remain, which evaluate checks. moveToParent puts the
        // navigator back on the element before the child walk.
        if (input.moveToFirstAttribute()) {
            do {
                if (XSLT_NAMESPACE.equals(input.getNamespaceURI())) {
                    continue;
                }
                if (this.attributes == null) {
                    this.attributes = new ArrayList();
                }
                this.attributes.addItem(new LiteralAttribute(input, c));
            } while (input.moveToNextAttribute());
            input.moveToParent();
        }
        // body stays null for an element without children; the navigator is moved back so it ends
        // where it started.
        if (input.moveToFirstChild()) {
            this.body = c.compileChildren(1);
            input.moveToParent();
        }
    }

    @Override
    public void evaluate(EvalContext2 c) {
        if (c.getDebugger() != null) {
            c.getDebugger().debugExecute(c, getDebugInput());
        }
        // The in-element flag before this element, restored at the end so the caller sees it
        // unchanged.
        boolean inElement = c.isInElement();
        c.pushElementScope(this.prefix, this.localName, this.namespaceUri, true);
        c.getOutput().writeStartElement(this.prefix, this.localName, this.namespaceUri);
        // Sets are evaluated before the literal attributes, so a literal attribute comes later
        // than any attribute of the same name from a set.
        if (this.attributeSets != null) {
            for (QualifiedName name : this.attributeSets) {
                c.resolveNamed(name).evaluate(c);
            }
        }
        if (this.attributes != null) {
            for (Iterator iterator = this.attributes.iterator(); iterator.hasNext(); ) {
                LiteralAttribute attribute = (LiteralAttribute) iterator.next();
                c.getOutput().writeAttribute(attribute.prefix, attribute.localName, attribute.namespaceUri,
                        attribute.value.format(c));
            }
        }
        for (Object item : this.namespaces.entrySet()) {
            Map.Entry binding = (Map.Entry) item;
            String boundPrefix = (String) binding.getKey();
            String boundUri = (String) binding.getValue();
            // Skipped bindings: any prefix bound to the XSLT URI, the xml prefix, and the
            // element's own prefix, whose URI was passed with the start element.
            if (XSLT_NAMESPACE.equals(boundUri) || XML_PREFIX.equals(boundPrefix)
                    || StringUtils2.equalsNullSafe(boundPrefix, this.prefix)) {
                continue;
            }
            c.getOutput().writeNamespace(boundPrefix, boundUri);
        }
        if (this.body != null) {
            this.body.evaluate(c);
        }
        // A short end tag only when the stylesheet element was empty and named no attribute sets;
        // for example, an empty element with use-attribute-sets still gets a full end tag.
        if (this.emptyElement && this.attributeSets == null) {
            c.getOutput().writeEndElement();
        } else {
            c.getOutput().writeFullEndElement();
        }
        c.setInElement(inElement);
    }
}
