/*
 * Abstract accessor pair for an XmlSchemaParticle node, both marked with XmlIgnoreAttribute so XML
 * serialization skips the property.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlIgnoreAttribute;

public abstract class IgnoredXmlProperty extends AnnotationElement {
    @XmlIgnoreAttribute
    public abstract void setNode(XmlSchemaParticle node);

    @XmlIgnoreAttribute
    public abstract XmlSchemaParticle getNode();
}
