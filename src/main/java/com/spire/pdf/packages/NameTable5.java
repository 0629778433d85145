package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

import java.util.Iterator;

/**
 * Holds name strings for each key set, each table keyed by an integer id.
 */
public class NameTable5
{

	private final Hashtable standardNames = new Hashtable();
	private final Hashtable altNames = new Hashtable();
	private final Hashtable extNames = new Hashtable();
	private final Hashtable localNames = new Hashtable();
	
	private static final Object firstValue(Hashtable h)
	{
		Iterator values = h.values().iterator();
		return values.hasNext() ? values.next() : null;
	}
    
	public Hashtable tableFor(final FontKeys2 keySet)
    {
       Hashtable ret = null;

       switch(keySet)
       {
       case ALT:
          ret = altNames;
          break;
       case EXT:
          ret = extNames;
          break;
       case LOCAL:
          ret = localNames;
          break;
       case STANDARD:
          ret = standardNames;
          break;
       default:
          break;
       }

       return ret;
    }
    
    public String getNameOrThrow(FontKeys2 key)
    {
        String str = getName(key);
        
        if (str == null)
           throw new IllegalStateException(AttributeStore.decodeString(""));
        
        return str;
    }

    public String[] getAllNames(final FontKeys2 keySet) 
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
 
    public String getName(FontKeys2 keySet)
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

    public void setName(FontKeys2 keySet, final int key, final String value)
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
