package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAttribute;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The attributes of an element, in the order they were added; an attribute
 * added under a name the element already has takes the old one's place.
 */
public class XmlAttributeCollection implements Iterable<XmlAttribute> {
    private final XmlNode owner;
    private final List<XmlAttribute> attributes = new ArrayList<XmlAttribute>();

    public XmlAttributeCollection(XmlNode owner) {
        this.owner = owner;
    }

    public int size() {
        return this.attributes.size();
    }

    public XmlAttribute itemAt(int index) {
        return index >= 0 && index < this.attributes.size() ? this.attributes.get(index) : null;
    }

    /** The attribute of the qualified name, or null. */
    public XmlAttribute getNamedItem(String name) {
        for (XmlAttribute attribute : this.attributes) {
            if (attribute.getName().equals(name)) {
                return attribute;
            }
        }
        return null;
    }

    /** The attribute of the local name in the namespace, or null. */
    public XmlAttribute getNamedItemNs(String localName, String namespaceUri) {
        String namespace = namespaceUri == null ? "" : namespaceUri;
        for (XmlAttribute attribute : this.attributes) {
            if (attribute.getLocalName().equals(localName) && namespace.equals(attribute.getNamespaceURI())) {
                return attribute;
            }
        }
        return null;
    }

    /** Adds the attribute, or puts it in the place of the one of its name; returns it. */
    public XmlAttribute append(XmlAttribute attribute) {
        XmlAttribute old = getNamedItemNs(attribute.getLocalName(), attribute.getNamespaceURI());
        if (old != null) {
            this.attributes.set(this.attributes.indexOf(old), attribute);
            ((XmlNode) old).setParent(null);
        } else {
            this.attributes.add(attribute);
        }
        ((XmlNode) attribute).setParent(this.owner);
        EventSource2 document = attribute.getOwnerDocument();
        if (document != null) {
            document.notifyNodeEvent(document.nodeAddedHandlers, attribute, null, this.owner, null, attribute.getValue(), 0);
        }
        return attribute;
    }

    public void removeAll() {
        for (XmlAttribute attribute : this.attributes) {
            ((XmlNode) attribute).setParent(null);
        }
        this.attributes.clear();
    }

    @Override
    public Iterator<XmlAttribute> iterator() {
        return this.attributes.iterator();
    }
}
