/*
 * Enumeration holding a PageContent2 that yields nothing: hasMoreElements is always false and
 * nextElement returns null.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class EmptyEnumeration implements Enumeration
{
	public final PageContent2 source;
	
	private EmptyEnumeration(PageContent2 result)
	{
		source = result;
	}
	
	public EmptyEnumeration(PageContent2 result, SyntheticAccessor accessor)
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
