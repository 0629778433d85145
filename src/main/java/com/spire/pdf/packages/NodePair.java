/*
 * Pairs a start and end token with Sequencer.DEFAULT_MODE between them.
 */
package com.spire.pdf.packages;

public class NodePair extends NamedPair
{
	public NodePair ( final Token3 startToken, final Token3 endToken )
	{
		super( startToken, Sequencer.DEFAULT_MODE, endToken );
	}
}
