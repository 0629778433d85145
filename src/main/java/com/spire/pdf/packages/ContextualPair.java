/*
 * A NamedPair of left and right tokens that always uses Sequencer's default mode.
 */
package com.spire.pdf.packages;

public class ContextualPair extends NamedPair {

	public ContextualPair(Token3 leftBrackets, Token3
			rightBrackets) {
		super(leftBrackets, Sequencer.DEFAULT_MODE, rightBrackets);
	}

}
