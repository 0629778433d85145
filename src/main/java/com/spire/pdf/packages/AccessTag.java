package com.spire.pdf.packages;

/**
 * Marker passed to constructors that are public only for the library's own use; it carries no data.
 */
public final class AccessTag
{
	private AccessTag()
	{
	}
}
