/*
 * Segment container of PathValue entries tagged with the SAMPLE_POLICY kind. createDefault yields
 * a single value with an empty token and an auto length, and buildContent parses a token list into
 * one PathValue.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class SamplePolicy extends SegmentContainer<PathValue> {
	private SamplePolicy() {
	}

	public SamplePolicy(Token3 token, IGenericList<Token3> items) {
		super(ListKind.SAMPLE_POLICY, token, items);
	}

	private SamplePolicy(PathValue value) {
		super(ListKind.SAMPLE_POLICY, value);
	}

	public static SamplePolicy createDefault() {
		return new SamplePolicy(new PathValue(Token3.empty(), CssLength.createAuto()));
	}

	@Override
	public SegmentContainer<PathValue> createEmpty()
	{
		return new SamplePolicy();
	}

	@Override
	public PathValue buildContent(IGenericList<Token3> content)
	{
		SequenceValidator parser = new SequenceValidator(getKind(), content);
		PathValue pathValue = new PathValue(parser.getFirst());
		// A measure of zero or below is reported by printing a stack trace, not thrown, and the
		// value is still returned.
		if(pathValue.getMeasure().getValue()<=0){
			try {
				throw new ChainException(parser.getFirst());
			}
			catch (ChainException e) {
				e.printStackTrace();
			}

		}
		return pathValue;
	}

}
