/*
 * Compiles and runs the xsl:attribute instruction. compile parses the name and namespace templates
 * and keeps their literal text where takeLiteral gives one. It also saves the namespace scope and
 * compiles the children as the value; for a literal prefixed name with no namespace attribute, it
 * resolves the prefix at that point. evaluate formats whatever is not literal, resolves the name
 * against the saved scope, checks the prefix and local name, and writes the attribute with the
 * content's string value. compile must run before evaluate, which reads the fields it sets.
 */
package com.spire.ms.System.Xml;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.pdf.packages.Body;
import com.spire.pdf.packages.DebuggableExpression;
import com.spire.pdf.packages.EvalContext2;
import com.spire.pdf.packages.ExpressionContext;
import com.spire.pdf.packages.MessagePattern;
import com.spire.pdf.packages.PdfXmlException;
import com.spire.pdf.packages.QName;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.ValueResolver;
import com.spire.pdf.packages.XmlConvertHelper;

/**
 * The attribute instruction of a stylesheet (XSLT 1.0, 7.1.3): adds to the element being
 * written an attribute whose name and namespace are attribute value templates and whose value
 * is the text its content gives.
 */
public class XslAttribute extends DebuggableExpression {
    /**
     * Used by evaluate only when name is null, which means takeLiteral gave no literal text.
     */
    private MessagePattern nameExpression;
    private MessagePattern namespaceExpression;
    private String name;
    private String namespaceUri;
    private String prefix;
    private Hashtable namespaces;
    private Body value;

    public XslAttribute(ExpressionContext c) {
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
        c.checkAttributes("name", "namespace");
        this.nameExpression = c.parseAttributeTemplate("name");
        this.namespaceExpression = c.parseAttributeTemplate("namespace");
        this.namespaces = c.getNamespaceScope();
        // The one-element array lets takeLiteral return the literal text and also replace the
        // pattern it took that text from.
        MessagePattern[] names = new MessagePattern[] { this.nameExpression };
        this.name = MessagePattern.takeLiteral(names);
        this.nameExpression = names[0];
        if (this.name != null) {
            int colon = StringUtils2.indexOfChar(this.name, ':');
            // Only a colon after the first character makes a prefix. Example: "xlink:href" gives
            // "xlink", while "href" and ":href" give an empty prefix.
            this.prefix = colon > 0 ? StringUtils2.substringRange(this.name, 0, colon) : StringUtils2.EMPTY;
            if (this.namespaceExpression == null) {
                // With no namespace attribute, an unprefixed name gets the empty namespace, and a
                // prefixed one gets its binding in the stylesheet; an empty binding throws
                // PdfXmlException.
                this.namespaceUri = this.prefix.length() > 0 ? c.getInput().getNamespace(this.prefix) : StringUtils2.EMPTY;
                if (this.prefix.length() > 0 && StringUtils2.equalsNullSafe(this.namespaceUri, StringUtils2.EMPTY)) {
                    throw new PdfXmlException(this.prefix, null, c.getInput());
                }
            }
        }
        if (this.namespaceExpression != null) {
            MessagePattern[] uris = new MessagePattern[] { this.namespaceExpression };
            this.namespaceUri = MessagePattern.takeLiteral(uris);
            this.namespaceExpression = uris[0];
        }
        // The children, if any, are compiled as the value; moveToParent puts the input back on the
        // instruction.
        if (c.getInput().moveToFirstChild()) {
            this.value = c.compileChildren(2);
            c.getInput().moveToParent();
        }
    }

    @Override
    public void evaluate(EvalContext2 c) {
        if (c.getDebugger() != null) {
            c.getDebugger().debugExecute(c, getDebugInput());
        }
        String qualifiedName = this.name != null ? this.name : this.nameExpression.format(c);
        // A literal namespace comes first, then the formatted namespace template; if there is
        // neither, uri stays null and is later taken from the resolved name.
        String uri = this.namespaceUri != null ? this.namespaceUri
                : this.namespaceExpression != null ? this.namespaceExpression.format(c) : null;
        QName qName = ValueResolver.resolveQName(qualifiedName, this.namespaces);
        if (uri == null) {
            uri = qName.getNamespaceUri();
        }
        int colon = StringUtils2.indexOfChar(qualifiedName, ':');
        String attributePrefix = colon > 0 ? StringUtils2.substringRange(qualifiedName, 0, colon) : StringUtils2.EMPTY;
        // A leading colon gives an empty prefix, and verifyName is then called with an empty name
        // instead of that step being skipped.
        if (colon == 0) {
            XmlConvertHelper.verifyName(StringUtils2.EMPTY);
        }
        if (attributePrefix.length() > 0) {
            XmlConvertHelper.verifyName(attributePrefix);
        }
        XmlConvertHelper.verifyName(qName.getLocalPart());
        // An instruction with no content writes an empty value.
        c.getOutput().writeAttribute(attributePrefix, qName.getLocalPart(), uri,
                this.value == null ? StringUtils2.EMPTY : this.value.evaluateAsString(c));
    }
}
