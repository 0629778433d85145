package com.spire.pdf.packages;

/**
 * The parameters of the CAST-128 cipher in CBC mode (RFC 2144): the
 * initialisation vector and the key length in bits.
 * <pre>
 * SEQUENCE { iv OCTET STRING, keyLength INTEGER }
 * </pre>
 */
public class RawEncodable extends Asn1Base {

	public Asn1Octets iv;
	public IntegerValue keyLength;

	public RawEncodable(byte[] iv, int keyLength) {
		this.iv = new ByteStream2(iv);
		this.keyLength = new IntegerValue(keyLength);
	}

	@Override
	public AsnObject toPrimitive() {
		ObjectList items = new ObjectList();
		items.add(this.iv);
		items.add(this.keyLength);
		return new CachedSequence(items);
	}
}
