package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The attributes of the start tag an XML reader is at: names and values in the order they came,
 * cleared for the next tag.
 */
public class XmlAttributeList implements ElementSetter {
    private final List<String> names = new ArrayList<String>();
    private final List<String> values = new ArrayList<String>();

    public void add(String name, String value) {
        names.add(name);
        values.add(value);
    }

    public void clear() {
        names.clear();
        values.clear();
    }
}
