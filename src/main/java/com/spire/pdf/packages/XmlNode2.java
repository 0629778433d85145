package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.ObjectModel.Collection;

import java.util.Iterator;

/**
 * Represents a single node in the document tree
 * 
 * @see ReferenceKind
 */
public abstract class XmlNode2 implements NodeEventTarget {
	//
	// Fields
	//
	/**
	 * Next node in the circular sibling list; the last child points back to
	 * the first.
	 */
	private XmlNode2 nextSibling;
	private List<XmlAttributeEntry> attributeEntries;
	private Object attributeLock = new Object();
	private Object listenerLock = new Object();
	private Collection eventListeners;
	private XmlNode2 parentNode;

	public XmlNode2() {
		eventListeners = new Collection();
	}

	public XmlNode2(DocumentContext4 document) {
		if (document == null) {
			throw new java.lang.IllegalArgumentException();
		}
		this.eventListeners = new Collection();
		this.parentNode = document;
	}

	/**
	 * Split a qualified name.
	 * 
	 * @param qName
	 *            Qualified name.
	 * @param prefix
	 * @param localName
	 */
	public static void splitQName(String qName, String[] prefix, String[] localName) {

		int index = qName.indexOf(':');

		if (-1 == index || 0 == index
				|| qName.length() - 1 == index) {
			prefix[0] = "";
			localName[0] = qName;
		} else {
			prefix[0] = qName.substring(0, index + 0);
			localName[0] = qName.substring(index + 1);
		}
	}

