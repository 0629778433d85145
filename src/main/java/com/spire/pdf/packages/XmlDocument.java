package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAttribute;

/**
 * Writes a tree of document part items into an XML document: an item becomes an element of its
 * name, prefix and namespace; the node it holds gives the element's attributes (those with a
 * value) and its child elements (a child whose node sets nothing is left out); an item that holds
 * a plain value becomes an element with that value as its text.
 */
public class XmlDocument {
    private EventSource2 document;

    public void setDocument(EventSource2 document) {
        this.document = document;
    }

    /** Appends the element of the item to the document. */
    public void serialize(Attribute2 item) {
        this.document.appendChild(createElement(item));
    }

    private static String namespaceOf(Attribute2 item) {
        return item instanceof Attribute3 ? ((Attribute3) item).getNamespaceUri() : item.getNamespace();
    }

    private static AnnotationSource sourceOf(Attribute2 item) {
        if (item.getContext() != null) {
            return item.getContext();
        }
        return item.getValue() instanceof AnnotationSource ? (AnnotationSource) item.getValue() : null;
    }

    private XmlNode createElement(Attribute2 item) {
        XfaRootNode element = this.document.createElement(item.getPrefix(), item.getTagName(), namespaceOf(item));
        AnnotationSource source = sourceOf(item);
        if (source == null) {
            if (item.getValue() != null) {
                element.appendChild(this.document.createTextNode(String.valueOf(item.getValue())));
            }
            return element;
        }
        Attribute2[] attributes = source.getAttributes();
        if (attributes != null) {
            for (Attribute2 attribute : attributes) {
                if (attribute != null && attribute.getValue() != null) {
                    XmlAttribute node = this.document.createAttributeNode(attribute.getPrefix(), attribute.getTagName(), namespaceOf(attribute));
                    node.setValue(String.valueOf(attribute.getValue()));
                    element.addAttribute(node);
                }
            }
        }
        Attribute2[] children = source.getNodes();
        if (children != null) {
            for (Attribute2 child : children) {
                if (child == null) {
                    continue;
                }
                AnnotationSource childSource = sourceOf(child);
                if (childSource != null ? Attribute2.countProperties(childSource) > 0 : child.getValue() != null) {
                    element.appendChild(createElement(child));
                }
            }
        }
        return element;
    }
}
