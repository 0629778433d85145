/*
 * Wraps an optional Asn1Octets value, built from raw bytes or from a one-element sequence;
 * getOctets returns its bytes or null, and toPrimitive wraps it back into a sequence.
 */
package com.spire.pdf.packages;

public class OctetStringObject extends Asn1Base {

	public Asn1Octets octets;

	public OctetStringObject(byte[] bytes) {
		this.octets = new ByteStream2(bytes);
	}

	public OctetStringObject(SequenceReader sequence) {
		// Any other sequence size leaves octets null, so getOctets returns null and toPrimitive
		// yields an empty sequence.
		if (sequence.size() == 1) {
			this.octets = (Asn1Octets) sequence.get(0);
		} else {
			this.octets = null;
		}

	}

	public static OctetStringObject fromObject(Object obj) {
		if (obj instanceof OctetStringObject) {
			return (OctetStringObject) obj;
		} else {
			return obj != null ? new OctetStringObject(SequenceReader.fromObject(obj)) : null;

		}
	}

	public byte[] getOctets() {
		return this.octets != null ? this.octets.getBytes() : null;
	}

	@Override
	public AsnObject toPrimitive() {
		ObjectList items = new ObjectList();
		if (this.octets != null) {
			items.add(this.octets);
		}

		return new CachedSequence(items);
	}

}
