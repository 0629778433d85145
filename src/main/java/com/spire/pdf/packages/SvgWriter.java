package com.spire.pdf.packages;

public class SvgWriter extends BaseStream2
{
	public SvgWriter()
	{
		super(new DefaultFactory6());
	}
}
