/*
 * A segment container of kind RIGHT_PAINT whose content is a PaintValue built from the first token
 * of a validated token list. buildContent runs SequenceValidator, records whether a trailing mark
 * was seen, and then parses the first token. Token types 0x55 to 0x57 are parsed as a ShapeKind2
 * and every other type as a SizedFont.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ObjectParser3 extends SegmentContainer<PaintValue> {
	/**
	 * Used only by createEmpty, which needs an instance without content.
	 */
	private ObjectParser3() {
	}

	public ObjectParser3(Token3 listToken, IGenericList<Token3> tokens) {
		super(ListKind.RIGHT_PAINT, listToken, tokens);
	}

	public ObjectParser3(Token3 listToken, Token3[] tokens) {
		super(ListKind.RIGHT_PAINT, listToken, tokens);
	}

	public ObjectParser3(PaintValue content) {
		super(ListKind.RIGHT_PAINT, content);
	}

	public static ObjectParser3 createDefault() {
		return new ObjectParser3(PaintValue.createDefault());
	}

	@Override
	public SegmentContainer<PaintValue> createEmpty() {
		return new ObjectParser3();
	}

	@Override
	public PaintValue buildContent(IGenericList<Token3> tokens) {
		SequenceValidator validator = new SequenceValidator(getKind(), tokens);
		validator.validate();
		setTrailingMark(validator.hasTrailingMark());

		Token3 firstToken = validator.getFirst();

		switch (firstToken.getType()) {
		case 0x55:
		case 0x56:
		case 0x57: {
			ShapeKind2[] kindOut = new ShapeKind2[]{null};
			boolean failed = !new IntParser<>().tryParse(firstToken, kindOut);
			ShapeKind2 kind = kindOut[0];

			// The exception is thrown and caught on the spot, so a failed parse only prints a
			// stack trace. The PaintValue is still built with whatever the out slot holds, which
			// is null if tryParse left it unset.
			if (failed) {
				try {
					throw new ColorTokenException(firstToken);
				} catch (ColorTokenException e1) {
					e1.printStackTrace();
				}
			}

			return new PaintValue(firstToken, kind);
		}
		default: {
			SizedFont[] sizeOut = new SizedFont[]{null};
			boolean failed = !new LengthParser().tryParse(firstToken, sizeOut);
			SizedFont size = sizeOut[0];

			if (failed) {
				try {
					throw new ColorTokenException(firstToken);
				} catch (ColorTokenException e) {
					e.printStackTrace();
				}
			}

			return new PaintValue(firstToken, size);
		}
		}
	}
}
