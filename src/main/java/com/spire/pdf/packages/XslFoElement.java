package com.spire.pdf.packages;

/**
 * Element in the XSL-FO namespace.
 */
public class XslFoElement extends Attribute3 {
	
	public XslFoElement(String localName) {
		super(localName);
	}
	public XslFoElement(String localName, TextSource source) {
		super(localName, source.toString());
	}
	public XslFoElement(String localName, TypeRegistry4 children) {
		super(localName, children);
	}
	public XslFoElement(String localName, String value) {
		super(localName, value);
	}

	/** The element as text: its name and value, as name="value". */
	public String toText() {
		return getName() + "=\"" + getValue() + "\"";
	}

	@Override
	public String getNamespaceUri() {
	    return "http://www.w3.org/1999/XSL/Format";
	  }
	
	@Override
	public String getDefaultPrefix() {
	    return "";
	}

}
