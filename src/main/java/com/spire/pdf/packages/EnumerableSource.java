package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericEnumerable;

/**
 * The filter of a live list of elements: it accepts an element by its name, by its local name
 * and namespace URI, or by one of a set of names; the wildcard given to it matches any name. An
 * element it does not accept is skipped, and the walk goes on below it.
 */
public class EnumerableSource implements NodeFilter {
    private final IGenericEnumerable names;
    private final String name;
    private final String localName;
    private final String namespaceUri;
    private final String wildcard;

    /** Accepts the elements whose name is one of the given names. */
    public EnumerableSource(IGenericEnumerable names, String wildcard) {
        this.names = names;
        this.name = null;
        this.localName = null;
        this.namespaceUri = null;
        this.wildcard = wildcard;
    }

    /** Accepts the elements of the given name. */
    public EnumerableSource(String name, String wildcard) {
        this.names = null;
        this.name = name;
        this.localName = null;
        this.namespaceUri = null;
        this.wildcard = wildcard;
    }

    /** Accepts the elements of the given local name and namespace URI. */
    public EnumerableSource(String localName, String namespaceUri, String wildcard) {
        this.names = null;
        this.name = null;
        this.localName = localName;
        this.namespaceUri = namespaceUri;
        this.wildcard = wildcard;
    }

    private boolean matches(String expected, String actual) {
        return expected.equals(this.wildcard) || expected.equals(actual);
    }

    /** 1 when the element is accepted, 3 when it is skipped. */
    public short resolveFlag(XmlNode2 element) {
        if (this.names != null) {
            for (Object candidate : this.names) {
                if (matches((String) candidate, element.getNodeName())) {
                    return 1;
                }
            }
            return 3;
        }
        if (this.name != null) {
            return matches(this.name, element.getNodeName()) ? (short) 1 : (short) 3;
        }
        return matches(this.localName, element.getLocalName())
                && matches(this.namespaceUri, element.getNamespaceUri()) ? (short) 1 : (short) 3;
    }

    @Override
    public short evaluate(XmlNode2 node) {
        return resolveFlag(node);
    }
}
