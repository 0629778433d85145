/*
 * An ASN.1 structure of version, algorithm, subject and octet params, in that order. It is read
 * from a sequence by position or built from parts. When built from parts, the version is 2 if the
 * algorithm encodes as a TaggedObject and 0 otherwise. toAsn1Object writes the fields back in the
 * same order.
 */
package com.spire.pdf.packages;

public class SignatureInfo extends Asn1Base {
	private IntegerValue version;
	private AlgorithmHolder algorithm;
	private NameValuePair2 subject;
	private Asn1Octets params;

	public SignatureInfo(SequenceReader seq) {
		super();
		// Positions 0 to 3 are read directly, and the casts at 0 and 3 throw ClassCastException
		// for other types.
		this.version = (IntegerValue) seq.getObjectAt(0);
		this.algorithm = AlgorithmHolder.getInstance(seq.getObjectAt(1));
		this.subject = NameValuePair2.fromObject(seq.getObjectAt(2));
		this.params = (Asn1Octets) seq.getObjectAt(3);
	}

	public SignatureInfo(AlgorithmHolder algo, NameValuePair2 subj, Asn1Octets params) {
		super();
		if (algo.toAsn1Object() instanceof TaggedObject) {
			this.version = new IntegerValue(2L);
		} else {
			this.version = new IntegerValue(0L);
		}

		this.algorithm = algo;
		this.subject = subj;
		this.params = params;
	}

	public static SignatureInfo getInstance(Object obj) {
		// Returns an existing instance unchanged and null for null; any other object is parsed as
		// a sequence.
		return obj instanceof SignatureInfo ? (SignatureInfo) obj
				: (obj != null ? new SignatureInfo(SequenceReader.getInstance(obj)) : null);
	}

	@Override
	public AsnObject toAsn1Object() {
		ObjectList v = new ObjectList();
		v.add(this.version);
		v.add(this.algorithm);
		v.add(this.subject);
		v.add(this.params);
		// A new CachedSequence of the four fields is built on each call.
		return new CachedSequence(v);
	}

	public Asn1Octets getParams() {
		return this.params;
	}

	public IntegerValue getVersion() {
		return this.version;
	}

	public NameValuePair2 getSubject() {
		return this.subject;
	}

	public AlgorithmHolder getAlgorithm() {
		return this.algorithm;
	}
}
