/*
 * Value node over one operand that reports result type 2 and returns booleanValue3() as its raw
 * value.
 */
package com.spire.pdf.packages;

public abstract class AbstractPdfValue extends BaseValue {
	public AbstractPdfValue(ExpressionNode operand) {
		super(operand);
	}
	@Override
	public int getResultType() {
		return 2;
	}
	@Override
	public Object rawValue() {
		return booleanValue3();
	}
}
