/*
 * Pairs an XML attribute with a start index, an end index and a value, all fixed at construction,
 * plus a label that stays null until setLabel is called.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAttribute;

public class AttributeNode extends Callback2 {
    private String label;
    private XmlAttribute attribute;
    private int startIndex;
    private int endIndex;
    private Object value;

    public AttributeNode(XmlAttribute attribute, int startIndex, int endIndex, Object value) {
        this.attribute = attribute;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public XmlAttribute getAttribute() {
        return attribute;
    }

    /**
     * Delegates to the wrapped attribute, so a node built with a null attribute throws here.
     */
    public String getLocalName() {
        return attribute.getLocalName();
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setLabel(String value) {
        label = value;
    }

    public int getStartIndex() {
        return startIndex;
    }
}
