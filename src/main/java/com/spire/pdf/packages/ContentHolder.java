/*
 * Holds one ASN.1 value for encoding: an AlgorithmIntegerPair, plain octets or any AsnObject.
 * Octets are stored inside an Asn1Wrapper. getContent turns tagged content back into octets, and
 * isBerEncoded reports whether the content is a TaggedObject.
 */
package com.spire.pdf.packages;

public class ContentHolder extends Asn1Base implements Asn1Convertible {
	private Asn1Encodable content;

	public ContentHolder(Asn1Octets octets) {
		this.content = new Asn1Wrapper(false, 0, octets);
	}

	public ContentHolder(AsnObject content) {
		this.content = content;
	}

	public ContentHolder(AlgorithmIntegerPair content) {
		this.content = content;
	}

	public static ContentHolder getInstance(Object obj) {
		// Null and existing holders are returned unchanged. Asn1Octets is tested before AsnObject
		// so that octets reach the wrapping constructor.
		if (obj != null && !(obj instanceof ContentHolder)) {
			if (obj instanceof AlgorithmIntegerPair) {
				return new ContentHolder((AlgorithmIntegerPair) obj);
			} else if (obj instanceof Asn1Octets) {
				return new ContentHolder((Asn1Octets) obj);
			} else if (obj instanceof AsnObject) {
				return new ContentHolder((AsnObject) obj);
			} else {
				// Any other type is rejected, with its class name appended to the message.
				throw new IllegalArgumentException(
						(new StringBuilder()).insert(0, TripleValue.xorDecode("")).append(obj.getClass().getName())
								.toString());
			}
		} else {
			return (ContentHolder) obj;
		}
	}

	public Asn1Encodable getContent() {
		return this.content instanceof TaggedObject ? Asn1Octets.fromTagged((TaggedObject) this.content, false)
				: this.content;
	}

	@Override
	public AsnObject toAsn1Object() {
		return this.content.toAsn1Object();
	}

	public boolean isBerEncoded() {
		return this.content instanceof TaggedObject;
	}
}
