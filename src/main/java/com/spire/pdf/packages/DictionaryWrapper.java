package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IDictionary;

/**
 * An entry of a key store that carries a dictionary of attributes beside its content; the
 * subclasses say what the content is.
 */
public class DictionaryWrapper
{
	private final IDictionary attributes;

	public DictionaryWrapper(IDictionary attributes)
	{
		this.attributes = attributes;
	}
}
