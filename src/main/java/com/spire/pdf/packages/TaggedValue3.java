/*
 * A DER node pairing an OID label with a value node, read from an existing node's first two
 * children or built from an OID string and a value.
 */
package com.spire.pdf.packages;

public class TaggedValue3 extends DerNode {
	private String label;
	private DerNode body;

	/**
	 * The wrapped node must have at least two children, the first holding an OID.
	 */
	public TaggedValue3(DerNode node) throws Exception {
		super(node);
		this.label = this.getChildAt(0).toOidString();
		this.body = this.getChildAt(1);
	}

	public TaggedValue3(String oid, DerNode value) throws Exception {
		// The tag is the context-specific class value with bit 32 set, which marks a constructed
		// DER value that holds children.
		this.tag = (byte) ((byte) TagClass.CONTEXT_SPECIFIC.getValue() & 255 | 32);
		this.addChild(new DerNode(TagClass.OID_TAG, OidEncoder.encodeOid(oid)));
		this.addChild(value);
		// Label and body are read back from the new children, so both constructors fill them the
		// same way.
		this.label = this.getChildAt(0).toOidString();
		this.body = this.getChildAt(1);
	}

	public String getEncodedLabel() {
		return OidEncoder.lookupName(this.label);
	}

	public String getLabel() {
		return this.label;
	}

	public DerNode getBody() {
		return this.body;
	}
}
