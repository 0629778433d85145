package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.System.Collections.Specialized.StringDictionary;

public class ProviderRegistry
{
	public static ArrayList providers;
	public static Object lock = new Object();
	public static ProviderInfo defaultProvider = null;
	
	private ProviderRegistry () //prohibit instantiation of static class
	{}

	// The registry also keeps a table of named curves, asked after the X9.62 and SEC tables:
	// each curve by its lower-case name and by its identifier, made by its parameter factory.
	private static final java.util.Hashtable curveIds = new java.util.Hashtable();
	private static final java.util.Hashtable curveNames = new java.util.Hashtable();
	private static final java.util.Hashtable curveFactories = new java.util.Hashtable();

	public static java.util.Enumeration names()
	{
		return curveNames.elements();
	}

	public static ObjectIdentifier2 idOf(String name)
	{
		return (ObjectIdentifier2) curveIds.get(ByteStrings.toAsciiLower(name));
	}

	public static CurveDomain lookupById(ObjectIdentifier2 id)
	{
		ParameterFactoryBase factory = (ParameterFactoryBase) curveFactories.get(id);
		return factory != null ? factory.createDomain() : null;
	}

	public static CurveDomain lookupByName(String name)
	{
		ObjectIdentifier2 id = idOf(name);
		return id != null ? lookupById(id) : null;
	}
	
	// Creates an instance through the first registered factory that accepts the named arguments.
	public static ParameterSpec createInstance(String providerName, WebRequest streamLength, EntryRegistry relatedStreamFactory)
	{
		if (streamLength == null)
		{
			throw new NullValueException(IllegalLayoutException.decodeString(""));
		}
		
		if (relatedStreamFactory == null)
		{
			throw new NullValueException(ArgumentMessages.decodeString(""));
		}
		
		if (providerName == null)
		{
			throw new NullValueException(IllegalLayoutException.decodeString(""));
		}
		
		return createNamedStream(providerName, streamLength, relatedStreamFactory);
	}
	
	// Creates an instance through the first registered factory that accepts the arguments;
	// returns null when relatedStreamFactory is null or no factory accepts them.
	public static ParameterSpec createFromProviders( WebRequest streamLength, EntryRegistry relatedStreamFactory)
	{
		if (streamLength == null)
		{
			throw new NullValueException(ArgumentMessages.decodeString(""));
		}
		
		if (relatedStreamFactory == null)
		{
			return null;
		}
		
		ensureInitialized();
		ParameterSpec outStreamFactory = null;
		synchronized (providers)
		{
			for ( StreamFactory provider : (Iterable<StreamFactory> ) providers)
			{
				outStreamFactory = provider.createStream(streamLength, relatedStreamFactory);
				if (outStreamFactory == null)
				{
					continue;
				}
				
				outStreamFactory.setHandler(provider);
				return outStreamFactory;
			}
		} // lock
		
		return null;
	}
	
	// Removes the factory with the given name; throws if there is none.
	public static void removeProvider(String providerName)
	{
		if(providerName == null)
		{
			throw new NullValueException(IllegalLayoutException.decodeString(""));
		}

		removeByName(providerName, true);
	}
	
	// Removes the factory with the given name, compared case-insensitively.
	// When mustHave is set, a missing factory is an error.
	public static void removeByName(String providerName, boolean mustHave)
	{
		ensureInitialized();
		
		synchronized (providers)
		{	
			boolean found = false;
			StreamFactory lookFor = null;
			for (StreamFactory provider : (Iterable<StreamFactory>) providers)
			{
				if(StringUtils2.compareInvariantCase(provider.getName(), providerName, true) == 0)
				{
				found = true;
				lookFor = provider;
				break;
				}
			}
			
			if(!found)
			{
				if(mustHave)
				{
					throw new InvalidStateException(ArgumentMessages.decodeString(""));
				}
				else
				{
					return;
				}
			}
			
			providers.removeItem(lookFor);
			
		} // lock
	}
	
	// Removes the passed factory.
	public static void unregister(StreamFactory provider)
	{
		if(provider == null)
		{
			throw new NullValueException(ArgumentMessages.decodeString(""));
		}

		removeByName(provider.getName(), true);
	}
	
	// Adds a factory, replacing one with the same name.
	public static void register(StreamFactory provider)
	{
		if (provider == null)
		{
			throw new NullValueException(IllegalLayoutException.decodeString(""));
		}

		removeByName(provider.getName(), false);
		
		synchronized (providers)
		{
			providers.addItem(provider);
		}
	}
	
	// Clears the providers.
	public static void clear()
	{
		ensureInitialized();
		
		synchronized (providers)
		{
			providers.clear();
		}
	}
	
	// Gets the enumerator to the providers.
	public static IEnumerator getEnumerator()
	{
		ensureInitialized();
		return providers.iterator();
	}
	
	// Sets the default provider.
	public static void setDefaultProvider(ProviderInfo old)
	{
		defaultProvider = old;
	}
	
	// Gets the default provider.
	public static ProviderInfo getDefaultProvider()
	{
		return defaultProvider;
	}
	
	public static void ensureInitialized()
	{
		synchronized (lock)
		{
			if (providers == null)
			{
				providers = new ArrayList();
				providers.add(new PrimaryStreamFactory());
				providers.add(new SecondaryStreamFactory());
                                providers.add(new TertiaryStreamFactory());
				
			} // providers == null
		} // lock
	}
	
	// Returns the result of the first registered factory that accepts the named arguments, or null.
	public static ParameterSpec createNamedStream(String name, WebRequest streamLength, EntryRegistry relatedStreamFactory)
	{
		ensureInitialized();
		ParameterSpec outStreamFactory = null;
		synchronized (providers)
		{
			for (StreamFactory provider : (Iterable<StreamFactory>)providers)
			{
				outStreamFactory = provider.createNamedStream(name, streamLength, relatedStreamFactory);
				if (outStreamFactory != null)
				{
					outStreamFactory.setHandler(provider);
					return outStreamFactory;
				}
			}
		} // lock
		
		return null;
	}
	
	public static com.spire.ms.System.Exception createException()
	{
		return new NotImplementedException();
	}
	
	public static StringDictionary throwUnsupported()
	{
		throw createException();
	}
	
}
