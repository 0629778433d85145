/*
 * Represents an element node in a document tree. It stores its qualified name, an attribute
 * collection, an optional form handler and a node reference set through onChildChanged. Moves to
 * child and sibling elements go through tree walkers and node iterators created by the owner
 * document, and TypeUtil.castOrNull turns a result that is not a DocumentNode2 into null.
 * Attributes are reached either by plain name or by namespace URI plus local name. The setters
 * create and add a new attribute through the owner document when none matches.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class DocumentNode2 extends XmlNode2 implements ChunkSource
{

    public QualifiedName source;
    private XmlNode2 parent;
    private ElementCollection4 attributes;
    private FormHandler formHandler;

    public DocumentNode2(QualifiedName source, DocumentContext4 context)
    {
        super(context);
        this.source = source;
        attributes = new ElementCollection4(this);
    }

    @Override
    public void onPrefixChanged(String prefix)
    {
        // The prefix passes through the owner document's name table and the value it returns is
        // stored, so the QualifiedName is changed in place.
        source.setPrefix(getOwnerDocument().getNameTable().add(prefix));
    }

    @Override
    public void onChildChanged(XmlNode2 child)
    {
        // The node passed in last is kept, and getLastChild returns it.
        parent = child;
    }

    @Override
    public XmlNode2 getLastChild() { return parent; }

    @Override
    public String getPrefix()
    {
        return source.getPrefix();
    }

    @Override
    public String getLocalName()
    {
        return source.getLocalName();
    }

    @Override
    public ReferenceKind getNodeType()
    {
        return ReferenceKind.ELEMENT;
    }

    public void setFormHandler(FormHandler handler) {
        this.formHandler = handler;
    }

    @Override
    public ElementCollection4 getAttributes() {
        return this.attributes;
    }

    @Override
    public String getNodeName() {
        return toUpperName();
    }

    /** The element's qualified name: its prefix, if it has one, and its local name. */
    public String getName() {
        String prefix = getPrefix();
        // A null or empty prefix gives just the local name, and prefix "p" with local name "row"
        // gives "p:row".
        return prefix == null || prefix.length() == 0 ? getLocalName() : prefix + ":" + getLocalName();
    }

    public String getTagName() {
        return getName();
    }

    /** The element's child nodes. */
    public IndexedCollection getExtent() {
        return createTreeWalker();
    }

    public String toUpperName() {
        return getNamespaceUri().toUpperCase();
    }

    @Override
    public DocumentNode2 getBounds() {
        // A tree walker rooted at this node moves to its first child, and a result that is not a
        // DocumentNode2 becomes null.
        return (DocumentNode2) TypeUtil.castOrNull(this.getOwnerDocument().createTreeWalker(this, 1, null, false).firstChild(), DocumentNode2.class);
    }

    @Override
    public String getNamespaceUri() {
        return source.getNamespaceUri();
    }

    @Override
    public DocumentNode2 getStartPoint() {
        // Returns null at once when there is no next sibling. Otherwise a node iterator starting
        // at that sibling returns its first match.
        return this.getNextSibling() != null ? (DocumentNode2)TypeUtil.castOrNull(this.getOwnerDocument().createNodeIterator(this.getNextSibling(), 1, null, false).nextMatching(), DocumentNode2.class) : null;
    }

    @Override
    public DocumentNode2 getEndPoint() {
        // Uses the same walker as getBounds, but moves to the last child.
        return (DocumentNode2)TypeUtil.castOrNull(this.getOwnerDocument().createTreeWalker(this, 1, null, false).lastChild(), DocumentNode2.class);
    }

    public DocumentNode2 createChild(String name) {
        // Returns the first node that NameMatchFilter accepts for name, searching from the first
        // child, and null when there are no children. Nothing is created.
        return this.getFirstChild() == null ? null : (DocumentNode2)TypeUtil.castOrNull((new NodeIterator(this.getFirstChild(), 1, new NameMatchFilter(name), false)).nextMatching(), DocumentNode2.class);
    }

    public String getAttributeValue2(String name) {
        ElementAttribute attribute = this.findAttribute(name);
        return attribute != null ? attribute.getValue() : null;
    }

    public void setAttributeValue(String name, String value) {
        // An existing attribute only has its value changed. Otherwise the owner document creates a
        // new one, which is added through appendAttributeNode.
        ElementAttribute attribute = this.findAttribute(name);
        if(attribute != null) {
            attribute.setValue(value);
        } else {
            ElementAttribute created = this.getOwnerDocument().createAttribute(name);
            created.setValue(value);
            this.appendAttributeNode(created);
        }

    }

    public String getNamespacedValue(String namespaceUri, String localName) {
        ElementAttribute attribute = this.attributes.getByKeyAndType(namespaceUri, localName);
        return attribute != null ? attribute.getValue() : null;
    }

    public void setNamespacedValue(String namespaceUri, String localName, String value) {
        // Follows the same update-or-create rule as setAttributeValue, keyed by namespace URI and
        // local name.
        ElementAttribute attribute = this.attributes.getByKeyAndType(namespaceUri, localName);
        if(attribute != null) {
            attribute.setValue(value);
        } else {
            ElementAttribute created = this.getOwnerDocument().createAttributeNs(namespaceUri, localName);
            created.setValue(value);
            this.appendAttributeNode(created);
        }

    }

    public boolean hasNamespacedAttribute(String namespaceUri, String localName) {
        return this.attributes.getByKeyAndType(namespaceUri, localName) != null;
    }

    public boolean hasAttribute(String name) {
        // Looks up through getAttributes().getNamedItem, while findAttribute uses findByName
        // instead.
        return this.getAttributes().getNamedItem(name) != null;
    }

    public ElementAttribute findAttribute(String name) {
        return this.attributes.findByName(name);
    }

    public ElementAttribute findNamespacedAttribute(String namespaceUri, String localName) {
        return this.attributes.getByKeyAndType(namespaceUri, localName);
    }

    public ElementAttribute removeAttributeNode(ElementAttribute attribute) {
        return this.attributes.removeItem(attribute);
    }

    public ElementAttribute appendAttributeNode(ElementAttribute attribute) {
        return this.attributes.addItem(attribute);
    }

    public ElementAttribute addAttribute(ElementAttribute attribute) {
        return this.attributes.insertItem(attribute);
    }

    public void removeAttribute(String name) {
        this.attributes.getByName(name);
    }

    public void removeNamespacedAttribute(String namespaceUri, String localName) {
        this.attributes.getByNameAndType(namespaceUri, localName);
    }

    public FormHandler getFormHandler() {
        return this.formHandler;
    }

    public void setAttributeFlag(String name, boolean flag) {
        ElementAttribute attribute = this.findAttribute(name);
        if(attribute != null) {
            attribute.setFlag(flag);
        }

    }

    public void setAttributeNodeFlag(ElementAttribute node, boolean flag) {
        // Matches by the node's name, so the flag is set on this element's attribute of that name,
        // which need not be node itself. When nothing matches, nothing happens.
        ElementAttribute attribute = this.findAttribute(node.getName());
        if(attribute != null) {
            attribute.setFlag(flag);
        }

    }

    public void setNamespacedFlag(String namespaceUri, String localName, boolean flag) {
        ElementAttribute attribute = this.findNamespacedAttribute(namespaceUri, localName);
        if(attribute != null) {
            attribute.setFlag(flag);
        }

    }

    @Override
    public long getLength() {
        // Builds a new ItemSequence4 on each call and returns its count widened to long.
        return (long)(new ItemSequence4(this)).getCount();
    }

    public IndexedCollection query(String name) {
        return new ItemSequence4(this, name);
    }

    public IndexedCollection namespacedQuery(String namespaceUri, String localName) {
        return new ItemSequence4(this, namespaceUri, localName);
    }

    public ElementSerializer createSerializer() {
        return new ElementSerializer(this);
    }

    @Override
    public DocumentNode2 getCurrentPoint() {
        XmlNode2 previous = this.getPreviousSibling();
        // Returns null when there is no previous sibling. Otherwise a node iterator starting at
        // that sibling moves backwards to its previous match.
        return previous != null ? (DocumentNode2)TypeUtil.castOrNull(this.getOwnerDocument().createNodeIterator(previous, 1, null, false).previousMatching(), DocumentNode2.class) : null;
    }

    @Override
    public XmlNode2 cloneNode (boolean deep)
    {
        // The owner document creates the copy with the same prefix, namespace URI and local name.
        // The form handler and the node from onChildChanged are not copied.
        DocumentNode2 clone = getOwnerDocument().createElement(getPrefix(), getNamespaceUri(), getLocalName());

        // clone attributes
        if (hasAttributes())
        {
            for (Iterator iterator = this.attributes.iterator(); iterator.hasNext();) {
                // Attributes are always cloned deeply, even for a shallow clone.
                ElementAttribute attributeClone = (ElementAttribute)((ElementAttribute)iterator.next()).cloneNode(true);
                clone.getAttributes().putItem(attributeClone);
            }
        }

        // clone children, if requested
        if (deep)
        {
            for (XmlNode2 child = this.getFirstChild(); child != null; child = child.getNextSibling())
            {
                // Each child is cloned with the same deep flag, so the whole subtree is copied
                // recursively.
                XmlNode2 childClone = (XmlNode2)child.cloneNode(deep);
                clone.appendChild(childClone);
            }
        }
        return clone;
    }


}
