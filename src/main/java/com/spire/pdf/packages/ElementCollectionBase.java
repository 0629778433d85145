package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

/**
 * The attributes of one element, in document order, each name at most once: looked up,
 * replaced and removed by qualified name or by namespace and local name.
 */
public class ElementCollectionBase extends NodeAttributes {
    private final DocumentNode2 owner;
    private final List<ElementAttribute> items = new List<ElementAttribute>();

    public ElementCollectionBase(DocumentNode2 owner) {
        this.owner = owner;
    }

    public List<ElementAttribute> getInnerList() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public ElementAttribute getItemAt(int index) {
        return index < 0 || index >= items.size() ? null : items.get_Item(index);
    }

    public void removeAt(int index) {
        items.removeAt(index);
    }

    private int indexOfName(String name) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get_Item(i).getName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    private int indexOf(String namespaceUri, String localName) {
        String ns = namespaceUri == null ? "" : namespaceUri;
        for (int i = 0; i < items.size(); i++) {
            ElementAttribute item = items.get_Item(i);
            if (item.getLocalName().equals(localName) && item.getNamespaceUri().equals(ns)) {
                return i;
            }
        }
        return -1;
    }

    /** The attribute of the qualified name, or null. */
    public ElementAttribute findItemByName(String name) {
        int index = indexOfName(name);
        return index < 0 ? null : items.get_Item(index);
    }

    public ElementAttribute getNamedItem(String name) {
        return findItemByName(name);
    }

    @Override
    public ElementAttribute getAttribute(String name) {
        return findItemByName(name);
    }

    /** The attribute of the namespace and local name, or null. */
    public ElementAttribute getItemByKeyAndType(String namespaceUri, String localName) {
        int index = indexOf(namespaceUri, localName);
        return index < 0 ? null : items.get_Item(index);
    }

    /** Removes the attribute of the qualified name; the one removed, or null. */
    public ElementAttribute getItemByName(String name) {
        int index = indexOfName(name);
        if (index < 0) {
            return null;
        }
        ElementAttribute removed = items.get_Item(index);
        items.removeAt(index);
        return removed;
    }

    /** Removes the attribute of the namespace and local name; the one removed, or null. */
    public ElementAttribute getItemByNameAndType(String namespaceUri, String localName) {
        int index = indexOf(namespaceUri, localName);
        if (index < 0) {
            return null;
        }
        ElementAttribute removed = items.get_Item(index);
        items.removeAt(index);
        return removed;
    }

    /** Adds the attribute last, in place of one of the same name; the one added. */
    public ElementAttribute addElement(ElementAttribute attribute) {
        int index = indexOf(attribute.getNamespaceUri(), attribute.getLocalName());
        if (index >= 0) {
            items.removeAt(index);
        }
        items.add(attribute);
        return attribute;
    }

    /** Adds the attribute first, in place of one of the same name; the one added. */
    public ElementAttribute insertElement(ElementAttribute attribute) {
        int index = indexOf(attribute.getNamespaceUri(), attribute.getLocalName());
        if (index >= 0) {
            items.removeAt(index);
        }
        items.insertItem(0, attribute);
        return attribute;
    }

    /** Puts the attribute in place of one of the same name, else last; the one it replaced, or null. */
    public ElementAttribute putItem(ElementAttribute attribute) {
        int index = indexOf(attribute.getNamespaceUri(), attribute.getLocalName());
        if (index < 0) {
            items.add(attribute);
            return null;
        }
        ElementAttribute replaced = items.get_Item(index);
        items.removeAt(index);
        items.insertItem(index, attribute);
        return replaced;
    }
}
