/*
 * Parses an xs:documentation element from the reader into a node holding its source, its xml:lang
 * value and its child nodes as markup. The element's namespace and local name are checked first;
 * on a mismatch the error is reported, the token is skipped and null is returned. Otherwise the
 * line position and base URI are recorded, the attributes are read, and the content is read into a
 * fresh document, whose first child supplies the markup.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAnyElementAttribute;
import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlTextAttribute;

/**
 * The documentation of a schema annotation (xs:documentation): its source, its language and
 * the markup it holds, read as nodes.
 */
public class XsdDocumentation extends XsltNode
{
    private String source;
    private String language;
    private XmlNode[] markup;

    /**
     * hasCallerXmlNodes is a one-slot out parameter. It is cleared on entry and set only when the
     * reader is left on node type 1 or 15.
     */
    public static XsdDocumentation parseXsdDocumentation(LineTrackingParser reader, ObjectWriter2 errorHandler, boolean[] hasCallerXmlNodes)
    {
        hasCallerXmlNodes[0] = false;
        XsdDocumentation result = new XsdDocumentation();
        reader.moveToContent();
        if (!"http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceUri()) || !"documentation".equals(reader.getLocalName()))
        {
            error(errorHandler, "Should not happen: not a documentation element: " + reader.getName(), null);
            reader.skipToken();
            return null;
        }
        result.setLineNumber(reader.getLineNumber());
        result.setLinePosition(reader.getLinePosition());
        result.setSourceUri(reader.getBaseUri());
        // Only source and xml:lang are kept. Any other attribute is reported but does not stop
        // parsing, and a repeated name keeps its last value.
        while (reader.moveToNextAttribute())
        {
            if ("source".equals(reader.getName()))
            {
                result.source = reader.getValue();
            }
            else if ("xml:lang".equals(reader.getName()))
            {
                result.language = reader.getValue();
            }
            else
            {
                error(errorHandler, reader.getName() + " is not a valid attribute for documentation", null);
            }
        }
        // Returns the reader from the attributes to the element, so the empty-element test applies
        // to the element itself.
        reader.moveToContent();
        if (reader.isEmptyElement())
        {
            // An empty element gives a zero-length markup array, not null.
            result.markup = new XmlNode[0];
            return result;
        }
        EventSource2 document = new EventSource2();
        document.appendChild(document.readNode(reader));
        XmlNode element = document.getFirstChild();
        // With no first child, or no child list, markup stays null.
        if (element != null && element.getChildNodes() != null)
        {
            result.markup = new XmlNode[element.getChildNodes().getCount()];
            for (int i = 0; i < result.markup.length; i++)
            {
                result.markup[i] = element.getChildNodes().itemAt(i);
            }
        }
        if (reader.getNodeType() == 1 || reader.getNodeType() == 15)
        {
            hasCallerXmlNodes[0] = true;
        }
        return result;
    }

    @XmlAttributeAttribute(attributeName = "source", dataType = "anyURI")
    public String getSource()
    {
        return source;
    }
}
