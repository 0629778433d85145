/*
 * Holds one of several alternatives in value. Four kinds are wrapped in an Asn1Wrapper with tag
 * numbers 1 to 4: SequenceBlock 1, CertificateInfo 2, FieldItem 3, KeyValuePair3 4. AsnObject and
 * SignatureInfo are stored directly. getChoice and getValue switch on the tag number when value is
 * a TaggedObject and otherwise read it as a SignatureInfo. toAsn1Object simply hands off to value.
 */
package com.spire.pdf.packages;

public class TaggedObject3 extends Asn1Base implements Asn1Convertible {
	public Asn1Encodable value;

	public TaggedObject3(CertificateInfo params) {
		this.value = new Asn1Wrapper(false, 2, params);
	}

	public TaggedObject3(AsnObject params) {
		this.value = params;
	}

	public TaggedObject3(SequenceBlock params) {
		this.value = new Asn1Wrapper(false, 1, params);
	}

	public TaggedObject3(FieldItem params) {
		this.value = new Asn1Wrapper(false, 3, params);
	}

	public TaggedObject3(SignatureInfo params) {
		this.value = params;
	}

	public TaggedObject3(KeyValuePair3 params) {
		this.value = new Asn1Wrapper(false, 4, params);
	}

	/**
	 * Both branches pass the object's own isExplicit result through as the explicit flag.
	 */
	private CertificateInfo fromTagged(TaggedObject obj) {
		return obj.isExplicit()
				? CertificateInfo.getInstance(obj,true)
				: CertificateInfo.getInstance(obj,false);
	}

	/**
	 * Null and existing instances are returned unchanged. Any other unsupported type raises
	 * IllegalArgumentException with the class name appended.
	 */
	public static TaggedObject3 getInstance(Object obj) {
		if (obj instanceof TaggedObject3 || obj == null)
			return (TaggedObject3) obj;
		if (obj instanceof SequenceReader)
			return new TaggedObject3((SequenceReader) obj);
		if (obj instanceof TaggedObject)
			return new TaggedObject3((TaggedObject) obj);
		throw new IllegalArgumentException(
                new StringBuilder().insert(0, KeyExchange.xorText("")).append(obj.getClass().getName()).toString());
	}

	/**
	 * Tag 1 is read as a SequenceBlock, 2 as a CertificateInfo, 3 as a FieldItem and 4 as a
	 * KeyValuePair3, each taken implicitly. Any other tag raises IllegalStateException.
	 */
	public Asn1Encodable getChoice() {
		Asn1Base result=null;
		if (this.value instanceof TaggedObject) {
			TaggedObject tagged = (TaggedObject) this.value;
			switch (tagged.getTagNo()) {
				case 1:
					result = SequenceBlock.fromSequence(tagged,false);
					break;
				case 2:
					result = fromTagged(tagged);
					break;
				case 3:
					result = FieldItem.getInstance(tagged,false);
					break;
				case 4:
					result = KeyValuePair3.fromTagged(tagged,false);
					break;
				default:
					throw new IllegalStateException(KeyExchange.xorText(""));
			}
		} else {
			result = SignatureInfo.getInstance(this.value);
		}

		return result;
	}

	@Override
	public AsnObject toAsn1Object() {
		return this.value.toAsn1Object();
	}

	/**
	 * Uses the same tag dispatch as getChoice but returns each alternative's version or value. Tag
	 * 4 yields a constant 0 without parsing the content.
	 */
	public IntegerValue getValue() 
	{
		IntegerValue result = null;
        if (this.value instanceof TaggedObject) {
            TaggedObject tagged = (TaggedObject) this.value;
            switch (tagged.getTagNo()) {
                case 1:
                    result = SequenceBlock.fromSequence(tagged,false).getVersion();
                    break;
                case 2:
                    result = this.fromTagged(tagged).getValue();
                    break;
                case 3:
                    result = FieldItem.getInstance(tagged,false).getValue();
                    break;
                case 4:
                    result = new IntegerValue(0L);
                    break;
                default:
                    throw new IllegalStateException(DecodeHelper.decode(""));
            }
        } else {
            result = SignatureInfo.getInstance(this.value).getVersion();
        }
		return result;
	}

	public boolean isTagged() {
		return this.value instanceof TaggedObject;
	}
}
