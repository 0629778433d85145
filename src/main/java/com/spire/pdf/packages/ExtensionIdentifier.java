/*
 * An ASN.1 structure made of an object identifier followed by an optional explicitly tagged value
 * with tag 0. getInstance builds one from a sequence, and toAsnObject writes the same two elements
 * back.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class ExtensionIdentifier extends Asn1Base implements Config2{
	private ObjectIdentifier key;

	private boolean useBer = true;

	private Asn1Encodable value;

	private ExtensionIdentifier(SequenceReader seq) {
		final Enumeration e = seq.getObjects();

		this.key = (ObjectIdentifier) e.nextElement();

		if (e.hasMoreElements())
			this.value = ((TaggedObject) e.nextElement()).getBaseObject();

		// Records whether the parsed sequence was an Asn1Integer3, so toAsnObject re-encodes it
		// with the same sequence type. Objects built from a key and a value keep the default of
		// true.
		this.useBer = seq instanceof Asn1Integer3;
	}

	public ExtensionIdentifier(ObjectIdentifier key, Asn1Encodable value) {
		this.key = key;
		this.value = value;
	}


	public static ExtensionIdentifier getInstance(Object obj) {
		return obj instanceof ExtensionIdentifier ? (ExtensionIdentifier) obj
				: obj != null ? new ExtensionIdentifier(SequenceReader.getInstance(obj)) : null;
	}

	public ObjectIdentifier getKey() {
		return key;
	}

	public Asn1Encodable getValue() {
		return value;
	}

	@Override
	public AsnObject toAsnObject() {
		final ObjectList v = new ObjectList();
		v.add(key);

		if (value != null)
			v.add(new BerTaggedObject(true, 0, value));

		return this.useBer ? new Asn1Integer3(v) : new LazySequence(v);
	}
}
