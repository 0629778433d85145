/*
 * Builds an expression list entry from tokens: after validation, the first token becomes an
 * AutoValueNode, used as-is when its type is 97 and otherwise parsed by LengthParser.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ExpressionFunction extends SegmentContainer<AutoValueNode> {
	/**
	 * Reached only through createEmpty.
	 */
	private ExpressionFunction() {
	}

	public ExpressionFunction(AutoValueNode value) {
		super(ListKind.EXPRESSION, value);
	}

	public ExpressionFunction(Token3 function, IGenericList<Token3> children) {
		super(ListKind.EXPRESSION, function, children);
	}

	public static ExpressionFunction createDefault() {
		return new ExpressionFunction(AutoValueNode.createDefault());
	}

	@Override
	public SegmentContainer<AutoValueNode> createEmpty() {
		return new ExpressionFunction();
	}

	@Override
	public AutoValueNode buildContent(IGenericList<Token3> list) {
		// Validation runs against the current length before the trailing mark and the first token
		// are read, so both results come from this list.
		SequenceValidator parser = new SequenceValidator(getLength(), list);
		parser.validate();
		setTrailingMark(parser.hasTrailingMark());

		Token3 value = parser.getFirst();
		AutoValueNode variant;

		switch (value.getType()) {
		case 97:
			variant = new AutoValueNode(value);
			break;
		default:
			// tryParse reports success through its return value and writes its result into the
			// one-slot array, which then feeds the node.
			SizedFont[] number = new SizedFont[1];
			boolean failed = !new LengthParser().tryParse(value, number);

			if (failed)
				try {
					throw new ChainException(value);
				} catch (ChainException e) {
					e.printStackTrace();
				}
			variant = new AutoValueNode(value, number[0]);
			break;
		}

		return variant;
	}
}
