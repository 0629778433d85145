/*
 * Represents a path value list. The list is built from tokens or from a single value, and the
 * parent container calls `createEmpty` and `buildContent` to make new instances and turn token
 * runs into values.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PathSequence extends SegmentContainer<PathValue> {
	   /**
	    * Used only by `createEmpty`, which leaves the list kind and content to the parent class.
	    */
	   private PathSequence() {
	    }

	    public PathSequence(Token3 source, IGenericList<Token3> content) {
	        super(ListKind.PATH, source, content);
	    }

	    private PathSequence(PathValue value) {
	        super(ListKind.PATH, value);
	    }

	    public static PathSequence empty() {
	        return new PathSequence(PathValue.emptyValue());
	    }

	    @Override
	    public SegmentContainer<PathValue> createEmpty() {
	        return new PathSequence();
	    }

	    @Override
	    public PathValue buildContent(IGenericList<Token3> tokens) {
	        // Only the first value that the validator produces from the tokens is used to build
	        // the path value.
	        SequenceValidator validator = new SequenceValidator(getSource(), tokens);
	        return new PathValue(validator.getFirst());
	    }
}
