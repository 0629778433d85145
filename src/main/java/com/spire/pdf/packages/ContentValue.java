package com.spire.pdf.packages;

/**
 * Who signed a response: a CHOICE of the signer's name ([1]) or the hash of its public key ([2]).
 */
public class ContentValue extends Asn1Base implements Asn1Convertible {

	public static final int TAG_NAME = 1;

	public static final int TAG_KEY_HASH = 2;

	private final Asn1Encodable value;

	public ContentValue(Asn1Octets keyHash) {
		this.value = keyHash;
	}

	public ContentValue(DistinguishedName name) {
		this.value = name;
	}

	/** Reads the explicitly tagged choice from its encoding. */
	public static ContentValue fromBytes(byte[] encoded) {
		TaggedObject tagged = TaggedObject.getInstance(encoded);
		if (tagged.getTagNo() == TAG_KEY_HASH) {
			return new ContentValue(Asn1Octets.getInstance(tagged, true));
		}
		return new ContentValue(DistinguishedName.getInstance(tagged, true));
	}

	@Override
	public AsnObject toAsn1Object() {
		return new Asn1Wrapper(true, value instanceof Asn1Octets ? TAG_KEY_HASH : TAG_NAME, value);
	}
}
