/*
 * Pairs an object identifier with an octet string and writes them back as a two-element sequence,
 * in that order.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class TaggedPair extends Asn1Base {

	private ObjectIdentifier2 tag;
	private Asn1Octets value;

	public TaggedPair(ObjectIdentifier2 tag, Asn1Octets value) {
		this.tag = tag;
		this.value = value;
	}

	public TaggedPair(SequenceReader seq) {
		Enumeration e = seq.elements();
		// Elements of other types fail here with ClassCastException, and elements after the second
		// are ignored.
		this.tag = (ObjectIdentifier2) e.nextElement();
		this.value = (Asn1Octets) e.nextElement();
	}

	public ObjectIdentifier2 getTag() {
		return tag;
	}

	public Asn1Octets getValue() {
		return value;
	}

	@Override
	public AsnObject toASN1Primitive() {
		ObjectList v = new ObjectList();
		v.add(tag);
		v.add(value);

		return new CachedSequence(v);
	}

}
