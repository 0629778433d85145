/*
 * Wraps a Hashtable from string keys to string values, with helpers for the entry stored under the
 * empty key.
 */
package com.spire.pdf.packages;

import java.util.Hashtable;

public class StringMap
{
    private Hashtable<String, String> entries = null;

    public StringMap()
    {
        entries=new Hashtable<String, String>();
    }

    public String get(String key)
    {
        return (String)entries.get(key);
    }

    /**
     * Both branches store the value, so an existing key is overwritten. Hashtable throws
     * NullPointerException on a null key or value.
     */
    public void put(String key, String value)
    {
    	if(entries.containsKey(key))
    	{
    		entries.put(key, value);
    	}
    	else
    	{
    		entries.put(key, value);
    	}
    }

	public boolean hasEmptyKey()
	{
		return entries.containsKey("");
	}

	public boolean containsKey(String key)
	{
		return entries.containsKey(key);
	}

	public String getEmptyValue()
	{
		return entries.get("");
	}
}
