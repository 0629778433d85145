/*
 * Serializable schema item holding an optional annotation child, an id attribute, and attributes
 * from other namespaces; the serializer attributes on each getter and setter map them to XML.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAnyAttributeAttribute;
import com.spire.ms.System.Xml.XmlAttribute;
import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlElementAttribute;

/**
 * Schema item with an optional &lt;annotation&gt; child and an id.
 */
public class AnnotationElement extends XsltNode
{
    private Annotation2 annotation;
    private String idValue;
    /**
     * Filled either by the setter or lazily from the inherited attributes collection.
     */
    private XmlAttribute[] unhandledAttributes;


    @XmlElementAttribute(elementName = "annotation", type = Annotation2.class)
    public Annotation2 getAnnotation()
    {
        return annotation;
    }

    @XmlAttributeAttribute(attributeName = "id", dataType = "ID")
    public String getId()
    {
        return idValue;
    }

    /**
     * Used for attributes(not qualified in schema, belongs to other namespace).
     */
    @XmlAnyAttributeAttribute
    public XmlAttribute[] getUnhandledAttributes()
    {
        // Converts the inherited attributes collection into an array on first read and then clears
        // the collection, so later calls return the cached array unchanged.
        if (attributes != null)
        {
            unhandledAttributes = (XmlAttribute[]) (Object) ArrayBase2.getRawArray(attributes.toArray(TypeUtil.createArray(XmlAttribute.class)));
            attributes = null;
        }
        return unhandledAttributes;
    }

    @XmlElementAttribute(elementName = "annotation", type = Annotation2.class)
    public void setAnnotation(Annotation2 value)
    {
        annotation = value;
    }

    @XmlAttributeAttribute(attributeName = "id", dataType = "ID")
    public void setId(String value)
    {
        idValue = value;
    }

    @XmlAnyAttributeAttribute
    public void setUnhandledAttributes(XmlAttribute[] tempUnhandledAttributes)
    {
        unhandledAttributes = tempUnhandledAttributes;
        // Clearing the collection here keeps a later getter call from overwriting the array just
        // set.
        this.attributes = null;
    }
}
