package com.spire.pdf.packages;

import java.util.Enumeration;

public class EmptyEnumeration implements Enumeration
{
	public final SignedDataInfo source;
	
	private EmptyEnumeration(SignedDataInfo result)
	{
		source = result;
	}
	
	public EmptyEnumeration(SignedDataInfo result, SyntheticAccessor accessor)
	{
		this(result);
	}
	
	public boolean hasMoreElements()
	{
		return false;
	}
	
	public Object nextElement()
	{
		return null;
	}
}
