/*
 * Describes how CallbackHandle values are compared and parsed. Two handles are ordered by
 * CallbackHandle.compare applied to clones of each, and text input is normalized and then handed
 * to ValueFactory.
 */
package com.spire.pdf.packages;

public class CallbackHandleValueType extends DefaultTextOptions {

	public CallbackHandleValueType() {
		super();
		this.defaultFlags = 2;
	}

	@Override
	public boolean isPartial() {
		return false;
	}

	@Override
	public RuntimeType2 getFilterType() {
		return TypeUtil.typeOf(CallbackHandle.class);
	}

	@Override
	public int getPrecedence(Object x, Object y) {
		// The raw comparison is clamped to -1, 0 or 1, so a result of 7 gives 1. When either
		// argument is not a CallbackHandle, the result is 2, which lies outside the three ordering
		// results.
		int diff;
		boolean tmp = x instanceof CallbackHandle;
		if(tmp && y instanceof CallbackHandle) {
			int comparisonResult = CallbackHandle.compare(((CallbackHandle) x).Clone(), (((CallbackHandle) y).Clone()));
			diff = (comparisonResult < 0 ? -1 : (comparisonResult > 0 ? 1 : 0));
		} else {
			diff = 2;
		}

		return diff;
	}

	@Override
	public Object decode(String target, ParseContext2 context, Context2 start) {
		return parseValue(target, context, start);
	}

	@Override
	public int getDecodedLength() {
		return 0;
	}

	@Override
	public boolean isSimple() {
		return false;
	}

	@Override
	public int getOffset() {
		return 1;
	}

	@Override
	public boolean isRecursive() {
		return false;
	}

	@Override
	public int getDefaultFlags() {
		return SEGMENT_SIZE_MEDIUM;
	}

	@Override
	public ParseResult2 parseValue(String target, ParseContext2 context, Context2 start) {
		return ValueFactory.create(normalize(target));
	}

	@Override
	public int getOptions() {
		return 17;
	}

	@Override
	public boolean isSimpleFlag() {
		return false;
	}

}
