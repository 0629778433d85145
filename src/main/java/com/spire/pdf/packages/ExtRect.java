/*
 * A base rectangle plus two public ints, pitch and scale, which toString appends after the base
 * text.
 */
package com.spire.pdf.packages;

public class ExtRect extends IntRect2
{
	public int pitch;
	public int scale;
	public ExtRect()
	{
		
	}
	public ExtRect(int l , int t , int r , int b , int p , int s )
	{
		super(l, t, r, b);
		this.pitch = p;
		this.scale  = s;
	}
	@Override
	public String toString()
	{
		return super.toString() + (LabelText.decode("")) + pitch + (FileSpecPathMessages.decode("")) + scale;
	}
}
