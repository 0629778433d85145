/*
 * Wraps a SequenceInfo and turns its payload into a typed object, chosen by comparing the
 * identifier from getType with Config2 constants. getItems converts the attached parameter set
 * into AttributeEntry objects.
 */
package com.spire.pdf.packages;

public class PdfObjectWrapper {

	public static final ObjectIdentifier2 TYPE_ONE = Config2.FIRST_TYPE;
	public static final ObjectIdentifier2 TYPE_TWO = Config2.SECOND_TYPE;

	private SequenceInfo raw;

	public PdfObjectWrapper(SequenceInfo raw) {
		this.raw = raw;
	}

	public Object toJavaObject() {
		if (getType().equals(Config2.SHROUDED_KEY_BAG_TYPE)) {
			return new SignedDataHolder(AlgorithmOctetSequence.getInstance(raw
					.getPayload()));
		} else if (getType().equals(Config2.CERTIFICATE_TYPE)) {
			// Certificate and signed-container payloads are pairs whose parameters hold an octet
			// string; its bytes are then parsed again as the inner structure.
			PairSequence relInfo = PairSequence.getInstance(raw
					.getPayload());
			return new CertificateWrapper4(
					CertificateStructure2.getInstance(Asn1Octets.getInstance(
							relInfo.getParameters()).getOctets()));
		} else if (getType().equals(Config2.PRIVATE_KEY_TYPE)) {
			return PrivateKeyInfo2.getInstance(raw
					.getPayload());
		} else if (getType().equals(Config2.SIGNED_CONTAINER_TYPE)) {
			PairSequence relInfo = PairSequence.getInstance(raw.getPayload());
			return new SignedContainer(OptionalItem.getInstance(Asn1Octets
					.getInstance(relInfo.getParameters()).getOctets()));
		} else {
			// Unrecognised identifiers return the payload unconverted.
			return raw.getPayload();
		}
	}

	public SequenceInfo getRaw() {
		return raw;
	}

	public AttributeEntry[] getItems() {
		Asn1Set data = raw.getParameters();
		// A missing parameter set gives null, not an empty array.
		if (data == null) {
			return null;
		}
		AttributeEntry[] entries = new AttributeEntry[data.size()];
		int index = 0;
		for (int count = 0; count != data.size(); count++) {
			entries[count] = AttributeEntry.getInstance(data.getElementAt(index++));
		}
		return entries;
	}

	public ObjectIdentifier2 getType() {
		return raw.getIdentifier();
	}
}
