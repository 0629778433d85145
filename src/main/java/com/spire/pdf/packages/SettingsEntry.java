/*
 * Mutable settings record with flags, a name, an enabled switch and two helper objects created per
 * instance, plus a static text decoder.
 */
package com.spire.pdf.packages;

public final class SettingsEntry
{
    public int flags;

    public boolean enabled;

    public String name;

    public StatsTable stats = new StatsTable();

    public ErrorMessages10 options = new ErrorMessages10();

    public static String decode(Object stringObj)
    {
        String aString = (String)stringObj;
        int len = aString.length();
        char out[] = new char[len];
        len--;
        // Works from the last character backward, XORing it with 0x46 and the one before it with
        // 0x03 in turn.
        for (int j = len; j >= 0;)
 	    {
            char c = aString.charAt(j--);
            out[j + 1] = (char)(c ^ 0x46);
            if (j >= 0)
            {
                c = aString.charAt(j--);
	            out[j + 1] = (char)(c ^ 0x03);
            }
        }

        return new String(out);
    }
}
