/*
 * Holds an element's type and clear settings, both DEFAULT at first. It presents them as a field
 * source with two named attributes and no children.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class ElementStyle implements FieldSource {
    private ElementType type;
    private ClearType clear;

    public ElementStyle() {
        type = ElementType.DEFAULT;
        clear = ClearType.DEFAULT;
    }

    @Override
    public Attribute2[] getChildren() {
        // Returns a new empty array on each call, so there are never any child attributes.
        return new Attribute2[0];
    }

    public ClearType getClear() {
        return clear;
    }

    public void setClear(ClearType value) {
        this.clear = value;
    }

    public void setType(ElementType value) {
        this.type = value;
    }

    @Override
    public Attribute3[] getAttributes() {
        // Builds the attributes in a fixed order, type then clear, from the current values. Each
        // call returns a fresh array.
        ArrayList attributes = new ArrayList();
        msArrayList.add(attributes, new Attribute3("type", type));
        msArrayList.add(attributes, new Attribute3("clear", clear));
        return (Attribute3[]) msArrayList.toArray(attributes, Attribute3.class);
    }

    public ElementType getType() {
        return type;
    }
}
