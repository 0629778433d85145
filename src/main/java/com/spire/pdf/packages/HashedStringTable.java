/*
 * Maps integer keys to strings on top of a Hashtable. populateTable feeds a fixed set of key and
 * value strings through putHashed, which parses each key with radix 8 into an int before storing
 * it, and getValue reads entries back by that int. putEntry and putKeyedValue store directly under
 * a key that is already numeric. Nothing in the class calls populateTable, so the predefined
 * entries exist only after a caller runs it.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.pdf.exporting.xps.schema.FixedPage;

public class HashedStringTable extends Hashtable
{
    /**
     * Stores through the same super.put as putKeyedValue, autoboxing the key to Integer so that
     * getValue(int) finds it.
     */
    public void putEntry(int key, String value)
    {
        super.put(key, value);
    }

    /**
     * Adds the predefined entries to the table.
     */
    public void populateTable()
    {
        // Each call gets its key and value text from FixedPage.decodeString or
        // Messages2.decodeText. Where both are decoded, the value comes from the decoder the key
        // did not use, and the other values are literal strings. Every key text must be something
        // DataConverter.parseIntWithRadix accepts with radix 8, because putHashed parses it before
        // storing.
        putHashed(FixedPage.decodeString(""), "");
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), "");
        putHashed(FixedPage.decodeString(""), "");
        putHashed(Messages2.decodeText(""), "");
        putHashed(FixedPage.decodeString(""), "");
        putHashed(Messages2.decodeText(""), "");
        putHashed(FixedPage.decodeString(""), "");
        putHashed(Messages2.decodeText(""), "");
        putHashed(FixedPage.decodeString(""), "");
        putHashed(Messages2.decodeText(""), "");
        putHashed(FixedPage.decodeString(""), "");
        putHashed(Messages2.decodeText(""), "");
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), "");
        putHashed(Messages2.decodeText(""), "");
        putHashed(FixedPage.decodeString(""), "");
        putHashed(Messages2.decodeText(""), "");
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), "");
        putHashed(Messages2.decodeText(""), "");
        putHashed(FixedPage.decodeString(""), "");
        putHashed(Messages2.decodeText(""), "");
        putHashed(FixedPage.decodeString(""), "");
        putHashed(Messages2.decodeText(""), "");
        putHashed(FixedPage.decodeString(""), "");
        putHashed(Messages2.decodeText(""), "");
        putHashed(FixedPage.decodeString(""), "");
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), "");
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), "");
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), "");
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), "");
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), "");
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), "");
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), "");
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), "");
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), "");
        putHashed(FixedPage.decodeString(""), "");
        putHashed(Messages2.decodeText(""), "");
        putHashed(FixedPage.decodeString(""), "");
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), "");
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), "");
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), "");
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), "");
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), "");
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), Messages2.decodeText(""));
        putHashed(FixedPage.decodeString(""), "");
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), "");
        putHashed(FixedPage.decodeString(""), "");
        putHashed(Messages2.decodeText(""), "");
        putHashed(FixedPage.decodeString(""), "");
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
        // The calls run in this order, so if two key texts parse to the same int, the result
        // depends on how the base put treats an existing key.
        putHashed(Messages2.decodeText(""), FixedPage.decodeString(""));
    }

    /**
     * Same effect as putEntry. putHashed sends every parsed key through this method, so an
     * override here sees every predefined entry.
     */
    public void putKeyedValue(int key, String value)
    {
        super.put(key, value);
    }

    public void putHashed(String keyToHash, String value)
    {
        // The text key is turned into the int that getValue must later be given, so callers look
        // entries up by the parsed number, not by the key text.
        putKeyedValue(DataConverter.parseIntWithRadix(keyToHash, 8), value);
    }

    public String getValue(int key)
    {
        // The cast holds for entries stored through this class's methods, whose values are all
        // String parameters.
        return (String) super.get(key);
    }
}
