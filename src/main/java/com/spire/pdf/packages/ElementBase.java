package com.spire.pdf.packages;

import java.util.ArrayList;

import org.w3c.dom.Node;

public abstract class ElementBase {
	
	public String [] keys;
	public String [] values;
	public boolean prefixed;
	public String name;
	public String value;
	public ParentContainer parent;
	public ParentContainer root;
	
	public ElementBase() {
	}
	
	/**
	 * Set the element's prefix flag, name, value, and attribute keys and values.
	 * 
	 * @param prefixed
	 *            whether the element is prefixed.
	 * @param name
	 *            element name.
	 * @param value
	 *            element value.
	 * @param keys
	 *            attribute keys, may be {@code null}.
	 * @param values
	 *            attribute values, may be {@code null}.
	 * @throws IllegalArgumentException
	 *             if exactly one of {@code keys} and {@code values} is {@code null},
	 *             if {@code keys} is empty, or if their lengths are unequal.
	 */
	public ElementBase(boolean prefixed, String name, String value, String[] keys, String[] values) {
		this.prefixed = prefixed;
		this.name = name;
		this.value = value;
		if (keys == null) {
			if (values != null) {
				throw new IllegalArgumentException(Messages7.getMessage(SignerContext.decodeString("")));
			}
		} else {
			if (values == null) {
				throw new IllegalArgumentException(Messages7.getMessage(JpegBlockDecoder.decodeString("")));
			}
			if (keys.length == 0) {
				throw new IllegalArgumentException(Messages7.getMessage(SignerContext.decodeString("")));
			}
			if (values.length != keys.length) {
				throw new IllegalArgumentException(Messages7.getMessage(JpegBlockDecoder.decodeString("")));
			}
			this.keys = (String[]) keys.clone();
			this.values = (String[]) values.clone();
		}
	}

	/** 
	 * Pre-processing template method, called by {@link #load} before {@link #populate}.
	 */
	public abstract void prepare();


	/**
	 * Determine whether this element is valid.
	 * 
	 * @return {@code true} if this element is valid.
	 */
	public abstract boolean isValid();

	/**
	 * Get the body of this element.
	 * 
	 * @return Body.
	 */
	public XmlElement getBody() {
		return null;
	}

	/**
	 * Determine whether this element is attached to a parent.
	 * 
	 * @return {@code true}, if this element is attached to a parent, {@code false} otherwise.
	 */
	public boolean hasParent() {
		return getParent() != null;
	}
	
	/**
	 * Get the element that is this element's parent.
	 * 
	 * @return Element.
	 */
	public ParentContainer getParent() {
		return parent;
	}

	/**
	 * Get the document object model (DOM) node implementation that this element represents.
	 * 
	 * @param namespace
	 * @return DOM node.
	 */
	public abstract Node createNode(String namespace);
	
	/**
	 * Populate this element from a DOM node. Called by {@link #load} after {@link #prepare}.
	 * 
	 * @param namespace
	 *            namespace, may be {@code null}.
	 * @param node
	 *            source node.
	 * @throws XmlParseException
	 *            if the node cannot be processed.
	 */
	public abstract void populate(String namespace, Node node) throws XmlParseException;

	/**
	 * Get the element's name.
	 * 
	 * @return Name.
	 */
	public String getName() {
		return name;
	}


	/**
	 * Prefixed.
	 * 
	 * @return Prefixed.
	 */
	public boolean isPrefixed() {
		return prefixed;
	}
	
	/**
	 * Determine whether this element is valid for use within its parent element container.
	 * 
	 * @return {@code true} if the parent accepts this element.
	 * @throws IllegalStateException
	 *             this element is not attached to a parent
	 */
	public boolean isValidInParent() {
		if (!hasParent()) {
			throw new IllegalStateException(Messages7.getMessage(SignerContext.decodeString("")));
		}
		
		return getParent().isValidChild(this);
	}
	
	public ParentContainer getRoot() {
		return root;
	}
	
