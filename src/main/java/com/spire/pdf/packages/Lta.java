package com.spire.pdf.packages;

import com.spire.pdf.xmp.XmpMetadata;

/**
 * A property of a schema that holds a list of values (such as a document's creators or
 * keywords): its element holds an {@code rdf:Bag} container where the order of the items does
 * not count, or an {@code rdf:Seq} container where it does. The property is created empty.
 */
public class Lta extends XmpNodeBase {
    private static final String RDF_PREFIX = "rdf";
    private static final String BAG_NAME = "Bag";
    private static final String SEQ_NAME = "Seq";

    private final BTa type;

    public Lta(XmpMetadata xmp, XmlNode parent, String prefix, String localName, String namespaceUri, BTa type) {
        super(xmp, parent, prefix, localName, namespaceUri);
        this.type = type;
    }

    /** Creates the property's element with an empty container of the property's kind in it. */
    @Override
    public void process() {
        XmpMetadata xmp = getXmp();
        XfaRootNode element = xmp.createElement(getPrefix(), getLocalName(), getNamespaceUri());
        String rdfNamespace = xmp.resolveNamespace(RDF_PREFIX, null);
        element.appendChild(xmp.createElement(RDF_PREFIX, this.type == BTa.SEQ ? SEQ_NAME : BAG_NAME, rdfNamespace));
        getParent().appendChild(element);
    }
}
