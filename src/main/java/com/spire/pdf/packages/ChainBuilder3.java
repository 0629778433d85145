/*
 * Builds a single-kind segment container whose content node pairs the first validated token with a
 * chain looked up for it. buildContent validates the segments against the source token, resolves
 * the first token through ResourceLookup, passes the validator's trailing-mark flag to
 * applyTrailing, and returns a ContentNode of the token and the resolved chain.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ChainBuilder3 extends SegmentContainer<ContentNode>{
	private ChainBuilder3() {
		
	}
	
	public ChainBuilder3(Token3 source, IGenericList<Token3> segments) {
		super(ListKind.SINGLE, source, segments);
	}
	
	private ChainBuilder3 (ColorInfo segment) {
		super(ListKind.SINGLE, new ContentNode (Token3.origin(), segment));
	}
	
	/**
	 * The default instance wraps ColorInfo.EMPTY in a ContentNode placed at Token3.origin().
	 */
	public static ChainBuilder3 createDefault() {
		return new ChainBuilder3(ColorInfo.EMPTY);
	}
	
	@Override
	public SegmentContainer<ContentNode> createEmpty() {
		return new ChainBuilder3();
	}
	
	@Override
	public ContentNode buildContent(IGenericList<Token3> segments) {
		SequenceValidator parser = new SequenceValidator (this.getSource(), segments);
		parser.validate();
		
		Token3 first = parser.getFirst ();
		
		// This one-element array serves as an out parameter. resolve reports success through its
		// return value, and the chain is read back from slot 0.
		TextDecoderA[] resolved = new TextDecoderA[1];
		boolean success = new ResourceLookup ().resolve(first, resolved);
		
		TextDecoderA resolvedChain = resolved[0];
		
		// A failed lookup does not stop building: the exception is printed and the node is still
		// built from whatever slot 0 holds.
		if (!success) {
			try {
				throw new ChainException (first);
			} catch (ChainException e) {
				e.printStackTrace();
			}
		}
		
		applyTrailing (parser.hasTrailingMark());
		
		return new ContentNode(first, resolvedChain);
	}
}