	/**
	 * Get a copy of the keys of this element.
	 * 
	 * @return Keys, or {@code null} if none were set.
	 */
	public String[] getKeys() {
		return keys == null ? null : (String[]) keys.clone();
	}

	/**
	 * Load this element from a DOM node: runs {@link #prepare} and then {@link #populate}.
	 * 
	 * @param namespace
	 *            May be {@code null}.
	 * @param node
	 *             source node.
	 * @throws XmlParseException
	 *            if the node cannot be processed.
	 */
	public void load(String namespace, Node node) throws XmlParseException {
		prepare();
		populate(namespace, node);
	}

	/**
	 * Create a field instance for this element.
	 * 
	 * @param namespace
	 *            namespace.
	 * @return Field.
	 */
	public FormField createField(String namespace) {
		return ServiceLoaderUtil.createByName(namespace, prefixed, this.name, value, keys, values);	
	}

	/** 
	 * Get the element's preamble portion of the sequences.
	 * 
	 * @return Preamble.
	 */
	public XmlElement getPreamble() {
		return null;
	}

	/**
	 * Get the element's trailer portion of the sequences.
	 * 
	 * @return Trailer.
	 */
	public XmlElement getTrailer() {
		return null;
	}

	/**
	 * Get the element's tokens: an empty marker if prefixed, the name, and the keys.
	 * 
	 * @return Tokens, or {@code null} if there are none.
	 */
	public String[] getTokens() {
		ArrayList<String> result = new ArrayList<String>();

		String _name = getName();
		boolean _isSet = isPrefixed();
		String[] _keys = getKeys();

		if (_isSet) {
			result.add("");
		} 
		if (_name != null) {
			result.add(_name);
		}
		if (_keys != null) {
			for (String _key : _keys) {
				result.add(_key);
			}
		}

		return result.size() > 0 ? (String[]) result.toArray(new String[0]) : null;
	}

	/**
	 * Get the element's header portion of the sequences.
	 * 
	 * @return Header.
	 */
	public XmlElement getHeader() {
		return null;
	}
	
	/**
	 * Get the element's footer portion of the sequences.
	 * 
	 * @return Footer.
	 */
	public XmlElement getFooter() {
		return null;
	}

	/**
	 * Get the element's actions portion of the sequences.
	 * 
	 * @return Actions.
	 */
	public XmlElement getActions() {
		return null;
	}
	/**
	 * Build the element.
	 * 
	 * @return Element.
	 */
	public final XmlElement buildElement() {
		XmlElement elem = new XmlElement("");

		XmlElement preamble = getPreamble();
		if (preamble != null) {
			elem.appendChild(preamble);
		}

		XmlElement header = getHeader();
		if (header != null) {
			elem.appendChild(header);
		}

		XmlElement body = getBody();
		if (body != null) {
			elem.appendChild(body);
		}
		XmlElement footer = getFooter();
		if (footer != null) {
			elem.appendChild(footer);
		}
		
		XmlElement trailer = getTrailer();
		if (trailer != null) {
			elem.appendChild(trailer);
		}

		XmlElement annotations = getAnnotations();
		if (annotations != null) {
			elem.appendChild(annotations);
		}

		XmlElement actions = getActions();
		if (actions != null) {
			elem.appendChild(actions);
		}

		XmlElement extras = getExtras();
		if (extras != null) {
			elem.appendChild(extras);
		}

		return elem;
	}

	/** 
	 * Get the element's extras portion of the sequences.
	 * 
	 * @return Extras.
	 */
	public XmlElement getExtras() {
		return null;
	}

	/**
	 * Get the element's annotations portion of the sequences.
	 * 
	 * @return Annotations.
	 */
	public XmlElement getAnnotations() {
		return null;
	}

	/**
	 * Set the element's parent.
	 * 
	 * @param parent
	 *           parent container.
	 */
	public void setParent(ParentContainer parent) {
		this.parent = parent;
	}
}
