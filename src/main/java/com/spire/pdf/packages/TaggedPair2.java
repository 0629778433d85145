/*
 * An ASN.1 value made of a PrivateKeyInfo2 and an optional second element. It can be built
 * directly or parsed from a sequence through from. toAsn1Object writes it back as a sequence of
 * one or two elements.
 */
package com.spire.pdf.packages;

public class TaggedPair2 extends Asn1Base {
	private final PrivateKeyInfo2 first;
	private final Asn1Encodable second;

	public TaggedPair2(PrivateKeyInfo2 first) {
		this.first = first;
		this.second = null;
	}

	public TaggedPair2(PrivateKeyInfo2 first, AlgorithmParams second) {
		this.first = first;
		this.second = second;
	}

	public TaggedPair2(PrivateKeyInfo2 first, GeneralName second) {
		this.first = first;
		this.second = second;
	}

	public TaggedPair2(PrivateKeyInfo2 first, DistributionPoint second) {
		this.first = first;
		this.second = second;
	}

	/**
	 * Element 0 always becomes the first part. Element 1, if present, is kept as it is when it is
	 * AlgorithmParams and is otherwise read as a GeneralName. Elements past index 1 are ignored.
	 */
	private TaggedPair2(SequenceReader sequence) {
		this.first = PrivateKeyInfo2.getInstance(sequence.getObjectAt(0));
		if (sequence.size() > 1) {
			if (!(sequence.getObjectAt(1) instanceof AlgorithmParams)) {
				this.second = GeneralName.getInstance(sequence.getObjectAt(1));
			} else {
				this.second = sequence.getObjectAt(1);
			}
		} else {
			this.second = null;
		}

	}

	/**
	 * Returns the same object when given a TaggedPair2, null when given null, and otherwise parses
	 * the input as a sequence.
	 */
	public static TaggedPair2 from(Object source) {
		return source instanceof TaggedPair2 ? (TaggedPair2) source
				: (source != null ? new TaggedPair2(SequenceReader.getInstance(source)) : null);
	}

	public Asn1Encodable getSecond() {
		return this.second;
	}

	/**
	 * True only when the second element is AlgorithmParams; false when it is absent or of any
	 * other type.
	 */
	public boolean isDirect() {
		return this.second instanceof AlgorithmParams;
	}

	public PrivateKeyInfo2 getFirst() {
		return this.first;
	}

	@Override
	public AsnObject toAsn1Object() {
		ObjectList list = new ObjectList();
		list.add(this.first);
		// Leaving out a null second element gives a one-element sequence, which the parsing
		// constructor reads back with second set to null.
		if (this.second != null) {
			list.add(this.second);
		}

		return new CachedSequence(list);
	}

	public boolean hasSecond() {
		return this.second != null;
	}
}
