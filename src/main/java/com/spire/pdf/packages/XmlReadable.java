/*
 * Lets an implementing type read itself from a DOM Element.
 */
package com.spire.pdf.packages;

import org.w3c.dom.Element;

public interface XmlReadable {
    void readFromXml(Element xml);
}
