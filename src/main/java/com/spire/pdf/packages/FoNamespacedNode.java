/*
 * Attribute2 subtype whose constructors pass their arguments to the superclass unchanged, except
 * that the TypeRegistry4 form passes the event's toString() as the value. It overrides the
 * namespace to the XSL-FO URI.
 */
package com.spire.pdf.packages;

/**
 * An item in the XSL-FO namespace.
 */
public class FoNamespacedNode extends Attribute2 {

	public FoNamespacedNode(String id, TypeRegistry4 gftEvent) {
		super(id, gftEvent.toString());
	}

	public FoNamespacedNode(String tagName, AnnotationSource gionContext) {
		super(tagName, gionContext);
	}

	public FoNamespacedNode(String tagName, String value) {
		super(tagName, value);
	}

	public FoNamespacedNode(String tagName, String value, AnnotationSource gionContext) {
		super(tagName, value, gionContext);
	}

	public FoNamespacedNode(String id, boolean state) {
		super(id, state);
	}

	@Override
	public String getNamespace() {
		return "http://www.w3.org/1999/XSL/Format";
	}

	@Override
	public String getTagName() {
		return Names.decodeString("");
	}

}
