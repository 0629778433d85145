package com.spire.pdf.packages;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Case Insensitive Hashtable.  Key names are stored in the given case, however
 * searches are done in a case insensitive manner.
 *
 */
public class CaseInsensitiveTable
{
    /**
     * Values are stored against the 'key'
     */
    private Hashtable values;

    /**
     * Maps the lower case form of each key to the key as given.
     */
    private Hashtable normalizedKeys;

    /**
     * Creates a new instance of CaseInsensitiveTable
     *
     */
    private CaseInsensitiveTable()
    {
        values = new Hashtable();
        normalizedKeys = new Hashtable();
    }

    /**
     * Creates a new, empty instance of CaseInsensitiveTable.  The argument
     * is not used.
     *
     * @param tag Unused.
     */
    public CaseInsensitiveTable(ConstructionTag tag)
    {
        this();
    }

    /**
     * Returns the Object Entry if the definition if found.
     *
     * @param key The key for the object that is to be returned.
     * @return The Object entry or Null if the key does not exist.
     */
    public Object getEntry(String key)
    {
        Object value = null;
        // convert to lower case so we can do a case insensitive search.
        String key1 = (key == null) ? null : ByteStrings.toAsciiLower(key);
        // get the key as it was originally given
        key = (String)normalizedKeys.get(key1);
        if (key != null)
        {
            value = values.get(key);
        }
        return(value);
    }


    /**
     * Returns an set of all the objects stored in the table.
     *
     * @return All objects stored in table.
     */
    public Enumeration elements()
    {
        return values.elements();
    }


    /**
     * Removes the Object Entry if the definition if found.
     *
     * @param key The key for the object that is to be removed.
     * @return The Object entry or Null if the key does not exist.
     */
    public Object removeEntry(String key)
    {
        Object value = null;
        // convert to lower case so we can do a case insensitive search.
        String key1 = (key == null) ? null : ByteStrings.toAsciiLower(key);
        // remove the key
        key = (String)normalizedKeys.remove(key1);
        if (key != null)
        {
            value = values.remove(key);
        }
        return(value);
    }


    /**
     * Adds an entry to the table, replacing any entry whose key differs only
     * in case.
     *
     * @param key The key for the specified value.
     * @param value The value associated with the specified key.
     */
    public void putEntry(String key, Object value)
    {
        // convert to lower case so we can do a case insensitive search.
        String key1 = (key == null) ? null : ByteStrings.toAsciiLower(key);

        //look for and old entry and delete it.
        String oldKey = (String)normalizedKeys.get(key1);
        if (oldKey != null)
        {
            values.remove(oldKey);
        }

        //Add new value
        normalizedKeys.put(key1, key);
        values.put(key, value);
    }


    public Enumeration keyNames()
    {
        return values.keys();
    }
}
