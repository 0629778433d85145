package com.spire.pdf.packages;

public abstract class AbstractPdfValue extends BaseValue {
	public AbstractPdfValue(ExpressionNode operand) {
		super(operand);
	}
	@Override
	public int getKind() {
		return 2;
	}
	@Override
	public Object getContent() {
		return computeContent();
	}
}
