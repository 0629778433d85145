package com.spire.pdf.packages;

import com.spire.pdf.xmp.XmpMetadata;

/**
 * A text property of a schema that holds its text in alternative languages (such as a
 * document's title or rights statement): its element holds an {@code rdf:Alt} container, whose
 * items carry the text of one language each. The property is created empty.
 */
public class usa extends XmpNodeBase {
    private static final String RDF_PREFIX = "rdf";
    private static final String ALT_NAME = "Alt";

    public usa(XmpMetadata xmp, XmlNode parent, String prefix, String localName, String namespaceUri) {
        super(xmp, parent, prefix, localName, namespaceUri);
    }

    /** Creates the property's element with an empty {@code rdf:Alt} container in it. */
    @Override
    public void process() {
        XmpMetadata xmp = getXmp();
        XfaRootNode element = xmp.createElement(getPrefix(), getLocalName(), getNamespaceUri());
        String rdfNamespace = xmp.resolveNamespace(RDF_PREFIX, null);
        element.appendChild(xmp.createElement(RDF_PREFIX, ALT_NAME, rdfNamespace));
        getParent().appendChild(element);
    }
}
