/*
 * Holds an elliptic-curve private key as an ASN.1 sequence: a version integer 1, the key as
 * unsigned octets, then an optional tagged parameters element [0] and public key [1]. The
 * constructors build that sequence or wrap an existing one, and the getters read it back, so
 * getPrivateKey relies on the octets sitting at index 1 and the tagged getters rely on the tag
 * numbers.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;

public class ECPrivateKeyStructure extends Asn1Base {
	private SequenceReader sequence;

	public ECPrivateKeyStructure(SequenceReader seq) {
		this.sequence = seq;
	}

	public ECPrivateKeyStructure(BigInteger key) {
		byte[] bytes = BigIntegers2.bigIntegerToBytesUnsigned(key);
		ObjectList v = new ObjectList();
		v.add((new IntegerValue(1L)));
		v.add(new ByteStream2(bytes));
		this.sequence = new CachedSequence(v);
	}

	public ECPrivateKeyStructure(BigInteger key, Asn1Encodable parameters) {
		this(key, null, parameters);
	}

	public ECPrivateKeyStructure(BigInteger key, BitString publicKey, Asn1Encodable parameters) {
		byte[] bytes = BigIntegers2.bigIntegerToBytesUnsigned(key);
		ObjectList v = new ObjectList();
		v.add((new IntegerValue(1L)));
		v.add(new ByteStream2(bytes));
		if (parameters != null)
			v.add(new Asn1Wrapper(true, 0, parameters));
		if (publicKey != null)
			v.add(new Asn1Wrapper(true, 1, publicKey));
		this.sequence = new CachedSequence(v);
	}

	/**
	 * Returns the primitive of the first tagged element whose tag number matches, or null when
	 * none does; untagged elements are skipped.
	 */
	private AsnObject getTaggedObject(int tagNo) {
		AsnObject taggedObj = null;
		for (Enumeration e = this.sequence.getObjects(); e.hasMoreElements();) {
			Asn1Encodable o = (Asn1Encodable) e.nextElement();
			if (!(o instanceof TaggedObject))
				continue;
			TaggedObject t = (TaggedObject) o;
			if (t.getTag() == tagNo) {
				taggedObj = t.getObject().toASN1Primitive();
				break;
			}
		}
		return taggedObj;
	}

	public BitString getPublicKey() {
		return (BitString) getTaggedObject(1);
	}

	/**
	 * Signum 1 reads the octets as a non-negative magnitude, whatever the high bit of the first
	 * byte.
	 */
	public BigInteger getPrivateKey() {
		Asn1Octets key = (Asn1Octets) this.sequence.getObjectAt(1);
		return new BigInteger(1, key.getOctets());
	}

	public AsnObject getParameters() {
		return getTaggedObject(0);
	}

	@Override
	public AsnObject toASN1Primitive() {
		return this.sequence;
	}
}
