/*
 * Wraps an ASN.1 sequence of distribution points. The constructors build a CachedSequence from one
 * point, from AttributeItem values or from a point array. getInstance adapts other objects through
 * SequenceReader, and toArray converts each element back with DistributionPoint2.getInstance.
 */
package com.spire.pdf.packages;

public class ItemSequence extends Asn1Base {
	private SequenceReader sequence;

	/**
	 * Used by getInstance to wrap an existing reader.
	 */
	private ItemSequence(SequenceReader seuqence) {
		this.sequence = seuqence;
	}

	public ItemSequence(DistributionPoint2 point) {
		this.sequence = new CachedSequence(point);
	}

	public ItemSequence(AttributeItem[] v) {
		this.sequence = new CachedSequence(v);
	}

	public ItemSequence(DistributionPoint2[] dpArray) {
		ObjectList list = new ObjectList();

		int i = 0;
		while (i != dpArray.length) {

			list.add(dpArray[i++]);
		}

		this.sequence = new CachedSequence(list);
	}

	/**
	 * Returns an ItemSequence argument as it is and null for null; any other object is wrapped.
	 */
	public static ItemSequence getInstance(Object obj) {
		if (obj instanceof ItemSequence) {
			return (ItemSequence) obj;
		} else if (obj != null) {
			return new ItemSequence(SequenceReader.getInstance(obj));
		}

		return null;
	}

	@Override
	public AsnObject toPrimitive() {
		return this.sequence;
	}

	public DistributionPoint2[] toArray() {
		DistributionPoint2[] dp = new DistributionPoint2[this.sequence.size()];
		int i = 0;
		int count = 0;
		while (i != dp.length) {
			dp[count++] = DistributionPoint2.getInstance(this.sequence.getObjectAt(i++));

		}
		return dp;
	}
}
