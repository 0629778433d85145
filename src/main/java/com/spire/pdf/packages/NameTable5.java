/*
 * Keeps name strings in four hashtables, one per supported TableTag, each keyed by an int id.
 * tableFor maps a tag to its table and returns null for any other tag, and the other methods all
 * go through it, so writes under an unsupported tag are dropped and reads give null or an empty
 * array. getName prefers id 1033 and otherwise falls back to any stored value.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

import java.util.Iterator;

/**
 * Holds a TrueType font's name strings for each name ID it reads, each table keyed by the
 * string's language id.
 */
public class NameTable5
{

	private final Hashtable postScriptNames = new Hashtable();
	private final Hashtable familyNames = new Hashtable();
	private final Hashtable subfamilyNames = new Hashtable();
	private final Hashtable fullNames = new Hashtable();
	
	/**
	 * Returns whichever value the Hashtable iterates first, or null when it is empty.
	 */
	private static final Object firstValue(Hashtable h)
	{
		Iterator values = h.values().iterator();
		return values.hasNext() ? values.next() : null;
	}
    
	public Hashtable tableFor(final TableTag keySet)
    {
       Hashtable ret = null;

       switch(keySet)
       {
       case FAMILY:
          ret = familyNames;
          break;
       case SUBFAMILY:
          ret = subfamilyNames;
          break;
       case NAME:
          ret = fullNames;
          break;
       case POSTSCRIPT:
          ret = postScriptNames;
          break;
       default:
          break;
       }

       return ret;
    }
    
    /**
     * Throws IllegalStateException when getName finds nothing, meaning an unsupported tag or an
     * empty table.
     */
    public String getNameOrThrow(TableTag key)
    {
        String str = getName(key);
        
        if (str == null)
           throw new IllegalStateException(AttributeStore.decodeString(""));
        
        return str;
    }

    /**
     * The ids are dropped, and the order follows the table's iteration order rather than the ids.
     */
    public String[] getAllNames(final TableTag keySet) 
    {
       final Hashtable keys = tableFor(keySet);
       
       String[] ret;
       
       if (keys == null)
          ret = new String[0];
       else
       {
          ret = new String[keys.size()];               
          
          int i = 0;
          
          for(Object it: keys.values())
          {
        	  ret[i++] = (String)it;
          }
       }
       
       return ret;
    }
 
    public String getName(TableTag keySet)
    {
       String ret = null;
       final Hashtable table = tableFor(keySet);
       
       if (table != null && table.size() > 0)
       {
          // prefer the entry with id 1033, else take any entry
          ret = (String)table.get(1033);
          
          if (ret == null)
          {
             ret = (String)firstValue(table);
          }
       }
       
       return ret;
    }

    /**
     * Values rejected by ByteCodec3.isNonEmpty are not stored; the int id is boxed to an Integer,
     * matching the boxed 1033 lookup in getName, and a repeated id replaces the earlier string.
     */
    public void setName(TableTag keySet, final int key, final String value)
    {
       if (ByteCodec3.isNonEmpty(value))
       {
          Hashtable keys = tableFor(keySet);
          
          if (keys != null)
          {
             keys.put(key,value);
          }
       }
    }
    
 
    

}
