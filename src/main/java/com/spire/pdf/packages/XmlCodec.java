package com.spire.pdf.packages;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An entry read from an XML element: the element's name, its attributes in document order and
 * its text.
 */
public class XmlCodec {
    private final String name;
    private final Map<String, String> attributes = new LinkedHashMap<String, String>();
    private final String text;

    public XmlCodec(String name, Map<String, String> attributes, String text) {
        this.name = name;
        this.attributes.putAll(attributes);
        this.text = text;
    }
}
