/*
 * An ASN.1 choice keyed by tag, where tag 1 carries a CrlDistributionPoint and tags 0 and 2 carry
 * Asn1Null. getInstance passes instances and null through and builds from TaggedObject, while
 * toPrimitive wraps the tag and choice in an Asn1Wrapper.
 */
package com.spire.pdf.packages;

public class TaggedChoice3 extends Asn1Base implements Asn1Convertible {
	private int tag;
	private Asn1Encodable choice;
	
	public TaggedChoice3() {
		this.tag = 0;
		this.choice = Asn1Null.INSTANCE;
	}
	
	public TaggedChoice3(int tag, Asn1Encodable choice) {
		this.tag = tag;
		this.choice = choice;
	}
	
	public TaggedChoice3(TaggedObject tagged) {
		this.tag = tagged.getTag();
		switch (tagged.getTag()) {
			case 0:
				this.choice = Asn1Null.INSTANCE;
				break;
			case 1:
				// The false argument is passed through to
				// CrlDistributionPoint.getInstanceFromTagged.
				this.choice = CrlDistributionPoint.getInstanceFromTagged(tagged, false);
				break;
			case 2:
				this.choice = Asn1Null.INSTANCE;
				break;
			default:
				// Any other tag is kept but leaves choice null, and toPrimitive then wraps null.
				break;
		}
	}
	
	public TaggedChoice3(CrlDistributionPoint distPoint) {
		this.tag = 1;
		this.choice = distPoint;
	}
	
	public static TaggedChoice3 fromTagged(TaggedObject tagged, boolean isExplicit) {
		// isExplicit is ignored; the inner object goes to getInstance, so it must be null, a
		// TaggedChoice3 or a TaggedObject, or getInstance throws.
		return TaggedChoice3.getInstance(tagged.getObject());
	}
	
	public static TaggedChoice3 getInstance(Object obj) {
		if (obj == null || obj instanceof TaggedChoice3) {
			return (TaggedChoice3) obj;
		} else if (obj instanceof TaggedObject) {
			return new TaggedChoice3((TaggedObject) obj);
		} else {
			// The message is the decoded text followed by the rejected object's class name.
			throw new IllegalArgumentException(SyntaxException.decodeString("") + obj.getClass().getName());
		}
	}

	@Override
	public AsnObject toPrimitive() {
		return new Asn1Wrapper(false, tag, choice);
	}
	
	public int getTag() {
		return tag;
	}
	
	public Asn1Encodable getChoice() {
		return choice;
	}
}
