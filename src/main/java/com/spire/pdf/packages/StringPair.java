/*
 * Holds an immutable pair of strings with value equality, so pairs can act as map keys. hashCode
 * depends only on each component's hash, so equal pairs hash alike.
 */
package com.spire.pdf.packages;

public class StringPair {
	private String first;
	private String second;

	public StringPair(String first, String second) {
		this.first = first;
		this.second = second;
	}

	public String getFirst() {
		return first;
	}

	public String getSecond() {
		return second;
	}

	private int hashPart(String s) {
		// A null component contributes 1 instead of throwing.
		return s == null ? 1 : s.hashCode();
	}

	@Override
	public int hashCode() {
		// For example, first null and second null give 1 + 31 = 32.
		return hashPart(first) + (hashPart(second) * 31);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!TypeUtil.isInstance(o, StringPair.class))
			return false;
		StringPair other = (StringPair) o;
		return ObjectUtils.equal(first, other.first) && ObjectUtils.equal(second, other.second);
	}
}
