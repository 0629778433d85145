/*
 * Serves as a key made of a required first stream, an optional second stream and a flag. equals
 * and hashCode both use all three parts, so equal keys hash alike. first must be non-null, because
 * both methods call methods on it.
 */
package com.spire.pdf.packages;

public class TwoPartKey {
	private ContentStream5 first;
	private ContentStream5 second;
	private boolean hasFlag;

	public TwoPartKey(ContentStream5 first, ContentStream5 second, boolean hasFlag) {
		this.first = first;
		this.second = second;
		this.hasFlag = hasFlag;
	}

	public boolean hasSecond() {
		return this.second != null;
	}

	public ContentStream5 getFirst() {
		return this.first;
	}

	@Override
	public boolean equals(Object obj) {
		// The null check below tests obj and not the cast result.
		TwoPartKey other = TypeUtil.tryCast(obj, TwoPartKey.class);
		if (obj == null) {
			return false;
		} else if (!this.first.equals(other.first)) {
			return false;
		} else if (this.hasFlag != other.hasFlag || this.hasSecond() != other.hasSecond()) {
			return false;
		} else {
			// The second streams are compared only when both keys have one; when neither has one,
			// the keys are equal at this point.
			return !this.hasSecond() || this.second.equals(other.second);
		}
	}

	@Override
	public int hashCode() {
		// Example: flag true, a first stream with hash 0 and no second stream give (1 + 713) * 31
		// * 31 = 686154.
		int result = 0;
		result += this.hasFlag ? 1 : 0;
		result += 713;
		result = result * 31 + this.first.hashCode();
		result = result * 31 + (this.second != null ? this.second.hashCode() : 0);
		return result;
	}

	public boolean isFlag() {
		return this.hasFlag;
	}
}
