/*
 * Models an ASN.1 choice between two GeneralNames carried under explicit context tags 0 and 1;
 * exactly one of the two fields is set.
 */
package com.spire.pdf.packages;

public class TaggedChoice extends Asn1Base implements Asn1Convertible {

	public static final int TAG_0 = 0;

	public static final int TAG_1 = 1;

	private GeneralName firstChoice;
	private GeneralName secondChoice;

	public static TaggedChoice getInstance(Object obj) {
		// null and existing instances return unchanged; any other non-TaggedObject throws
		// IllegalArgumentException.
		if (obj == null || (obj instanceof TaggedChoice)) {
			return (TaggedChoice) obj;
		}
		if (!(obj instanceof TaggedObject)) {
			throw new IllegalArgumentException(new StringBuilder()
					.insert(0, DocumentReference2.decode(""))
					.append(obj.getClass()).toString());
		}
		return new TaggedChoice((TaggedObject) obj);
	}

	public GeneralName getSecondChoice() {
		return secondChoice;
	}

	public GeneralName getFirstChoice() {
		return firstChoice;
	}

	private TaggedChoice(TaggedObject tagged) {
		switch (tagged.getTag()) {
		case TAG_0:
			firstChoice = GeneralName.getInstanceTagged(tagged, true);
			break;
		case TAG_1:
			secondChoice = GeneralName.getInstanceTagged(tagged, true);
			break;
		default:
			throw new IllegalArgumentException(new StringBuilder()
					.insert(0, Strings6.decode("")).append(tagged.getTag())
					.toString());
		}
	}

	public TaggedChoice(int tag, GeneralName name) {
		// Builds a tagged wrapper and parses it back, so tags other than 0 and 1 throw just as for
		// parsed input.
		this(new Asn1Wrapper(tag, name));
	}

	@Override
	public AsnObject toAsn1Object() {
		// Encodes firstChoice under tag 0 when it is set, otherwise secondChoice under tag 1.
		return (firstChoice != null ? (AsnObject) new Asn1Wrapper(true,
				TAG_0, firstChoice) : (AsnObject) new Asn1Wrapper(
				true, TAG_1, secondChoice));
	}

}
