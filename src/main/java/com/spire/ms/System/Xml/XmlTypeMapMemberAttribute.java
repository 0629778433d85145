package com.spire.ms.System.Xml;

import com.spire.pdf.packages.TypeSymbol;

/**
 * A class member that the XML serializer writes as an attribute: the attribute's name and
 * namespace.
 */
public class XmlTypeMapMemberAttribute extends TypeSymbol {
    private String attributeName;
    private String namespace = "";

    public String getAttributeName() {
        return this.attributeName;
    }

    public String getNamespace() {
        return this.namespace;
    }
}
