/*
 * Public class whose only constructor takes no arguments and does nothing.
 */
package com.spire.pdf.packages;

public class EmptyStub
{
	public EmptyStub()
	{
		
	}
}
