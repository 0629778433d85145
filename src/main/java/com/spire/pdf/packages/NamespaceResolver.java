/*
 * Abstract namespace context whose subclasses resolve names and elements from string pairs. The
 * two concrete helpers adapt a QualifiedName to those calls. The no-argument constructor starts
 * from a new ParseContext2.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

public abstract class NamespaceResolver extends XmlNamespaceContext {
    public NamespaceResolver() {
        super(new ParseContext2());
    }

    public NamespaceResolver(ParseContext2 source) {
        super(source);
    }

    public abstract ResolvedName resolveNamespace(String prefix, String localName);

    public abstract ResolvedElement resolveElement(String prefix, String localName, int[] argumentTypes);

    public abstract int getNamespaceId(String first, String second);

    public ResolvedName resolveNamespaceOf(QualifiedName name) {
        // The namespace URI is first turned back into a prefix through lookupPrefix, and the
        // result is passed as the prefix argument.
        return this.resolveNamespace(this.lookupPrefix(name.getNamespaceUri()), name.getLocalPart());
    }

    public ResolvedElement resolveElementOf(QualifiedName name, int[] argumentTypes) {
        return this.resolveElement(name.getLocalPart(), name.getNamespaceUri(), argumentTypes);
    }

    public abstract boolean hasNamespaces();

    public abstract boolean matchesNavigator(XPathNavigator navigator);
}