	/**
	 * Obtains the position of an attribute within the attribute array.
	 */
	private int indexOfAttribute(String name) {
		if (name == null) {
			return -1;
		}

		for (int i = 0; i < getAttributeEntries().size(); i++) {
			if (name.equals(getAttributeEntries().get_Item(i).getName())) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Gets the text content of this node and its descendants.
	 */
	public String getTextContent() {
		String text;
		if (getNodeType() != ReferenceKind.PROCESSING_INSTRUCTION) {
			if (getNodeType() != ReferenceKind.DOCUMENT
					&& getNodeType() != ReferenceKind.DOCUMENT_TYPE) {
				XmlNode2 child = getFirstChild();
				if (child == null) {
					text = "";
				} else {
					StringBuilder builder = new StringBuilder();
					for (; child != null; child = child.getNextSibling()) {
						if (child.getNodeType() == ReferenceKind.ELEMENT
								|| child.getNodeType() == ReferenceKind.Text) {
							builder.append(child.getTextContent());
						}
					}
					text = builder.toString();
				}
			} else {
				text = null;
			}
		} else {
			text = getNodeValue();
		}
		return text;
	}

	/**
	 * Gets the node immediately preceding this node.
	 */
	public XmlNode2 getPreviousSibling() {
		XmlNode2 parent = getParentNode();

		if (parent != null) {
			XmlNode2 node = parent.getFirstChild();
			XmlNode2 next = node;
			while (next != null) {
				next = node.getNextSibling();
				if (next == this) {
					return node;
				}
				node = next;
			}
			return node;
		}

		// node has no parent
		return null;
	}

	/**
	 * The node's attributes, as a filter walks them; none where the node has no attributes to walk.
	 */
	public Iterable getEntries() {
		NodeAttributes attributes = getAttributes();
		return attributes instanceof Iterable ? (Iterable) attributes : java.util.Collections.emptyList();
	}

	/**
	 * Gets the attribute entries, creating the list on first use.
	 */
	public List<XmlAttributeEntry> getAttributeEntries() {
		if (attributeEntries == null) {
			synchronized (attributeLock) {
				if (attributeEntries == null) {
					attributeEntries = new List<XmlAttributeEntry>();
				}
			}
		}
		return attributeEntries;
	}

	/**
	 * Creates a copy of this node.
	 */
	public abstract XmlNode2 cloneNode(boolean deep);

	/**
	 * Replaces the specified child.
	 */
	public XmlNode2 replaceChild(XmlNode2 newChild, XmlNode2 oldChild) {
		XmlNode2 oldNext = oldChild.getNextSibling();
		removeChild(oldChild);
		insertAfter(newChild, oldNext);
		return oldChild;
	}

	/**
	 * Checks whether the given namespace is the owner document's default
	 * namespace.
	 * 
	 * @param namespaceURI
	 *            Namespace.
	 * @return Returns true if it is the default namespace else returns false.
	 */
	public boolean isDefaultNamespace(String namespaceURI) {
		return StringUtils2.equalsNullSafe(
				getOwnerDocument().getNamespaceResolver().getDefaultNamespace(), namespaceURI);
	}

	/**
	 * Inserts the specified node immediately after the specified reference
	 * node.
	 */
	public XmlNode2 insertBefore(XmlNode2 newChild,
			XmlNode2 refChild) {
		if (this == newChild) {
			throw new java.lang.IllegalArgumentException();
		}

		if (isAncestor(newChild)) {
			throw new java.lang.IllegalArgumentException();
		}

		if (refChild == null) {
			// refChild null means append
			newChild = appendChild(newChild);
		} else {
			if (refChild.getParentNode() !=
					this) {
				throw new java.lang.IllegalArgumentException();
			}

			if (newChild == refChild) {
				return newChild;
			}

			DocumentContext4 doc = newChild
					.getOwnerDocument();
			DocumentContext4 thisDoc = getOwnerDocument();
			if (doc != null && doc != thisDoc) {
				throw new java.lang.IllegalArgumentException();
			}
			if (newChild.getParentNode() != null) {
				newChild.getParentNode().removeChild(
						newChild);
			}

			if (refChild == getLastChild()) {
				XmlNode2 first = getFirstChild();
				refChild.nextSibling = newChild;
				newChild.nextSibling = first;

				onChildChanged(newChild);
				newChild.setParentNode(this);
			} else {
				XmlNode2 next = refChild.nextSibling;
				refChild.nextSibling = newChild;
				newChild.nextSibling = next;
				newChild.setParentNode(this);
			}
		}
		return newChild;
	}

	/**
	 * Gets the local name of the node.
	 */
	public String getLocalName() {
		return null;
	}

	/**
	 * Returns whether this node has any attributes.
	 */
	public boolean hasAttributes() {
		return getAttributes() != null
				&& getAttributes().getCount() != 0;
	}

	/**
	 * Get attribute.
	 */
	public Object getAttributeValue(String name) {
		Object value;
		int attributeIndex = indexOfAttribute(name);
		if (attributeIndex != -1) {
			value = getAttributeEntries().get_Item(
					attributeIndex).getValue();
		} else {
			value = null;
		}
		return value;
	}

	/**
	 * Gets the first child of this node.
	 */
	public XmlNode2 getFirstChild() {
		XmlNode2 lastNode = getLastChild();

		if (lastNode != null) {
			return lastNode.nextSibling;
		}

		// No children
		return null;
	}

	/**
	 * Dispatch an XML event.
	 * 
	 * @param e
	 *            Event to dispatch.
	 */
	@Override
	public boolean dispatchEvent(DocumentHandle2 e) {
		EventDispatch ded = new EventDispatch(this, (NodeEvent) e, EventPhase.AtTarget);
		ded.dispatch();
		return !ded.isCanceled();
	}

	/**
	 * Indicates whether the subject (this node) has a specific ancestor.
	 */
	public boolean isAncestor(XmlNode2 testNode) {

		boolean result = false;

		// walk up and test all ancestors of this node
		for (XmlNode2 current = getParentNode(); current != null; current =
				current.getParentNode()) {
			if (current == testNode) {
				// testNode is an ancestor of this node
				result = true;
				break;
			}
		}

		return result;
	}

	/**
	 * Gets the namespace prefix.
	 */
	public String getPrefix() {
		return null;
	}

	/**
	 * Gets the namespace URI bound to the given prefix.
	 * 
	 * @param prefix
	 *            Prefix.
	 * @return Namespace URI for the prefix.
	 */
	public String lookupNamespaceUri(String prefix) {
		return getOwnerDocument().getNamespaceResolver().lookupNamespace(prefix);
	}

	/**
	 * Adds the specified node to the end of the list of child nodes of the
	 * current node.
	 */
	public XmlNode2 appendChild(XmlNode2 newChild) {
		if (this == newChild || isAncestor(newChild)) {
			throw new java.lang.IllegalArgumentException();
		}

		// if the new child has a parent, lets remove it from its parent
		if (newChild.getParentNode() != null) {
			newChild.getParentNode().removeChild(newChild);
		}

		DocumentContext4 document = TypeUtil.tryCast(
				newChild, DocumentContext4.class);
		DocumentContext4 ownerDocument = getOwnerDocument();
		if (document != null && document != ownerDocument) {
			throw new java.lang.IllegalArgumentException();
		}

		XmlNode2 last = getLastChild();

		if (last == null) {
			newChild.nextSibling = newChild;
			onChildChanged(newChild);
			newChild.setParentNode(this);
		} else {

			newChild.nextSibling = last.nextSibling;
			last.nextSibling = newChild;

			onChildChanged(newChild);
			newChild.setParentNode(this);
		}
		return newChild;
	}

	/**
	 * Gets the name of the node.
	 */
	public abstract String getNodeName();

	/**
	 * Gets the prefix bound to the given namespace URI.
	 */
	public String lookupPrefix(String namespaceUri) {
		return getOwnerDocument().getNamespaceResolver().lookupPrefix(namespaceUri);
	}

	/**
	 * Gets the value of the node.
	 */
	public String getNodeValue() {
		return null;
	}

	/**
	 * Checks a feature through the owner document.
	 * 
	 * @param feature
	 *            Feature name.
	 * @param version
	 * @return Result of the owner document's check.
	 */
	public boolean hasFeature(String feature, String version) {
		return getOwnerDocument().hasFeature(feature,
				version);
	}

	/**
	 * Indicates whether this node has any child nodes.
	 */
	public boolean hasChildNodes() {
		return getLastChild() != null;
	}

	/**
	 * Compares the document position.
	 */
	public short compareDocumentPosition(
			XmlNode2 other) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns true if the given event has an eventListener associated with this
	 * node. Returns false otherwise.
	 */
	public boolean hasEventListener(DocumentHandle2 e) {
		synchronized (listenerLock) {
			for (Iterator<?> iter = this.eventListeners.iterator(); iter
					.hasNext();) {
				GradientKey del = (GradientKey) iter.next();
				if (del.getKind().equals(e.getName())) {
					return true;
				}
			}
			return false;
		}
	}

	public abstract ReferenceKind getNodeType();

	/**
	 * Gets the last child of this node.
	 */
	public XmlNode2 getLastChildNode() {
		return getLastChild();
	}

	/**
	 * Returns the event listeners associated with this event name.
	 */
	public ICollection getListenersFor(DocumentHandle2 e, EventPhase phase) {
		synchronized (listenerLock) {
			Collection listeners = new Collection();
			for (Iterator<?> iter = this.eventListeners.iterator(); iter
					.hasNext();) {
				GradientKey del = (GradientKey) iter.next();
				if (del.getKind().equals(e.getName())) {
					if (phase == EventPhase.AtTarget
							|| (del.isVisible() && phase == EventPhase.Capturing)
							|| (!del.isVisible()
									&& phase == EventPhase.Bubbling)) {
						listeners.addItem(del.getValue());
					}
				}
			}
			return (ICollection) listeners;
		}
	}

	/**
	 * Called when the last child changes; does nothing by default.
	 */
	public void onChildChanged(XmlNode2 newChild) {
	}

	/**
	 * Called when the prefix changes; does nothing by default.
	 */
	public void onPrefixChanged(String prefix) {
	}

	/**
	 * Checks whether two nodes are same or not.
	 * 
	 * @param other
	 *            xmlNode.
	 * @return Result of isEqualNode.
	 */
	public boolean isSameNode(XmlNode2 other) {
		return isEqualNode(other);
	}

	/**
	 * Gets a feature object through the owner document.
	 * 
	 * @param feature
	 *            Feature name.
	 * @param version
	 * @return The owner document's feature object.
	 */
	public Object getFeature(String feature, String version) {
		return getOwnerDocument().getFeature(feature, version);
	}

	/**
	 * Sets an attribute.
	 */
	public Object setAttribute(String name, Object value, AttributeMode mode) {
		Object oldValue;
		int index = indexOfAttribute(name);

		if (index == -1) {
			oldValue = null;
			getAttributeEntries().add(
					new XmlAttributeEntry(name, value, mode));
		} else {
			XmlAttributeEntry oldEntry = (XmlAttributeEntry) getAttributeEntries()
					.get_Item(index);
			getAttributeEntries().set_Item(index,
					new XmlAttributeEntry(name, value, mode));
			oldValue = oldEntry.getValue();
		}

		return oldValue;
	}

	/**
	 * Get base uri.
	 */
	public String getBaseUri() {
		return getOwnerDocument().getBaseUri();
	}

	/**
	 * Get parent node of current node.
	 */
	public XmlNode2 getParentNode() {
		return parentNode;
	}

	/**
	 * Removes the specified child element from the list of child nodes of the
	 * current node.
	 */
	public XmlNode2 removeChild(XmlNode2 oldChild) {
		if (oldChild.getParentNode() != this) {
			throw new java.lang.IllegalArgumentException();
		}

		if (oldChild == getFirstChild()) {
			if (oldChild == getLastChild()) {
				onChildChanged(null);
			} else {
				getLastChild().nextSibling = oldChild.nextSibling;
			}
		} else {
			if (oldChild == getLastChild()) {
				XmlNode2 newLast = oldChild
						.getPreviousSibling();
				newLast.nextSibling = oldChild.nextSibling;

				onChildChanged(newLast);
			} else {
				if (oldChild.getPreviousSibling() != null) {
					oldChild.getPreviousSibling().nextSibling = oldChild.nextSibling;
				}
			}
		}

		oldChild.nextSibling = null;
		oldChild.setParentNode(null);

		return oldChild;
	}

	/**
	 * Removes all children.
	 */
	public void removeAllChildren() {
		XmlNode2 child = getFirstChild();
		XmlNode2 sibling;
		while (child != null) {
			sibling = child.getNextSibling();
			removeChild(child);
			child = sibling;
		}
	}

	/**
	 * Gets the last child; the base node has none.
	 */
	public XmlNode2 getLastChild() {
		return null;
	}

	/**
	 * Return specific attributes.
	 * 
	 * @return Attributes.
	 */
	public NodeAttributes getAttributes() {
		return null;
	}

	/**
	 * Gets the node immediately following this node.
	 */
	public XmlNode2 getNextSibling() {
		XmlNode2 parent = getParentNode();

		if ((parent != null) && (nextSibling != parent.getFirstChild())) {
			return nextSibling;
		}

		// node does not have a sibling
		return null;
	}

	/**
	 * Gets the namespace URI of this node.
	 */
	public String getNamespaceUri() {
		return null;
	}

	/**
	 * Sets the text content.
	 */
	public void setTextContent(String value) {
		XmlNode2 firstChild = getFirstChild();
		if (((firstChild == null) || (firstChild.getNextSibling() != null))
				|| (firstChild.getNodeType() != ReferenceKind.Text)) {
			removeAllChildren();
			appendChild(getOwnerDocument().createTextNode(value));
		} else {
			firstChild.setTextContent(value);
		}
	}

	/**
	 * Removes an event listener.
	 */
	@Override
	public void removeEventListener(String type, NodeEventListener listener,
			boolean useCapture) {
		synchronized (listenerLock) {
			GradientKey del = new GradientKey(type, listener,
					useCapture);

			if (eventListeners.containsItem(del)) {
				eventListeners.removeItem(del);
			}
		}
	}

	/**
	 * Returns a String representation.
	 */
	@Override
	public String toString() {
		return StringUtils2.format(
				EncodedText.decode(""), getNodeName(), getNodeValue());
	}

	/**
	 * Not supported.
	 */
	public void normalize() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Sets the parent node to current node.
	 * 
	 * @param node
	 *            Node.
	 */
	public void setParentNode(XmlNode2 node) {
		parentNode = node;
	}

	/**
	 * Called when the value changes; does nothing by default.
	 */
	public void onValueChanged(String newVal) {
	}

	/**
	 * Adds an event listener.
	 */
	@Override
	public void addEventListener(String type, NodeEventListener listener,
			boolean useCapture) {
		synchronized (listenerLock) {
			GradientKey del = new GradientKey(type, listener,
					useCapture);

			if (!eventListeners.containsItem(del)) {
				eventListeners.addItem(del);
			}
		}

	}

	/**
	 * Inserts the specified node immediately before the specified reference
	 * node.
	 */
	public XmlNode2 insertAfter(XmlNode2 newChild,
			XmlNode2 refChild) {
		if (this == newChild) {
			throw new java.lang.IllegalArgumentException();
		}

		if (isAncestor(newChild)) {
			throw new java.lang.IllegalArgumentException();
		}

		if (refChild == null) {
			// refChild null means append
			newChild = appendChild(newChild);
		} else {
			if (refChild.getParentNode() != this) {
				throw new java.lang.IllegalArgumentException();
			}

			if (newChild == refChild) {
				return newChild;
			}

			DocumentContext4 doc = newChild
					.getOwnerDocument();
			DocumentContext4 thisDoc = getOwnerDocument();
			if (doc != null && doc != thisDoc) {
				throw new java.lang.IllegalArgumentException();
			}
			if (newChild.getParentNode() != null) {
				newChild.getParentNode().removeChild(
						newChild);
			}

			if (refChild == getFirstChild()) {
				newChild.nextSibling = refChild;
				getLastChild().nextSibling = newChild;

				newChild.setParentNode(this);
			} else {
				XmlNode2 prev = refChild.getPreviousSibling();
				newChild.nextSibling = refChild;
				prev.nextSibling = newChild;
				newChild.setParentNode(this);
			}
		}
		return newChild;
	}

	/**
	 * Get the node's document. If this node is the document, returns this
	 * node; otherwise obtains the document from its parent.
	 * 
	 */
	public DocumentContext4 getOwnerDocument() {
		if (getNodeType() == ReferenceKind.DOCUMENT) {
			return (DocumentContext4) this;
		}
		return getParentNode().getOwnerDocument();
	}

	/**
	 * Creates a node collection over this node.
	 */
	public IndexedCollection createTreeWalker() {
		return new LinkedNodeList(this);
	}

	/**
	 * Tests whether two nodes are equal.
	 * 
	 * @param other
	 *            Node to compare with.
	 * @return Returns true if the nodes are equal else returns false.
	 */
	public boolean isEqualNode(XmlNode2 other) {
		return ObjectUtils.nodesEqual(this, other);
	}
}
