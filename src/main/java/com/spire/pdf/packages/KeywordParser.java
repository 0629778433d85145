/*
 * Maps keyword strings to small integer codes. buildTable builds each static table once at class
 * load from parallel arrays of keys and codes. Each public lookup method reads one fixed table
 * through lookupIndex and passes a label for the error text. A key found in the table returns its
 * code, and any other string throws IllegalArgumentException. The private constructor keeps the
 * class static-only.
 */
package com.spire.pdf.packages;

public class KeywordParser
{
    /**
     * Tables are filled in declaration order during static initialization. If any key and code
     * arrays differed in length, buildTable would throw and the class would fail to load.
     */
    private static StringIntMap table0 = buildTable(new String[] { "", "", "", CipherText.xorDecode("") }, new int[] { 0, 1, 2, 3 });

    private static StringIntMap table1 = buildTable(new String[] { EncodedText.decode(""), CipherText.xorDecode("") }, new int[] { 0, 1 });

    private static StringIntMap table2 = buildTable(new String[] { EncodedText.decode(""), CipherText.xorDecode(""), EncodedText.decode(""), CipherText.xorDecode("") }, new int[] { 0, 1, 2, 3 });

    /**
     * Codes here start at 1 rather than 0, as they also do in table6, table14 and table27.
     */
    private static StringIntMap table3 = buildTable(new String[] { EncodedText.decode(""), CipherText.xorDecode(""), EncodedText.decode(""), CipherText.xorDecode(""), EncodedText.decode(""), CipherText.xorDecode(""), EncodedText.decode(""), CipherText.xorDecode(""), EncodedText.decode("") }, new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9 });

    private static StringIntMap table4 = buildTable(new String[] { CipherText.xorDecode(""), EncodedText.decode("") }, new int[] { 0, 1 });

    /**
     * Here "max" maps to 1 and "min" maps to 2.
     */
    private static StringIntMap table5 = buildTable(new String[] { CipherText.xorDecode(""), "max", "min" }, new int[] { 0, 1, 2 });

    private static StringIntMap table6 = buildTable(new String[] { "", EncodedText.decode(""), CipherText.xorDecode(""), EncodedText.decode(""), CipherText.xorDecode(""), "", EncodedText.decode(""), "", CipherText.xorDecode("") }, new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9 });

    private static StringIntMap table7 = buildTable(new String[] { EncodedText.decode(""), CipherText.xorDecode(""), EncodedText.decode("") }, new int[] { 0, 1, 2 });

    private static StringIntMap table8 = buildTable(new String[] { "", "" }, new int[] { 0, 1 });

    private static StringIntMap table9 = buildTable(new String[] { "", CipherText.xorDecode(""), EncodedText.decode("") }, new int[] { 0, 1, 2 });

    private static StringIntMap table10 = buildTable(new String[] { CipherText.xorDecode(""), EncodedText.decode(""), CipherText.xorDecode(""), EncodedText.decode(""), CipherText.xorDecode("") }, new int[] { 0, 1, 2, 3, 4 });

    private static StringIntMap table11 = buildTable(new String[] { EncodedText.decode(""), "", "" }, new int[] { 0, 1, 2 });

    private static StringIntMap table12 = buildTable(new String[] { CipherText.xorDecode(""), EncodedText.decode("") }, new int[] { 0, 1 });

    private static StringIntMap table13 = buildTable(new String[] { CipherText.xorDecode(""), EncodedText.decode("") }, new int[] { 0, 1 });

    private static StringIntMap table14 = buildTable(new String[] { "", "", "", CipherText.xorDecode(""), EncodedText.decode("") }, new int[] { 1, 2, 3, 4, 5 });

    private static StringIntMap table15 = buildTable(new String[] { "", "", CipherText.xorDecode(""), EncodedText.decode(""), "", "", CipherText.xorDecode(""), EncodedText.decode(""), "", CipherText.xorDecode(""), "", "" }, new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 });

    private static StringIntMap table16 = buildTable(new String[] { EncodedText.decode(""), CipherText.xorDecode("") }, new int[] { 0, 1 });

    private static StringIntMap table17 = buildTable(new String[] { EncodedText.decode(""), CipherText.xorDecode("") }, new int[] { 0, 1 });

    private static StringIntMap table18 = buildTable(new String[] { "", "", "" }, new int[] { 0, 1, 2 });

    private static StringIntMap table19 = buildTable(new String[] { EncodedText.decode(""), CipherText.xorDecode(""), "" }, new int[] { 0, 1, 2 });

    private static StringIntMap table20 = buildTable(new String[] { "", "", EncodedText.decode("") }, new int[] { 0, 1, 2 });

    private static StringIntMap table21 = buildTable(new String[] { "", CipherText.xorDecode(""), "", "", EncodedText.decode(""), CipherText.xorDecode("") }, new int[] { 0, 1, 2, 3, 4, 5 });

    private static StringIntMap table22 = buildTable(new String[] { EncodedText.decode(""), CipherText.xorDecode(""), EncodedText.decode(""), CipherText.xorDecode(""), EncodedText.decode(""), CipherText.xorDecode("") }, new int[] { 0, 1, 2, 3, 4, 5 });

    private static StringIntMap table23 = buildTable(new String[] { EncodedText.decode(""), "" }, new int[] { 0, 1 });

    private static StringIntMap table24 = buildTable(new String[] { "", CipherText.xorDecode(""), EncodedText.decode(""), CipherText.xorDecode(""), EncodedText.decode("") }, new int[] { 0, 1, 2, 3, 4 });

    private static StringIntMap table25 = buildTable(new String[] { "", "", CipherText.xorDecode(""), "" }, new int[] { 0, 1, 2, 3 });

    private static StringIntMap table26 = buildTable(new String[] { "", "", "", EncodedText.decode("") }, new int[] { 0, 1, 2, 3 });

    private static StringIntMap table27 = buildTable(new String[] { CipherText.xorDecode(""), EncodedText.decode(""), CipherText.xorDecode("") }, new int[] { 1, 2, 3 });

    private static StringIntMap table28 = buildTable(new String[] { EncodedText.decode(""), "", CipherText.xorDecode(""), EncodedText.decode(""), CipherText.xorDecode(""), EncodedText.decode("") }, new int[] { 0, 1, 2, 3, 4, 5 });

    private KeywordParser()
    {
    }

    /**
     * Lookup numbers do not follow table numbers: this method reads table16, and each method below
     * is tied to one table in the same way.
     */
    public static int lookup1(String s)
    {
        return lookupIndex(table16, s, EncodedText.decode(""));
    }

    public static int lookup2(String s)
    {
        return lookupIndex(table8, s, EncodedText.decode(""));
    }

    public static int lookup3(String s)
    {
        return lookupIndex(table25, s, CipherText.xorDecode(""));
    }

    public static int lookup4(String s)
    {
        return lookupIndex(table10, s, EncodedText.decode(""));
    }

    public static int lookup5(String s)
    {
        return lookupIndex(table7, s, CipherText.xorDecode(""));
    }

    public static int lookup6(String s)
    {
        return lookupIndex(table26, s, EncodedText.decode(""));
    }

    /**
     * Null or empty input returns 0 without a table lookup. Since table27 codes run from 1 to 3, a
     * result of 0 means no keyword was given, while any other unknown string still throws.
     */
    public static int lookup7(String s)
    {
        return StringUtils2.isNullOrEmpty(s) ? 0 : lookupIndex(table27, s, CipherText.xorDecode(""));
    }

    public static int lookup8(String s)
    {
        return lookupIndex(table2, s, EncodedText.decode(""));
    }

    public static int lookup9(String s)
    {
        return lookupIndex(table15, s, CipherText.xorDecode(""));
    }

    public static int lookup10(String s)
    {
        return lookupIndex(table13, s, CipherText.xorDecode(""));
    }

    public static int lookup11(String s)
    {
        return lookupIndex(table24, s, EncodedText.decode(""));
    }

    public static int lookup12(String s)
    {
        return lookupIndex(table3, s, CipherText.xorDecode(""));
    }

    public static int lookup13(String s)
    {
        return lookupIndex(table22, s, EncodedText.decode(""));
    }

    public static int lookup14(String s)
    {
        return lookupIndex(table1, s, CipherText.xorDecode(""));
    }

    public static int lookup15(String s)
    {
        return lookupIndex(table0, s, EncodedText.decode(""));
    }

    public static int lookup16(String s)
    {
        return lookupIndex(table28, s, EncodedText.decode(""));
    }

    public static int lookup17(String s)
    {
        return lookupIndex(table21, s, CipherText.xorDecode(""));
    }

    public static int lookup18(String s)
    {
        return lookupIndex(table17, s, CipherText.xorDecode(""));
    }

    public static int lookup19(String s)
    {
        return lookupIndex(table18, s, EncodedText.decode(""));
    }

    public static int lookup20(String s)
    {
        return lookupIndex(table19, s, CipherText.xorDecode(""));
    }

    public static int lookup21(String s)
    {
        return lookupIndex(table14, s, EncodedText.decode(""));
    }

    public static int lookup22(String s)
    {
        return lookupIndex(table4, s, EncodedText.decode(""));
    }

    public static int lookup23(String s)
    {
        return lookupIndex(table20, s, EncodedText.decode(""));
    }

    public static int lookup24(String s)
    {
        return lookupIndex(table12, s, EncodedText.decode(""));
    }

    /**
     * Reads table5, so "min" returns 2 and "max" returns 1.
     */
    public static int lookup25(String s)
    {
        return lookupIndex(table5, s, CipherText.xorDecode(""));
    }

    public static int lookup26(String s)
    {
        return lookupIndex(table23, s, CipherText.xorDecode(""));
    }

    public static int lookup27(String s)
    {
        return lookupIndex(table11, s, CipherText.xorDecode(""));
    }

    public static int lookup28(String s)
    {
        return lookupIndex(table6, s, EncodedText.decode(""));
    }

    public static int lookup29(String s)
    {
        return lookupIndex(table9, s, CipherText.xorDecode(""));
    }

    // Unknown keywords fail with a message naming the setting being parsed.
    private static int lookupIndex(StringIntMap map, String value, String key)
    {
        int index = map.get(value);

        if (StringIntMap.isNoValue(index))
        {
            throw new IllegalArgumentException(StringUtils2.format(CipherText.xorDecode(""), key));
        }

        return index;
    }

    /**
     * Pairs keys and codes by position, so keys[i] gets indices[i]; in table5, "max" sits at
     * position 1 and gets 1. A length mismatch throws before any entry is added.
     */
    private static StringIntMap buildTable(String[] keys, int[] indices)
    {
        if (keys.length != indices.length)
        {
            throw new IllegalArgumentException(EncodedText.decode(""));
        }

        StringIntMap table = new StringIntMap();
        int index = 0;

        for (String key : keys)
        {
            table.putNew(key, indices[index++]);
        }

        return table;
    }
}
