/*
 * Wraps a sequence whose elements are read as HashPair values.
 */
package com.spire.pdf.packages;

public class RecordSequence extends Asn1Base {
	private SequenceReader sequence;

	private RecordSequence(SequenceReader sequence) {
		this.sequence = sequence;
	}

	/**
	 * Passes an existing instance through, returns null for null, and wraps anything else through
	 * SequenceReader.getInstance.
	 */
	public static RecordSequence getInstance(Object obj) {
		if (obj instanceof RecordSequence) {
			return (RecordSequence) obj;
		} else if (obj != null) {
			return new RecordSequence(SequenceReader.getInstance(obj));
		}

		return null;
	}

	@Override
	public AsnObject toPrimitive() {
		return sequence;
	}
	
	/**
	 * Builds a fresh array on each call, converting the elements in order.
	 */
	public HashPair[] getPairs() {
		HashPair[] pairs = new HashPair[sequence.size()];
		for (int i = 0; i != pairs.length; i++) {
			pairs[i] = HashPair.getInstance(sequence.getElementAt(i));
		}

		return pairs;
	}
}
