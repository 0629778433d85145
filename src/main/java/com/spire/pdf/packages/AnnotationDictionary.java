/*
 * Models an ASN.1 sequence holding a version, an algorithm identifier and up to four optional
 * items. fromObject reads it from a sequence and toPrimitive writes it back. Parsing takes the
 * first two elements by position and then sorts every later element by its runtime type. Optional
 * items may therefore come in any order, and a later item of the same type replaces an earlier
 * one. Encoding always emits them in one order: version, identifier, object identifier, integer,
 * boolean, then the tagged context item.
 */
package com.spire.pdf.packages;

public class AnnotationDictionary extends Asn1Base {
	public IntegerValue version;
	public AlgorithmWithParameters identifier;
	public ObjectIdentifier2 flags;
	public IntegerValue count;
	public DerBoolean metadata;
	public ContextSource action;

	/**
	 * Expects at least two elements. Tagged elements with a tag other than 0, and elements of any
	 * other type, are skipped without error.
	 */
	private AnnotationDictionary(SequenceReader seq) {
		int baseIndex = 0;
		int itemCount = seq.size();
		version = IntegerValue.getInstance(seq.getObjectAt(baseIndex++));
		identifier = AlgorithmWithParameters.getInstance(seq.getObjectAt(baseIndex++));
		while (baseIndex < itemCount) {
			if (seq.getObjectAt(baseIndex) instanceof ObjectIdentifier2) {
				flags = ObjectIdentifier2.getInstance(seq.getObjectAt(baseIndex));
			} else if (seq.getObjectAt(baseIndex) instanceof IntegerValue) {
				count = IntegerValue.getInstance(seq.getObjectAt(baseIndex));
			} else if (seq.getObjectAt(baseIndex) instanceof DerBoolean) {
				metadata = DerBoolean.getInstance(seq.getObjectAt(baseIndex));
			} else if (seq.getObjectAt(baseIndex) instanceof TaggedObject) {
				TaggedObject as = (TaggedObject) seq.getObjectAt(baseIndex);
				if (as.getTag() == 0) {
					action = ContextSource.getTaggedInstance(as, false);
				}
			}
			baseIndex++;
		}
	}

	public AnnotationDictionary(AlgorithmWithParameters algorithmParameters, ObjectIdentifier2 flags,
			IntegerValue count, DerBoolean metadata, ContextSource cryptoFilterDictionary) {
		// The version is always 1 for structures built here, whatever the other arguments are.
		this.version = new IntegerValue(1L);
		this.identifier = algorithmParameters;
		this.flags = flags;
		this.count = count;
		this.metadata = metadata;
		this.action = cryptoFilterDictionary;
	}

	/**
	 * Returns an existing instance unchanged and returns null for null; any other object is parsed
	 * as a sequence through the private constructor.
	 */
	public static AnnotationDictionary fromObject(Object obj) {
		AnnotationDictionary result;
		
		if (obj instanceof AnnotationDictionary) {
			result = (AnnotationDictionary) obj;
		} else if (obj != null) {
			result = new AnnotationDictionary(SequenceReader.getInstance(obj));
		} else {
			result = null;
		}
		
		return result;
	}

	public DerBoolean getMetadata() {
		return metadata;
	}

	public IntegerValue getCount() {
		return count;
	}

	public AlgorithmWithParameters getIdentifier() {
		return identifier;
	}

	public ObjectIdentifier2 getFlags() {
		return flags;
	}

	public ContextSource getAction() {
		return action;
	}

	@Override
	public AsnObject toPrimitive() {
		ObjectList v = new ObjectList();
		v.add(version);
		v.add(identifier);
		if (flags != null) {
			v.add(flags);
		}
		if (count != null) {
			v.add(count);
		}
		// A false boolean is left out, so a structure without the boolean and one with an explicit
		// false encode the same way.
		if (metadata != null && metadata.isTrue()) {
			v.add(metadata);
		}
		if (action != null) {
			// The context item is wrapped under tag 0, the only tag the private constructor
			// accepts for it.
			v.add(new Asn1Wrapper(false, 0, action));
		}
		return new CachedSequence(v);
	}

	public IntegerValue getVersion() {
		return version;
	}


}
