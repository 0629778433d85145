/*
 * Reads an XML Schema annotation element from a line-tracking reader into an object that holds its
 * source attribute and its child nodes. parseXsdAnnotation checks that the current node is in the
 * XML Schema namespace with the expected local name. It then records the position and base URI,
 * keeps the source attribute, reports every other attribute, and copies the element's children
 * into any. On a mismatch it reports an error, skips the token and returns null. The one-element
 * boolean array is an out-parameter that tells the caller whether reading stopped on an element or
 * end-element node.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAnyElementAttribute;
import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlTextAttribute;

public class XsdAnnotation extends XsltNode
{
    private String source;
    private XmlNode[] any;

    public static XsdAnnotation parseXsdAnnotation(LineTrackingParser reader, ObjectWriter2 errorHandler, boolean[] hasCallerXmlNodes)
    {
        // The flag is cleared first, so every return path, including the null one, leaves it
        // defined.
        hasCallerXmlNodes[0] = false;
        XsdAnnotation result = new XsdAnnotation();
        reader.moveToContent();
        if ("http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceUri()) && GeometryProvider.decodeText("").equals(reader.getLocalName()))
        {
            result.setLineNumber(reader.getLineNumber());
            result.setLinePosition(reader.getLinePosition());
            result.setSourceUri(reader.getBaseUri());
            // Attributes are visited one by one; only source is kept, and each other attribute
            // name is passed to the error handler without stopping the parse.
            while (reader.moveToNextAttribute())
            {
                if ("source".equals(reader.getName()))
                {
                    result.setSource(reader.getValue());
                }
                else
                {
                    error(errorHandler, StringUtils2.concatAll(reader.getName(), GeometryProvider.decodeText("")), null);
                }
            }
            reader.moveToContent();
            if (reader.isEmptyElement())
            {
                // An empty element gets a zero-length array rather than leaving any unset.
                result.setAny(new XmlNode[0]);
            }
            else
            {
                EventSource2 document = new EventSource2();
                // readNode consumes the whole annotation subtree into a scratch document. Its
                // first child is the annotation element, and that element's child nodes become
                // any.
                document.appendChild(document.readNode(reader));
                XmlNode element = document.getFirstChild();
                // If the scratch document has no element or no child list, any stays null even
                // though the element was not empty.
                if (element != null && element.getChildNodes() != null)
                {
                    result.setAny(new XmlNode[element.getChildNodes().getCount()]);
                    int i = 0;
                    while (i < element.getChildNodes().getCount())
                    {
                        result.getAny()[i] = element.getChildNodes().itemAt(i);
                        ++i;
                    }
                }
                // Per the inline note, types 1 and 15 are Element and EndElement; the flag reports
                // that the reader is already on such a node after the subtree was read.
                if (reader.getNodeType() == 1 || reader.getNodeType() == 15)//XmlNodeType.Element  || XmlNodeType.EndElement
                {
                    hasCallerXmlNodes[0] = true;
                }
            }
        }
        else
        {
            // The mismatched node's name is reported, the node is skipped so the reader moves past
            // it, and null is returned instead of a partly filled object.
            error(errorHandler, StringUtils2.concatAll(ObjectWrapper.decodeString(""), reader.getName()), null);
            reader.skipToken();
            result = null;
        }
        return result;
    }

    @XmlAttributeAttribute(attributeName = "source", dataType = "anyURI")
    public String getSource()
    {
        return source;
    }

    @XmlAnyElementAttribute
    @XmlTextAttribute
    public XmlNode[] getAny()
    {
        return any;
    }

    @XmlAnyElementAttribute
    @XmlTextAttribute
    public void setAny(XmlNode[] value)
    {
        this.any = value;
    }

    @XmlAttributeAttribute(attributeName = "source", dataType = "anyURI")
    public void setSource(String value)
    {
        this.source = value;
    }
}
