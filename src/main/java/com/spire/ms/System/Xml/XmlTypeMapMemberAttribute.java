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

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public String getNamespace() {
        return this.namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }
}
