package com.spire.pdf.packages;

/**
 * The map of how the objects of a type are serialized to XML; a class's map of its members
 * is one kind. It keeps the name of the XML type the objects are written as.
 */
public abstract class ObjectMapBase {
    private String xmlTypeName;

    /** The name of the XML type the objects are written as. */
    public String getXmlTypeName() {
        return xmlTypeName;
    }
}
