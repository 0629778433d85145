package com.spire.pdf.packages;

/**
 * An attribute of an XML node ({@link XmlNode2}): its name, its value and how it was set.
 */
public class XmlAttributeEntry {

    private final String name;
    private final Object value;
    private final AttributeMode mode;

    public XmlAttributeEntry(String name, Object value, AttributeMode mode) {
        this.name = name;
        this.value = value;
        this.mode = mode;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }
}
