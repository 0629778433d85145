package com.spire.pdf.packages;

import java.util.Hashtable;

public class BidiHashtable extends Hashtable {
    private static final long SERIAL_VERSION = -7457289971962812909L;
    public Hashtable reverseMap = new Hashtable();
    /** Hands back a hidden string as it is: this part's strings stay hidden. */
    public static String decodeText(Object value)
    {
        return (String) value;
    }
    @Override
    public Object put(Object key, Object value)
    {
        reverseMap.put(value, key);
        return super.put(key, value);
    }
    public Object getKeyByValue(Object value)
    {
        return reverseMap.get(value);
    }
}
