package com.spire.pdf.packages;

/**
 * How a type is written as an XML element: the element's name and namespace, the type it holds,
 * and the name and namespace of its XML schema type. A binding may rename its element once it
 * knows its schema type.
 */
public class ElementBindingBase {
    private String elementName;
    private String namespace;
    private final TypeEntry typeData;
    private final String xmlType;
    private final String xmlTypeNamespace;
    private QName xmlName;

    public ElementBindingBase(String elementName, String namespace, TypeEntry typeData,
            String xmlType, String xmlTypeNamespace) {
        this.elementName = elementName;
        this.namespace = namespace;
        this.typeData = typeData;
        this.xmlType = xmlType;
        this.xmlTypeNamespace = xmlTypeNamespace;
        this.xmlName = new QName(xmlType, xmlTypeNamespace);
    }

    public String getNamespace() {
        return this.namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public void setXmlName(QName xmlName) {
        this.xmlName = xmlName;
    }
}
