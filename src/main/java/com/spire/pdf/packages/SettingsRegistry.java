/*
 * A process-wide store of named settings and a ClassPathResources array, reached through
 * getInstance, which creates the single instance on its first call. Properties live in a
 * Dictionary keyed by string, and createBuilder returns a new StreamBuilder on every call. Two
 * static string helpers sit alongside the store.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;

public final class SettingsRegistry
{

    private static SettingsRegistry instance;
    private final Dictionary<String, Object> properties;
    private ClassPathResources[] filters;

    public static SettingsRegistry getInstance()
    {
        if(instance == null)
            instance = new SettingsRegistry();
        return instance;
    }

    private SettingsRegistry()
    {
        properties = new Dictionary<String, Object>();
    }

    public void setProperty(String s, Object obj)
    {
        // set_Item adds or overwrites, so a repeated name keeps only its latest value.
        properties.set_Item(s,obj);
    }

    public Object getProperty(String propertyName)
    {
        // obj[0] starts as null, so a name with no stored value yields null.
        Object obj[] = {
                null
        };
        properties.tryGetValue(propertyName,obj);
        return obj[0];
    }

    public void setFilters(ClassPathResources[] filters) {
	this.filters = filters;
    }

    public ClassPathResources[] getFilters() {
	return filters;
    }

    public StreamBuilder createBuilder()
    {
        return new StreamBuilder();
    }

    // Working from the end, XORs characters alternately with 2 and 0x11.
    public static String xorDecode(Object cipherText){
        String out = (String)cipherText;
        char[] charArray = new char[out.length()];
        // Counting down from the last index, each index i uses 2 and each index i-1 uses 17. With
        // length 4, indices 3 and 1 get 2 and indices 2 and 0 get 17. With length 3, index 0 gets
        // 2 and the break stops before index -1.
        for (int i = charArray.length-1; i >=0; i-=2)
        {
            charArray[i] = (char) (out.charAt(i)^2);
            if (i-1<0)
                break;
            charArray[i-1]=(char) (out.charAt(i-1)^17);
        }
        out = new String(charArray);
        return out;
    }

    // The library's hidden strings stay hidden: these lookups return their argument as it is.
    public static String decodeString(String text) {
        return text;
    }
}
