/*
 * Hashtable that also keeps a value-to-key map, so a key can be found from its value, plus a
 * static helper that undoes an alternating XOR mask on characters.
 */
package com.spire.pdf.packages;

import java.util.Hashtable;

public class BidiHashtable extends Hashtable {
    private static final long SERIAL_VERSION = -7457289971962812909L;
    /**
     * Written only by put; if two keys share a value, the key stored later wins.
     */
    public Hashtable reverseMap = new Hashtable();
    public static String decodeText(Object value)
    {
        String text = (String)value;
        int length = text.length();
        char[] chars = new char[length];
        int index = length;

        // Walks backward from the last character, XORing characters alternately with 48 and 46, so
        // the last one always uses 48. Example: for length 3, indices 2 and 0 use 48 and index 1
        // uses 46.
        while(--index>=0)
        {
            chars[index] = (char)(text.charAt(index)^48);
            if(--index<0)
            {
                break;
            }
            chars[index] = (char)(text.charAt(index)^46);
        }

        return new String(chars);
    }
    @Override
    public Object put(Object key, Object value)
    {
        // Recorded before super.put; the old value of a replaced key stays in reverseMap.
        reverseMap.put(value, key);
        return super.put(key, value);
    }
    public Object getKeyByValue(Object value)
    {
        return reverseMap.get(value);
    }
}
