/*
 * An expression node whose value is the context's effective count, returned as a Double. It
 * accepts no parent and throws PdfRuntimeException4 when one is given. It reports itself as
 * constant and positional, with result type 0.
 */
package com.spire.pdf.packages;

public class NumericValueNode extends BaseValue {

	public NumericValueNode(ExpressionNode parent) {
		super(parent);
		if(parent != null) {
			throw new PdfRuntimeException4(ParamsKeySpec.decodeString(""));
		}
	}

	@Override
	public int getResultType() {
		return 0;
	}

	@Override
	public boolean isConstant() {
		return true;
	}

	@Override
	public boolean isPositional() {
		return true;
	}

	@Override
	public Object evaluate(AbstractNodeIterator context) {
		return Double.valueOf((double)context.getEffectiveCount());
	}

	@Override
	public String toString() {
		return ValueKeyDecoder.decodeString("");
	}

}
