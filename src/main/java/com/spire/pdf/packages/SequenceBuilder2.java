/*
 * Builder for an ASN.1 sequence of three required leading parts and up to nine optional parts,
 * each under its own explicit context tag 0 to 8. Setters return the builder for chaining. The
 * byte-array variants wrap non-null input in ByteStream2 and pass null through to clear the field.
 * build assembles the elements in fixed order and clears every optional field, so a second build
 * keeps only the required parts.
 */
package com.spire.pdf.packages;

public class SequenceBuilder2 {

	private IntegerValue length;

	private GeneralName primaryPart;
	private GeneralName secondaryPart;

	private DateValue tag;
	private AlgorithmIdentifier2 algorithmParams;

	private Asn1Octets publicData;
	private Asn1Octets keyData;

	private Asn1Octets signatureData;
	private Asn1Octets nonceData;
	private Asn1Octets digest;
	private StatusText contentType;
	private SequenceReader contents;

	/**
	 * The int is wrapped as an IntegerValue and becomes the first element.
	 */
	public SequenceBuilder2(int length, GeneralName primaryPart, GeneralName secondaryPart) {
		this(new IntegerValue(length), primaryPart, secondaryPart);
	}

	private SequenceBuilder2(IntegerValue length, GeneralName primaryPart, GeneralName secondaryPart) {
		this.length = length;
		this.primaryPart = primaryPart;
		this.secondaryPart = secondaryPart;
	}

	/**
	 * A null value is left out entirely, so absent fields leave gaps in the tag numbers rather
	 * than empty elements.
	 */
	private void addOptional(ObjectList items, int tagNo, Asn1Encodable obj) {
		if (obj != null) {
			items.add(new Asn1Wrapper(true, tagNo, obj));
		}
	}

	/**
	 * A null array gives a null sequence, which drops tag 8 from the output; an empty array gives
	 * an empty sequence that is still written.
	 */
	private static SequenceReader toSequence(KeyValueObject[] elements) {
		CachedSequence seq = null;
		if (elements != null) {
			ObjectList items = new ObjectList();
			for (int i = 0; i < elements.length; ++i) {
				items.add(elements[i]);
			}
			seq = new CachedSequence(items);
		}
		return seq;
	}

	private static SequenceReader singleton(KeyValueObject element) {
		return new CachedSequence(element);
	}

	public SequenceBuilder2 setPublicData(Asn1Octets publicData) {
		this.publicData = publicData;
		return this;
	}

	public SequenceBuilder2 withKeyData(byte[] keyData) {
		return setKeyData(keyData == null ? null : new ByteStream2(keyData));
	}

	public SequenceBuilder2 withDigest(byte[] digest) {
		return setDigest(digest == null ? null : new ByteStream2(digest));
	}

	public TaggedSequence build() {
		ObjectList items = new ObjectList();
		items.add(length);
		items.add(primaryPart);
		items.add(secondaryPart);

		// Tag numbers are fixed by position: tag [0], algorithmParams [1], publicData [2], keyData
		// [3], signatureData [4], nonceData [5], digest [6], contentType [7], contents [8].
		addOptional(items, 0, tag);
		addOptional(items, 1, algorithmParams);
		addOptional(items, 2, publicData);
		addOptional(items, 3, keyData);
		addOptional(items, 4, signatureData);
		addOptional(items, 5, nonceData);
		addOptional(items, 6, digest);
		addOptional(items, 7, contentType);
		addOptional(items, 8, contents);

		// Reset the optional fields.
		tag = null;
		algorithmParams = null;
		publicData = null;
		keyData = null;
		signatureData = null;
		nonceData = null;
		digest = null;
		contentType = null;
		contents = null;

		// The items list was filled before the reset, so the built sequence keeps the optional
		// values while the builder starts empty.
		return TaggedSequence.getInstance(new CachedSequence(items));
	}

	public SequenceBuilder2 withNonce(byte[] nonceData) {
		return setNonce(nonceData == null ? null : new ByteStream2(nonceData));
	}

	public SequenceBuilder2 setKeyData(ByteStream2 keyData) {
		this.keyData = keyData;
		return this;
	}

	public SequenceBuilder2 setTag(DateValue tag) {
		this.tag = tag;
		return this;
	}

	public SequenceBuilder2 withContentArray(KeyValueObject[] contents) {
		return setContents(toSequence(contents));
	}

	public SequenceBuilder2 setAlgorithmParams(AlgorithmIdentifier2 algorithmParams) {
		this.algorithmParams = algorithmParams;
		return this;
	}

	public SequenceBuilder2 withSignature(byte[] signatureData) {
		return setSignatureData(signatureData == null ? null : new ByteStream2(signatureData));
	}

	/**
	 * Replaces any earlier contents with a one-element sequence.
	 */
	public SequenceBuilder2 withContent(KeyValueObject content) {
		return setContents(singleton(content));
	}

	public SequenceBuilder2 setContents(SequenceReader contents) {
		this.contents = contents;
		return this;
	}

	public SequenceBuilder2 setSignatureData(Asn1Octets signatureData) {
		this.signatureData = signatureData;
		return this;
	}

	public SequenceBuilder2 setNonce(Asn1Octets nonceData) {
		this.nonceData = nonceData;
		return this;
	}

	public SequenceBuilder2 withPublicData(byte[] publicData) {
		return setPublicData(publicData == null ? null : new ByteStream2(publicData));
	}

	public SequenceBuilder2 setDigest(Asn1Octets digest) {
		this.digest = digest;
		return this;
	}

	public SequenceBuilder2 setContentType(StatusText contentType) {
		this.contentType = contentType;
		return this;
	}
}
