package com.spire.pdf.packages;

/**
 * A sequence of an object identifier, an algorithm identifier and a tagged
 * key, encoded behind a version number that must be 0.
 */
public class KeyInfoAsn extends Asn1Base {
	public AsnObject asn1Object;
	public ObjectIdentifier2 algorithmOid;
	public SequenceReader seq;

	private KeyInfoAsn(SequenceReader seq) {
		if (((IntegerValue) seq.getObjectAt(0)).getValue().intValue() != 0) {
			throw new IllegalArgumentException(CurveNameStrings.decodeString(""));
		}
		this.seq = SequenceReader.getInstance(seq.getObjectAt(1));
	}

	public static KeyInfoAsn getInstance(Object o) {
		if (o instanceof KeyInfoAsn) {
			return (KeyInfoAsn) o;
		} else if (o != null) {
			return new KeyInfoAsn(SequenceReader.getInstance(o));
		}
		return null;
	}

	public KeyInfoAsn(ObjectIdentifier2 algorithm, AlgorithmIdentifier2 privateKeyAlgorithm, Asn1Encodable privateKey) {
		ObjectList v = new ObjectList();
		v.add(algorithm);
		v.add(privateKeyAlgorithm.toPrimitive());
		v.add(new BerTaggedObject(false, 0, privateKey));
		this.seq = new Asn1Integer3(v);
	}

	/**
	 * Returns the first element of the sequence.
	 */
	public ObjectIdentifier2 getAlgorithm() {
		return ObjectIdentifier2.getInstance(seq.getObjectAt(0));
	}

	/**
	 * Returns the second element of the sequence.
	 */
	public AlgorithmIdentifier2 getParameters() {
		return AlgorithmIdentifier2.fromObject(seq.getObjectAt(1));
	}

	/**
	 * Returns the tagged third element, or null when the sequence has no
	 * third element.
	 */
	public Asn1Octets getOptionalField() {
		return this.seq.size() == 3
				? Asn1Octets.fromTagged(TaggedObject.getInstance(this.seq.getObjectAt(2)), false)
				: null;
	}

	@Override
	public AsnObject toAsn1Object() {
		ObjectList v = new ObjectList();
		v.add(new IntegerValue(0L));
		v.add(seq);
		return new Asn1Integer3(v);
	}
}
