package com.spire.pdf.packages;

public abstract class AbstractNumber extends MergeableValue {
	public static boolean equalsNullSafe(AbstractNumber first, AbstractNumber second) {
		return first == null ? second == null : first.equals(second);
	}

	public static boolean notEqualsNullSafe(AbstractNumber first, AbstractNumber second) {
		if (first == null) {
			return second != null;
		} else {
			return !first.equals(second);
		}
	}

	@Override
	public MergeableValue combine(MergeableValue other) {
		throw new NotImplementedException();
	}

	@Override
	public final MergeableValue subtractOne(MergeableValue other) {
		throw new NotImplementedException();
	}

	@Override
	public final MergeableValue[] asArray() {
		throw new NotImplementedException();
	}
}
