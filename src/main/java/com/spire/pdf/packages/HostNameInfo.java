/*
 * Reports the local machine's host name and canonical host name through java.net.InetAddress;
 * every other SystemInfoBase member here throws NotImplementedException. Lookup failures are
 * logged through Diagnostics2 and become an empty string rather than an exception.
 */
package com.spire.pdf.packages;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class HostNameInfo extends SystemInfoBase
{
	private HostNameInfo ()
	{
	}
	
	public HostNameInfo ( Placeholder placeholder )
	{
		// The placeholder argument is ignored.
		this();
	}
	
	@Override
	public boolean isReachable ()
	{
		// This throws on every call, like the other unsupported members, so callers can rely only
		// on the two host name methods.
		throw new NotImplementedException();
	}
	
	@Override
	public GeometryProvider[] getGeometries ()
	{
		throw new NotImplementedException();
	}
	
	@Override
	public LocaleInfo getLocale ()
	{
		throw new NotImplementedException();
	}
	
	@Override
	public StatsProvider getStats ()
	{
		throw new NotImplementedException();
	}
	
	@Override
	public LocaleInfo getLocaleFallback ()
	{
		throw new NotImplementedException();
	}
	
	@Override
	public ProcessInfo getProcess ()
	{
		throw new NotImplementedException();
	}
	
	@Override
	public MessageCatalog getMessages ()
	{
		throw new NotImplementedException();
	}
	
	@Override
	public MessageCatalog getMessagesAlt ()
	{
		throw new NotImplementedException();
	}
	
	@Override
	public ElementRef[] getElementRefs ()
	{
		throw new NotImplementedException();
	}
	
	@Override
	public int getCount ()
	{
		throw new NotImplementedException();
	}
	
	@Override
	public ThreadInfo getThread ()
	{
		throw new NotImplementedException();
	}
	
	@Override
	public String getHostName ()
	{
		String hostName = "";
		try
		{
			// Returns an empty string when the local host cannot be resolved.
			hostName = InetAddress.getLocalHost().getHostName();
		}
		catch ( UnknownHostException unknownHostExp )
		{
			Diagnostics2.logThrowable( unknownHostExp );
		}
		return hostName;
	}
	
	@Override
	public String getCanonicalHostName ()
	{
		String canonicalHostName = "";
		try
		{
			// The two getLocalHost calls are separate lookups; the plain name serves only the
			// equality check below.
			final String hostName = InetAddress.getLocalHost().getHostName();
			canonicalHostName = InetAddress.getLocalHost().getCanonicalHostName();
			
			// An empty string is returned when the canonical name equals the host name.
			if ( StringUtils2.equalsNullSafe( hostName, canonicalHostName ) )
			{
				canonicalHostName = "";
			}
		}
		catch ( UnknownHostException unknownHostExp )
		{
			Diagnostics2.logThrowable( unknownHostExp );
		}
		return canonicalHostName;
	}
	
	@Override
	public String getLabel ()
	{
		throw new NotImplementedException();
	}
	
	@Override
	public ElementRef[] getElementRefsAlt ()
	{
		throw new NotImplementedException();
	}
	
	@Override
	public StatsProvider getStatsAlt ()
	{
		throw new NotImplementedException();
	}
}
