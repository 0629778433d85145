package com.spire.pdf.packages;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

import java.util.LinkedHashMap;
import java.util.Map;

/** Reads the entries and items that an XML reader collects from the elements it meets. */
public final class XmlItemReader {
    private XmlItemReader() {
    }

    /** The index of the element name among the names a reader knows, or -1 where it knows none of them. */
    public static int indexOfName(String name, String[] names) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        return -1;
    }

    public static XmlCodec readCodec(Element element) {
        return new XmlCodec(element.getNodeName(), attributesOf(element), element.getTextContent());
    }

    public static XmlItem readItem(Element element) {
        return new XmlItem(element.getNodeName(), attributesOf(element), element.getTextContent());
    }

    /**
     * Passes over an element the reader does not know. The document holds the element whole, so
     * passing over it takes nothing from it: no entry is read from it and the reader goes on with
     * the next element.
     */
    public static void skipElement(Element element) {
    }

    private static Map<String, String> attributesOf(Element element) {
        Map<String, String> attributes = new LinkedHashMap<String, String>();
        NamedNodeMap map = element.getAttributes();
        for (int i = 0; i < map.getLength(); i++) {
            Attr attribute = (Attr) map.item(i);
            attributes.put(attribute.getName(), attribute.getValue());
        }
        return attributes;
    }
}
