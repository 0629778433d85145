/*
 * Collects codecs read from XML elements into an ordered set that the caller supplies and keeps a
 * reference to.
 */
package com.spire.pdf.packages;

import java.util.LinkedHashSet;

import org.w3c.dom.Element;

public final class ElementCollector2 implements XmlReadable {

    public final LinkedHashSet elements;

    public ElementCollector2(LinkedHashSet elements) {
        this.elements = elements;
    }

    /**
     * Only the single recognized element name (index 0) is read as a codec. Any other element is
     * skipped, and null is still added, so the set can hold one null entry; as a LinkedHashSet it
     * keeps first-insertion order and drops duplicates.
     */
    @Override
    public void readFromXml(Element element) {
        XmlCodec field = null;
        switch(XmlItemReader.indexOfName(element.getNodeName(), new String[]{NameDecoder.decodeString("")})) {
            case 0:
                field = XmlItemReader.readCodec(element);
                break;
            default:
                XmlItemReader.skipElement(element);
        }
        this.elements.add(field);
    }


}
