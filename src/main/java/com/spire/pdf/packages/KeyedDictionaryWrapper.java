package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.IDictionary;

/**
 * {@link DictionaryWrapper Dictionary} wrapper tied to an
 * {@link AsymmetricKey}; equality and hash code depend only on the key.
 */
public class KeyedDictionaryWrapper extends DictionaryWrapper
{

	// fields

	private final AsymmetricKey key;

	// ctors

	/**
	 * Create new instance tied to a specified {@link AsymmetricKey}.
	 * 
	 * @param key is the {@link AsymmetricKey} instance to tie this
	 * dictionary to.
	 */
	public KeyedDictionaryWrapper(AsymmetricKey key)
	{
		super(CollectionFactory2.newDictionary());
		this.key = key;
	}

	/**
	 * Create new instance tied to a specified {@link AsymmetricKey} with
	 * the specified dictionary.
	 * 
	 * @param key is the {@link AsymmetricKey} instance to tie this
	 * dictionary to.
	 * @param dictionary is the dictionary containing the desired contents.
	 */
	@Deprecated
	public KeyedDictionaryWrapper(AsymmetricKey key, Hashtable dictionary)
	{
		super(dictionary);
		this.key = key;
	}

	/**
	 * Create new instance tied to a specified {@link AsymmetricKey} with
	 * the specified dictionary.
	 * 
	 * @param key is the {@link AsymmetricKey} instance to tie this
	 * dictionary to.
	 * @param dictionary is the dictionary containing the desired contents.
	 */
	public KeyedDictionaryWrapper(AsymmetricKey key, IDictionary dictionary)
	{
		super(dictionary);
		this.key = key;
	}

	// gets

	public AsymmetricKey getKey()
	{
		return key;
	}

	// overrides

	/** {@inheritDoc} Only objects of the same type will test as equal. */
	@Override
	public boolean equals(Object obj)
	{
		KeyedDictionaryWrapper other = TypeUtil
			.cast(obj, KeyedDictionaryWrapper.class);
		if (other == null)
			return false;
		return key.equals(other.key);
	}

	/** Returns the {@link AsymmetricKey}'s complement hash. */
	@Override
	public int hashCode()
	{
		return ~key.hashCode();
	}
}
