/*
 * A SegmentContainer of PathValue items, always built with ListKind.ELEMENT, that turns a token
 * list into one PathValue by checking it with SequenceValidator and wrapping the first token.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PathSegments extends SegmentContainer<PathValue> {
	private PathSegments() {
		super();
	}

	public PathSegments(Token3 length, IGenericList<Token3> elements) {
		super(ListKind.ELEMENT, length, elements);       
	}

	public PathSegments(Token3 length, Token3[] elements) {
		super(ListKind.ELEMENT, length,elements);
	}

	public PathSegments(PathValue element) {
		super(ListKind.ELEMENT, element);   
	}

	public static PathSegments createDefault() {
		return new PathSegments(PathValue.empty());
	}

	@Override
	public SegmentContainer<PathValue> createEmpty() {
		return new PathSegments();
	}

	@Override
	public  PathValue buildContent(IGenericList<Token3>  tokens) {
		SequenceValidator validator = new SequenceValidator(getElementType(), tokens);
		validator.validate();
		PathValue segment = new PathValue(validator.getFirst());
	      // A negative value does not stop the build: the ChainException is caught at once, its
	      // stack trace is printed, and the segment is still returned.
	      if (segment.getValue().getValue() < 0.0F) {
	          try {
				throw new ChainException(validator.getFirst());
			} catch (ChainException e) {
				e.printStackTrace();
			}
	      }
	      return segment;
	}

}
