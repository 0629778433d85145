/*
 * Holds an algorithm identifier together with a bit string and converts between that pair and its
 * ASN.1 form. The static factories accept an existing instance, DER bytes, a tagged object or
 * anything SequenceReader.getInstance can read, and each one ends in fromObject, which hands
 * non-null input to the sequence constructor. toASN1Primitive writes the pair back as a
 * two-element sequence in the same order. parsePayload and parseContent both read the bit string's
 * bytes as one further ASN.1 object.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Enumeration;

public class AlgorithmPair2 extends Asn1Base {

	@Override
	public AsnObject toASN1Primitive() {
		// The order matters because the sequence constructor reads the algorithm first and the bit
		// string second.
		ObjectList signedPublicKeyAndChallenge = new ObjectList();
		signedPublicKeyAndChallenge.add(this.algorithm);
		signedPublicKeyAndChallenge.add(this.parameters);

		return new CachedSequence(signedPublicKeyAndChallenge);
	}

	public AlgorithmIdentifier2 getAlgorithm() {
		return algorithm;
	}

	public BitString getParameters() {
		return parameters;
	}

	/**
	 * @param obj
	 *            asn cached entity
	 * @return AlgorithmPair2
	 */
	public static AlgorithmPair2 fromObject(Object obj) {

		// An existing instance is returned unchanged, and null input yields null rather than an
		// exception.
		if (obj instanceof AlgorithmPair2)
			return (AlgorithmPair2) obj;

		if (obj != null) {
			return new AlgorithmPair2(SequenceReader.getInstance(obj));
		}
		return null;
	}

	public static AlgorithmPair2 getInstance(Object obj) {
		// Byte arrays are read as DER encodings, and every other value goes to fromObject.
		if (obj instanceof byte[])
			return fromEncoded((byte[]) obj);
		return fromObject(obj);
	}

	/**
	 * The pair that the DER bytes encode.
	 */
	public static AlgorithmPair2 fromEncoded(byte[] encoded) {
		try {
			return fromObject(AsnObject.fromByteArray(encoded));
		} catch (IOException e) {
			throw new IllegalArgumentException("cannot read the encoded algorithm pair: " + e.getMessage(), e);
		}
	}

	public static AlgorithmPair2 fromTagged(TaggedObject tagged, boolean isExplicit) {
		return fromObject(SequenceReader.getInstance(tagged, isExplicit));
	}

	public AlgorithmPair2(AlgorithmIdentifier2 algId, byte[] encoding) {
		this.algorithm = algId;
		parameters = new BitString(encoding);
	}

	public AlgorithmPair2(AlgorithmIdentifier2 algId, Asn1Encodable obj) throws IOException {

		parameters = new BitString(obj);
		this.algorithm = algId;
	}

	public AsnObject parsePayload() throws IOException {
		return new ParserStream(this.parameters.getBytes()).readObject();
	}

	private AlgorithmIdentifier2 algorithm;
	private BitString parameters;

	public AlgorithmIdentifier2 getAlgorithmId() {
		return algorithm;
	}

	public AsnObject parseContent() throws IOException {

		return new ParserStream(parameters.getBytes()).readObject();
	}

	public AlgorithmPair2(SequenceReader seq) {
		// Any element count other than two is rejected, and the actual count is appended to the
		// message.
		if (seq.size() != 2) {
			throw new IllegalArgumentException(AsnMessages.decodeString("") + seq.size());
		}

		Enumeration e = seq.elements();

		this.algorithm = AlgorithmIdentifier2.fromObject(e.nextElement());

		this.parameters = BitString.getInstance(e.nextElement());
	}

	/** The encoding in the given form, as getEncoded gives it. */
	public byte[] encode(String encoding) throws IOException {
		return getEncoded(encoding);
	}
}
