/*
 * Reads an object identifier and then a node container from an ASN.1 stream, in that order, and
 * returns container entries by index.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class ResourceHolder3 {

	private ObjectIdentifier2 key;

	private NodeContainer table;

	public ResourceHolder3(ASN1StreamParser asn1StreamReader) throws IOException {
		this.key = (ObjectIdentifier2) asn1StreamReader.readObject();
		this.table = (NodeContainer) asn1StreamReader.readObject();
	}

	public ObjectIdentifier2 getKey() {
		return this.key;
	}

	public Asn1Encodable getEntry(int i) throws IOException {
		return this.table != null ? this.table.getChild(i, true) : null;
	}
}
