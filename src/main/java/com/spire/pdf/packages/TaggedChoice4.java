/*
 * ASN.1 choice that keeps a tag and a value: tag 0 holds Asn1Null, tag 1 a SigningKeyProof, and
 * tags 2 and 3 a collection. getInstance passes null or existing instances through, decodes tagged
 * objects, and rejects other types. toPrimitive wraps the value back under its tag.
 */
package com.spire.pdf.packages;

public class TaggedChoice4 extends Asn1Base implements Asn1Convertible {
	public static final int TAG_SIMPLE = 1;
	public static final int TAG_SEQUENCE = 2;
	public static final int TAG_EMPTY = 0;
	public static final int TAG_SET = 3;
	private int tag;
	private Asn1Encodable value;
	
	public TaggedChoice4() {
		this.tag = 0;
		this.value = Asn1Null.INSTANCE;
	}
	
	/**
	 * The tag is not checked against the TAG constants here, unlike in the tagged-object
	 * constructor.
	 */
	public TaggedChoice4(int tag, Asn1Collection verbose) {
		this.tag = tag;
		this.value = verbose;
	}
	
	private TaggedChoice4 (TaggedObject obj) {
		this.tag = obj.getTag();
		
		// The collection tags pass true to getInstance and the proof tag passes false. Tags
		// outside 0 to 3 are rejected, with the tag appended to the message.
		switch (this.tag) {
		case 0:
			this.value = Asn1Null.INSTANCE;
			break;
		case 2:
		case 3:
			this.value = Asn1Collection.getInstance(obj, true);
			break;
		case 1:
			this.value = SigningKeyProof.getInstance(obj, false);
			break;
		default:
			throw new IllegalArgumentException(SignatureMessages.decodeString("")+this.tag);
		}
	}
	
	public TaggedChoice4(SigningKeyProof v) {
		this.tag = 1;
		this.value = v;
	}
	
	public static TaggedChoice4 getInstance (Object o) {
		TaggedChoice4 result;
		
		// Null passes through as null rather than being rejected.
		if (o == null || o instanceof TaggedChoice4) {
			result = (TaggedChoice4) o;
		}
		
		else if (o instanceof TaggedObject) {
			result = new TaggedChoice4((TaggedObject) o);
		}
		
		else {
			throw new IllegalArgumentException(AffineMatrix3.decodeString("")+o.getClass().getName());
		}
		
		return result;
	}
	
	public Asn1Encodable getValue() {
		return this.value;
	}
	
	@Override
	public AsnObject toPrimitive() {
		return new Asn1Wrapper(false, this.tag, this.value);
	}

	public int getTag() {
		return this.tag;
	}
}
