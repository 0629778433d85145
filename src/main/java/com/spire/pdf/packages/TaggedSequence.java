/*
 * ASN.1 sequence of a version integer, an issuer and a subject, followed by up to nine optional
 * explicitly tagged fields numbered 0 to 8. The parsing constructor fills the fields from a
 * sequence, and toASN1Primitive writes them back in the same fixed order, omitting absent fields.
 * getInstance returns an existing instance as it is and parses anything else that is not null.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class TaggedSequence extends Asn1Base {
	/**
	 * Shared GeneralName built from a CachedSequence created with no arguments.
	 */
	public static final GeneralName EMPTY = new GeneralName(DistinguishedName.getInstance(new CachedSequence()));
	public static final int TWO = 2;

	public static final int ONE = 1;

	private IntegerValue version;

	private GeneralName issuer;

	private GeneralName subject;

	private DateValue tagged0;

	private NameValuePair2 tagged1;

	private Asn1Octets tagged2;

	private Asn1Octets tagged3;

	private Asn1Octets tagged4;

	private Asn1Octets tagged5;

	private Asn1Octets tagged6;

	private StatusText tagged7;

	private SequenceReader tagged8;

	/**
	 * Optional tagged fields stay null until parsed.
	 */
	public TaggedSequence(int version, GeneralName issuer, GeneralName subject) {
		this(new IntegerValue(version), issuer, subject);
	}

	private TaggedSequence(IntegerValue version, GeneralName issuer, GeneralName subject) {
		this.version = version;
		this.issuer = issuer;
		this.subject = subject;
	}

	private TaggedSequence(SequenceReader seq) {
		// The first three elements are taken in order as version, issuer and subject, so the
		// sequence must hold at least three.
		Enumeration e = seq.getObjects();

		this.version = IntegerValue.getInstance(e.nextElement());
		this.issuer = GeneralName.getInstance(e.nextElement());
		this.subject = GeneralName.getInstance(e.nextElement());

		while (e.hasMoreElements()) {
			// Every remaining element is cast to TaggedObject. Tags may appear in any order, and a
			// repeated tag number overwrites the earlier value.
			TaggedObject o = (TaggedObject) e.nextElement();
			switch (o.getTagNo()) {
				case 0: {
					// The true flag parses every tagged field as explicitly tagged, matching the
					// explicit wrapping in addTagged.
					this.tagged0 = DateValue.getInstanceTagged(o, true);
					break;
				}
				case 1: {
					this.tagged1 = NameValuePair2.fromTagged(o, true);
					break;
				}
				case 2: {
					this.tagged2 = Asn1Octets.getInstanceTagged(o, true);
					break;
				}
				case 3: {
					this.tagged3 = Asn1Octets.getInstanceTagged(o, true);
					break;
				}
				case 4: {
					this.tagged4 = Asn1Octets.getInstanceTagged(o, true);
					break;
				}
				case 5: {
					this.tagged5 = Asn1Octets.getInstanceTagged(o, true);
					break;
				}
				case 6: {
					this.tagged6 = Asn1Octets.getInstanceTagged(o, true);
					break;
				}
				case 7: {
					this.tagged7 = StatusText.getInstanceTagged(o, true);
					break;
				}
				case 8: {
					this.tagged8 = SequenceReader.getInstanceTagged(o, true);
					break;
				}
				default: {
					// Any tag number outside 0 to 8 throws, and the message ends with the
					// offending number.
					throw new IllegalArgumentException(new StringBuilder().insert(0, BufferedInput.unscramble("")).append(o.getTagNo()).toString());
				}
			}
		}
	}

	private void addTagged(ObjectList v, int tagNo, Asn1Encodable obj) {
		// Null fields are skipped, so only present fields are written, each wrapped explicitly
		// under its tag number.
		if (obj != null) { v.add(new Asn1Wrapper(true, tagNo, obj)); }
	}

	public static TaggedSequence getInstance(Object obj) {
		if (obj instanceof TaggedSequence) { return (TaggedSequence) obj; }

		// Null input yields null rather than an exception.
		return obj != null ? new TaggedSequence(SequenceReader.getInstance(obj)) : null;
	}

	public GeneralName getIssuer() {
		return this.issuer;
	}

	public IntegerValue getVersion() {
		return this.version;
	}

	public DateValue getTagged0() {
		return this.tagged0;
	}

	public Asn1Octets getTagged6() {
		return this.tagged6;
	}

	public Asn1Octets getTagged5() {
		return this.tagged5;
	}

	public KeyValueObject[] getTagged8Array() {
		// Returns null, not an empty array, when field 8 is absent.
		if (this.tagged8 == null) { return null; }
		KeyValueObject[] kVOTags8 = new KeyValueObject[this.tagged8.size()];
		int index = 0, i = 0;
		while (i < kVOTags8.length) {
			// Converts each element of field 8 into a KeyValueObject, keeping the sequence order.
			kVOTags8[i++] = KeyValueObject.fromObject(this.tagged8.getObjectAt(index++));
		}
		return kVOTags8;
	}

	public Asn1Octets getTagged4() {
		return this.tagged4;
	}

	public Asn1Octets getTagged2() {
		return this.tagged2;
	}

	public StatusText getTagged7() {
		return this.tagged7;
	}

	/**
	 * @return the subject object.
	 */
	public GeneralName getSubject() {
		return this.subject;
	}

	@Override
	public AsnObject toASN1Primitive() {
		ObjectList v = new ObjectList();

		// Version, issuer and subject always come first. The tagged fields follow in ascending tag
		// order, matching the layout the parsing constructor expects.
		v.add(this.version);
		v.add(this.issuer);
		v.add(this.subject);

		this.addTagged(v, 0, this.tagged0);
		this.addTagged(v, 1, this.tagged1);
		this.addTagged(v, 2, this.tagged2);
		this.addTagged(v, 3, this.tagged3);
		this.addTagged(v, 4, this.tagged4);
		this.addTagged(v, 5, this.tagged5);
		this.addTagged(v, 6, this.tagged6);
		this.addTagged(v, 7, this.tagged7);
		this.addTagged(v, 8, this.tagged8);

		return new CachedSequence(v);
	}

	public Asn1Octets getTagged3() {
		return this.tagged3;
	}

	public NameValuePair2 getTagged1() {
		return this.tagged1;
	}
}
