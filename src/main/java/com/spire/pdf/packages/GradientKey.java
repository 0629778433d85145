package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.LinearGradientBrush;

/**
 * Immutable value key holding a kind string, a NodeEventListener value and a visibility flag, all
 * three required. The constructor rejects a null kind or value, so later comparisons and hashing
 * never see either as null. equals demands the exact runtime class and then defers to matchesKey,
 * which compares all three fields.
 */
public class GradientKey implements Equatable<GradientKey> {

	private String kind;
	private boolean visible;
	private NodeEventListener value;

	public GradientKey(final String type, final NodeEventListener value, final boolean visible) {
		super();
		if (type == null) {
			throw new NullPointerException("type");
		}
		if (value == null) {
			throw new NullPointerException(LinearGradientBrush.decode(""));
		}
		this.kind = type;
		this.visible = visible;
		this.value = value;
	}

	public static boolean isNotEqual(final GradientKey a, final GradientKey b) {
		// XOR with true negates areEqual, so this is exactly the opposite of isEqual.
		return (ObjectUtils.areEqual(a, b) ^ true);
	}

	public static boolean isEqual(final GradientKey a, final GradientKey b) {
		return ObjectUtils.areEqual(a, b);
	}

	public NodeEventListener getValue() {
		return value;
	}

	public String getKind() {
		return kind;
	}

	/**
	 * Unlike equals, this skips the class check, so it also matches an instance of another
	 * subclass with equal fields.
	 */
	public boolean matchesKey(final GradientKey other) {
		if (ObjectUtils.referenceEquals(null, other)) {
			return false;
		}
		if (ObjectUtils.referenceEquals(this, other)) {
			return true;
		}
		return LiteralPool.boolEquals(visible, other.visible) && StringUtils2.stringEquals(kind, other.kind) && ObjectUtils.areEqual(value, other.value);
	}

	@Override
	public boolean equals(final Object _Obj2 )
	{
		if (ObjectUtils.referenceEquals(null, _Obj2))
			return false;
		if (ObjectUtils.referenceEquals(this, _Obj2))
			return true;
		if (_Obj2.getClass() != getClass())
			return false;
		return matchesKey((GradientKey)_Obj2);
	}

	@Override
	public int hashCode() {
		// Mixes the three fields with the multiplier 397 as ((visible hash * 397) ^ kind hash) *
		// 397 ^ value hash, so two keys that are equal under matchesKey always hash alike.
		int n = LiteralPool.boolHashCode(visible) * 397;
		n ^= (int)((kind != null) ? kind.hashCode() : 0);
		n *= 397;
		n ^= (int)((value != null) ? value.hashCode() : 0);
		return n;
	}

	public boolean isVisible() {
		return visible;
	}

}
