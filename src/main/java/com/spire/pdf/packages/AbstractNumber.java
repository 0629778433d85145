package com.spire.pdf.packages;

public abstract class AbstractNumber extends AsyncScheduler {
	/** What the call last run through this delegate returned; the task that ran it stores it. */
	private volatile Object result;

	public void setResult(Object result) {
		this.result = result;
	}

	public Object getResult() {
		return result;
	}

	/**
	 * The stored result, as the end of an asynchronous call reads it.
	 */
	public Object getValue() {
		return result;
	}

	/** Stores the result, as the task that ran the call hands it back. */
	public void setValue(Object value) {
		setResult(value);
	}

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
