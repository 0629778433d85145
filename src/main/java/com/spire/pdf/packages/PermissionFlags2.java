/*
 * Converts between permission names and single-bit integer flags. nameToFlag maps one name to its
 * bit, and namesToFlags ORs the bits of a whole set. flagsToNames goes back from a mask to a set
 * of names. flagToKey and flagToAltKey map one flag value to a string, each drawing from its own
 * alternation of the StringResources and TextResources tables.
 */
package com.spire.pdf.packages;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class PermissionFlags2
{

    private PermissionFlags2() {}

    public static final int FLAG_1  = 1;
    public static final int FLAG_4  = 4;
    public static final int FLAG_7  = 7;
    public static final int FLAG_16  = 16;
    public static final int FLAG_32  = 32;
    public static final int FLAG_64  = 64;
    public static final int FLAG_128  = 128;
    public static final int FLAG_268435456  = 0x10000000;

    /**
     * Each branch yields one bit. A name matching none of the seven throws
     * IllegalArgumentException; the final test is negated, so only the last name reaches
     * 0x10000000.
     */
    public static int nameToFlag(String name)
    {
        int flag = 0;
        if(StringResources.decodeString("").equals(name))
        	flag = 1;
        else if(TextResources.decodeString("").equals(name))
        	flag = 4;
        else if(StringResources.decodeString("").equals(name))
        	flag = 16;
        else if(TextResources.decodeString("").equals(name))
        	flag = 32;
        else if(StringResources.decodeString("").equals(name))
        	flag = 64;
        else if(TextResources.decodeString("").equals(name))
        	flag = 128;
        else
        if(!StringResources.decodeString("").equals(name))
        	throw new IllegalArgumentException(TextResources.decodeString(""));
        else
        	flag = 0x10000000;
        return flag;
    }

    public static int namesToFlags(Set<String> names)
    {
        int flags = 0;
        String name;
        // The OR runs in the loop update after each name is read. Duplicates change nothing and an
        // empty set gives 0; names for 1 and 16 give 17. An unknown name aborts the whole call
        // with nameToFlag's exception.
        for(Iterator<String> iterator = names.iterator(); iterator.hasNext(); flags |= nameToFlag(name))
            name = (String)iterator.next();

        return flags;
    }

    public static Set<String> flagsToNames(int flags)
    {
    	Set<String> results = new HashSet<String>();
        // Each bit is tested on its own, so bits outside the seven are ignored: 0x11 yields two
        // names and 0 yields an empty set.
        if((flags & 1) == 1)
            results.add(TextResources.decodeString(""));
        if((flags & 4) == 4)
            results.add(StringResources.decodeString(""));
        if((flags & 16) == 16)
            results.add(TextResources.decodeString(""));
        if((flags & 32) == 32)
            results.add(StringResources.decodeString(""));
        if((flags & 64) == 64)
            results.add(TextResources.decodeString(""));
        if((flags & 128) == 128)
            results.add(StringResources.decodeString(""));
        if((flags & 0x10000000) == 0x10000000)
            results.add(TextResources.decodeString(""));
        return results;
    }

    /**
     * Builds a new array on every call, so a caller may change it without affecting later calls.
     */
    public static int[] allFlags()
    {
        return (new int[] {
        		FLAG_1  ,
        		FLAG_4  ,
        		FLAG_16 ,
        		FLAG_32 ,
        		FLAG_64 ,
        		FLAG_128 ,
        		FLAG_268435456 
        });
    }

    public static String flagToKey(int input1)
    {
        String result = null;
        // Only exact single-flag values have a case; a combined mask such as 5 falls to the
        // default string.
        switch(input1)
        {
	     case 1:
	     	result = StringResources.decodeString("");
	     	break;
	     case 4:
	    	result = TextResources.decodeString("");
	     	break;
	     case 16:
	    	result = StringResources.decodeString("");
	     	break;
	     case 32:
	    	result = TextResources.decodeString("");
	     	break;
	     case 64:
	    	result = StringResources.decodeString("");
	     	break;
	     case 128:
	    	result = TextResources.decodeString("");
	     	break;
	     case 268435456:
	    	result = StringResources.decodeString("");
	     	break;
	     default:
	    	result = TextResources.decodeString("");
	    	break;
        }
        return result;
    }

    public static String flagToAltKey(int input2)
    {
        String result = null;
        // Has the same cases as flagToKey, but each takes its string from the other resource
        // table, the default included.
        switch(input2)
        {
	     case 1:
	    	result = TextResources.decodeString("");
	     	break;
	     case 4:
	    	result = StringResources.decodeString("");
	     	break;
	     case 16:
	    	result = TextResources.decodeString("");
	     	break;
	     case 32:
	    	result = StringResources.decodeString("");
	     	break;
	     case 64:
	    	result = TextResources.decodeString("");
	     	break;
	     case 128:
	    	result = StringResources.decodeString("");
	     	break;
	     case 268435456:
	    	result = TextResources.decodeString("");
	     	break;
	     default:
	    	result = StringResources.decodeString("");
	    	break;
        }
        return result;
    }

}
