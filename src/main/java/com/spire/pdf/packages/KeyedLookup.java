/*
 * Looks up entries by passing the key to DnsResolver.resolveName, after giving null to the base
 * constructor.
 */
package com.spire.pdf.packages;

public final class KeyedLookup extends KeyedLookupBase
{
	public KeyedLookup() 
	{
		super(null);
	}

	@Override
	public NamedEntries getEntry(String key) 
	{
        return DnsResolver.resolveName(key);
	}
}
