/*
 * Builds and evaluates PDF functions. create reads the type, domain and optional range from a
 * function dictionary, picks the matching subclass, stores the bounds, and then lets the subclass
 * parse the rest. Domain and range arrays hold min/max pairs, so their counts are half the array
 * lengths. clipEvaluate clamps the inputs to the domain, delegates to calculate, and clamps the
 * outputs to the range when one exists.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.StoryFragmentReference;

public abstract class PdfFunction {

	private int functionType;

	public final static int SAMPLED = 0;
	public final static int EXPONENTIAL = 2;
	public final static int STITCHING = 3;
	public final static int POSTSCRIPT = 4;

	private float[] domain;
	private float[] range;

	public PdfFunction(int functionType) {
		this.functionType = functionType;
	}

	public int getFunctionType() {
		return functionType;
	}

	public static PdfFunction create(PdfObject3 dictionary) {
		PdfObject3 typeObject = PdfImporter.getEntry(dictionary, "");
		if (typeObject == null)
			throw new PdfException2(LiteralDecoder.decodeString(""));
		// Only types 0, 2, 3 and 4 are accepted in the switch below. Any other number throws with
		// the number appended to the message.
		int functionType = TypeUtil.cast(typeObject, PdfNumber2.class).intValue();
		PdfObject3 domainObject = PdfImporter.getEntry(dictionary, "");
		if (domainObject == null)
			throw new PdfException2(StoryFragmentReference.decodeString(""));
		PdfArray2 domainArray;
		// Domain and range may be given directly or as an indirect reference that is resolved to
		// an array first.
		if (domainObject instanceof PdfReference2)
			domainArray = TypeUtil.cast(TypeUtil.cast(domainObject, PdfReference2.class).resolve(), PdfArray2.class);
		else
			domainArray = TypeUtil.cast(domainObject, PdfArray2.class);
		float[] domain = new float[domainArray.size()];
		int index = 0;
		// counter and index advance together, so element i of the PDF array lands in slot i.
		int counter = 0;
		while (counter < domainArray.size()) {
			domain[counter++] = TypeUtil.cast(domainArray.get(index++), PdfNumber2.class)
					.floatValue();
		}
		float[] range = null;
		PdfObject3 rangeObject = PdfImporter.getEntry(dictionary, "");
		if (rangeObject != null) {
			PdfArray2 rangeArray;
			if (rangeObject instanceof PdfReference2)
				rangeArray = TypeUtil.cast(TypeUtil.cast(rangeObject, PdfReference2.class).resolve(), PdfArray2.class);
			else
				rangeArray = TypeUtil.cast(rangeObject, PdfArray2.class);
			range = new float[rangeArray.size()];
			index = 0;
			counter = 0;
			while (counter < rangeArray.size()) {
				range[counter++] = TypeUtil.cast(rangeArray.get(index++),
						PdfNumber2.class).floatValue();
			}
		}
		PdfFunction function;
		switch (functionType) {
		// Sampled and PostScript functions require a range. Exponential and stitching functions
		// may omit it.
		case SAMPLED:
			if (range == null)
				throw new PdfException2(LiteralDecoder.decodeString(""));
			function = new SampledFunction();
			break;
		case EXPONENTIAL:
			function = new ExponentialFunction();
			break;
		case STITCHING:
			function = new StitchingFunction();
			break;
		case POSTSCRIPT:
			if (range == null)
				throw new PdfException2(StoryFragmentReference.decodeString(""));
			function = new PostScriptFunction2();
			break;
		default:
			throw new PdfException2(LiteralDecoder.decodeString("") + functionType);
		}
		// The bounds are stored before parse, so subclass parsing can already see them.
		function.setDomain(domain);
		if (range != null)
			function.setRange(range);
		function.parse(dictionary);
		return function;
	}

	public float[] evaluate(float[] input) {
		// Without a range, rangeCount is 0 and the output array starts empty.
		float[] output = new float[rangeCount()];
		return clipEvaluate(input, 0, output, 0);
	}

	public abstract void parse(PdfObject3 obj);

	public abstract float[] calculate(float[] input, int inputOffset, float[] output,
									  int outputOffset);

	public float[] clipEvaluate(float[] input, int inputOffset, float[] output, int outputOffset) {
		// For example, a domain of four values needs at least two inputs after the offset.
		if (input.length - inputOffset < domainCount())
			throw new IllegalArgumentException(StoryFragmentReference.decodeString(""));
		if (range != null && output.length - outputOffset < rangeCount())
			throw new IllegalArgumentException(LiteralDecoder.decodeString(""));
		// clamp the inputs to the domain
		int index = 0;
		// Input i is clamped to the pair at domain indices 2i and 2i+1, so a domain of [0, 1]
		// turns an input of 1.5 into 1.
		while (index < input.length) {
			input[index] = Math.max(input[index], domainAt(index * 2));
			input[index] = Math.min(input[index], domainAt(index * 2 + 1));
			index++;
		}
		output = this.calculate(input, inputOffset, output, outputOffset);

		// clamp the outputs to the range, if any
		if (range != null) {
			int i = 0;
			while (i < output.length) {
				output[i] = Math.max(output[i], rangeAt(i * 2));
				output[i] = Math.min(output[i], rangeAt(i * 2 + 1));
				i++;
			}
		}
		return output;
	}

	public float domainAt(int index) {
		// An index past the end is pinned to the last element. With domain [0, 1], index 2 or 3
		// reads 1.
		return domain[index > domain.length - 1 ? domain.length - 1 : index];
	}

	public float rangeAt(int index) {
		// Without a range, even indices give the lowest float and odd ones the highest, so
		// clamping leaves values unchanged.
		return range == null ? (index % 2 == 0 ? -Float.MAX_VALUE : Float.MAX_VALUE) : range[index];
	}

	public int domainCount() {
		return domain.length / 2;
	}

	public int rangeCount() {
		return range == null ? 0 : range.length / 2;
	}

	public float[] getDomain() {
		return domain;
	}

	public void setDomain(float[] domain) {
		this.domain = domain;
	}

	public float[] getRange() {
		return range;
	}

	public void setRange(float[] range) {
		this.range = range;
	}
}
