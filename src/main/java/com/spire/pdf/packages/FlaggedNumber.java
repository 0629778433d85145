/*
 * An ASN.1 sequence of an optional boolean flag and an optional integer. It is read from a
 * sequence or built from an int or a boolean, and written back with only the fields that are set.
 * isFlagSet treats a missing flag as false, and getNumberValue returns null when no number is
 * present.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class FlaggedNumber extends Asn1Base {
	/**
	 * Every constructor reassigns this field. The boolean constructor stores null instead of
	 * false, so a false flag is left out of the encoding.
	 */
	public DerBoolean flag = DerBoolean.fromBoolean(false);

	public IntegerValue number = null;

	public FlaggedNumber(int intValue) {
		flag = DerBoolean.fromBoolean(true);
		number = new IntegerValue(intValue);
	}

	private FlaggedNumber(SequenceReader sequence) {
		if (sequence.size() == 0) {
			flag = null;
			number = null;
		} else {
			// A first element that is not a boolean is taken as the number, and the flag stays
			// null.
			if (sequence.getObjectAt(0) instanceof DerBoolean) {
				flag = DerBoolean.getInstance(sequence.getObjectAt(0));
			} else {
				flag = null;
				number = IntegerValue.getInstance(sequence.getObjectAt(0));
			}
			if (sequence.size() > 1) {
				// A second element is accepted only after a boolean first element, so a sequence
				// of two integers throws here.
				if (flag == null) {
					throw new IllegalArgumentException(Event2.decodeString(""));
				}
				number = IntegerValue.getInstance(sequence.getObjectAt(1));
			}
		}
	}

	public FlaggedNumber(boolean booleanValue) {
		if (booleanValue) {
			flag = DerBoolean.fromBoolean(true);
		} else {
			flag = null;
		}
		number = null;
	}

	public static FlaggedNumber getInstanceTagged(TaggedObject obj, boolean explicit) {
		return getInstance(SequenceReader.getInstanceTagged(obj, explicit));
	}

	public static FlaggedNumber getInstanceFromParser(ContextSource sp) {
		return getInstance(sp.getParsedValue(Extension.FLAGGED_NUMBER));
	}

	public static FlaggedNumber getInstance(Object obj) {
		// A KeyDescriptor is converted with KeyDescriptor.toAsn1 and passed back through
		// getInstance, and null yields null.
		return obj instanceof FlaggedNumber ? (FlaggedNumber) obj 
				: obj instanceof KeyDescriptor ? getInstance((obj = KeyDescriptor.toAsn1((KeyDescriptor) obj))) 
						: obj != null ? new FlaggedNumber(SequenceReader.getInstance(obj)) : null;
	}

	public boolean isFlagSet() {
		return flag != null ? flag.isTrue() : false;
	}

	public BigInteger getNumberValue() {
		return number != null ? number.getValue() : null;
	}

	@Override
	public AsnObject toAsnObject() {
		ObjectList v = new ObjectList();
		if (flag != null) {
			v.add(flag);
		}
		if (number != null) {
			v.add(number);
		}
		return new CachedSequence(v);
	}

	@Override
	public String toString() {
		// Three forms are produced: with neither field set, one fixed text; with only the flag,
		// the text includes isFlagSet's value; with a number, the number is added after it.
		return number == null ? (flag == null ? TextResource.decodeString("") : new StringBuilder().insert(0, Event2.decodeString("")).append(isFlagSet()).append(TextResource.decodeString("")).toString()) 
				: new StringBuilder().insert(0, Event2.decodeString("")).append(isFlagSet()).append(TextResource.decodeString("")).append(number.getValue()).toString();
	}
}
