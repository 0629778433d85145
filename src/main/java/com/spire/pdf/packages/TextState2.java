/*
 * A mutable state holder that starts out enabled with its other fields cleared, and reset restores
 * that state.
 */
package com.spire.pdf.packages;

public class TextState2
{
	public String stringValue;
    public boolean flagSet;
    public String key;
	public boolean enabled;

	private TextState2()
	{
		enabled = true;
	}

	public TextState2(AccessTag tag)
	{
		this();
	}

	public void reset()
	{
		flagSet = false;
		enabled = true;
		stringValue = null;
		key = null;
	}
}
