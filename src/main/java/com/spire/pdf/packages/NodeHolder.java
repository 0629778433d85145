/*
 * Wraps a single ASN.1 object, built from a raw node, from a curve domain's primitive form or from
 * an object identifier. getNode and toPrimitive hand it back unchanged, and the two is-methods
 * tell a null marker apart from an identifier.
 */
package com.spire.pdf.packages;

public class NodeHolder extends Asn1Base implements Asn1Convertible {

	private AsnObject node = null;

	public NodeHolder(AsnObject node) {
		this.node = node;
	}

	public NodeHolder(CurveDomain input) {
		node = input.toPrimitive();
	}

	public NodeHolder(ObjectIdentifier2 identifier) {
		node = identifier;
	}

	public static NodeHolder fromDictionary(TaggedObject tagged, boolean explicit) {
		return getInstance(tagged.getObject());
	}

	public static NodeHolder getInstance(Object input) {
		// Null and existing holders pass through as they are, other ASN.1 objects get wrapped, and
		// anything else throws IllegalArgumentException.
		if (input == null || input instanceof NodeHolder) {
			return (NodeHolder) input;
		}

		if (input instanceof AsnObject) {
			return new NodeHolder((AsnObject) input);
		}

		throw new IllegalArgumentException(TextDecryptor.decodeString(""));
	}

	public AsnObject getNode() {
		return node;
	}

	@Override
	public AsnObject toPrimitive() {
		return node;
	}

	public boolean isMarkerObject() {
		return node instanceof Asn1Null;
	}

	public boolean isObjectIdentifier() {
		return node instanceof ObjectIdentifier2;
	}
}
