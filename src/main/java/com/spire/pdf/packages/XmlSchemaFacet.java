package com.spire.pdf.packages;

/**
 * A facet of a simple type's restriction (an enumeration value, a pattern, the white-space
 * rule...): its value, whether derived types may change it, and which facet it is.
 */
public abstract class XmlSchemaFacet extends AnnotationElement {
    private String value;
    private boolean fixed;

    public void setValue(String value) {
        this.value = value;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    /** Which facet this is. */
    public abstract int getTypeCode();
}
