package com.spire.pdf.packages;

public class DefaultStreamWrapper extends BaseStream2 
{
	public DefaultStreamWrapper()
	{
		super( new StreamEngine());
	}
}
