/*
 * Maps 43 fixed identifier keys to attribute names and back, and uses those maps to parse, format
 * and encode distinguished names. Two static Hashtables are filled once in the static block. Each
 * instance then gets forwardTable (key to name) and reverseTable (name to key) from copyTable
 * applied to those maps, and its parsing and formatting methods hand these tables to DnStringUtil.
 * Parsing reverses the RDN order DnStringUtil returns, and formatting also walks the RDN array
 * from its end. createValue picks a specific string type for five keys and defers every other key
 * to the base codec.
 */
package com.spire.pdf.packages;

import java.util.Hashtable;

public class ObjectNameTable extends BaseNameCodec {

    /**
     * Every key is created once during class loading and placed above the maps, because the static
     * block uses these objects as keys and values and Java runs static initializers in textual
     * order.
     */
    public static final ObjectIdentifier2 lookupKey01 = new ObjectIdentifier2(PartInfo.decodeString(""));
    public static final ObjectIdentifier2 lookupKey02 = new ObjectIdentifier2(DecodingHolder.decodeText(""));
    public static final ObjectIdentifier2 lookupKey03 = new ObjectIdentifier2("");
    public static final ObjectIdentifier2 lookupKey04 = new ObjectIdentifier2(PartInfo.decodeString(""));
    public static final ObjectIdentifier2 lookupKey05 = new ObjectIdentifier2(DecodingHolder.decodeText(""));
    public static final ObjectIdentifier2 lookupKey06 = new ObjectIdentifier2(PartInfo.decodeString(""));
    public static final ObjectIdentifier2 lookupKey07 = new ObjectIdentifier2(DecodingHolder.decodeText(""));
    public static final ObjectIdentifier2 lookupKey08 = new ObjectIdentifier2(PartInfo.decodeString(""));
    public static final ObjectIdentifier2 lookupKey09 = new ObjectIdentifier2(DecodingHolder.decodeText(""));
    public static final ObjectIdentifier2 lookupKey10 = new ObjectIdentifier2(PartInfo.decodeString(""));
    public static final ObjectIdentifier2 lookupKey11 = new ObjectIdentifier2(DecodingHolder.decodeText(""));
    public static final ObjectIdentifier2 lookupKey12 = new ObjectIdentifier2(PartInfo.decodeString(""));
    public static final ObjectIdentifier2 lookupKey13 = new ObjectIdentifier2(DecodingHolder.decodeText(""));
    public static final ObjectIdentifier2 lookupKey14 = new ObjectIdentifier2(PartInfo.decodeString(""));
    public static final ObjectIdentifier2 lookupKey15 = new ObjectIdentifier2(DecodingHolder.decodeText(""));
    public static final ObjectIdentifier2 lookupKey16 = new ObjectIdentifier2(PartInfo.decodeString(""));
    public static final ObjectIdentifier2 lookupKey17 = new ObjectIdentifier2(DecodingHolder.decodeText(""));
    public static final ObjectIdentifier2 lookupKey18 = new ObjectIdentifier2(PartInfo.decodeString(""));
    public static final ObjectIdentifier2 lookupKey19 = new ObjectIdentifier2(DecodingHolder.decodeText(""));
    public static final ObjectIdentifier2 lookupKey20 = new ObjectIdentifier2(PartInfo.decodeString(""));
    public static final ObjectIdentifier2 lookupKey21 = new ObjectIdentifier2(DecodingHolder.decodeText(""));
    public static final ObjectIdentifier2 lookupKey22 = new ObjectIdentifier2(PartInfo.decodeString(""));
    public static final ObjectIdentifier2 lookupKey23 = new ObjectIdentifier2(DecodingHolder.decodeText(""));
    public static final ObjectIdentifier2 lookupKey24 = new ObjectIdentifier2(PartInfo.decodeString(""));
    public static final ObjectIdentifier2 lookupKey25 = new ObjectIdentifier2(DecodingHolder.decodeText(""));
    public static final ObjectIdentifier2 lookupKey26 = new ObjectIdentifier2(PartInfo.decodeString(""));
    public static final ObjectIdentifier2 lookupKey27 = new ObjectIdentifier2(DecodingHolder.decodeText(""));
    public static final ObjectIdentifier2 lookupKey28 = new ObjectIdentifier2(PartInfo.decodeString(""));
    public static final ObjectIdentifier2 lookupKey29 = new ObjectIdentifier2(DecodingHolder.decodeText(""));
    public static final ObjectIdentifier2 lookupKey30 = new ObjectIdentifier2(PartInfo.decodeString(""));
    public static final ObjectIdentifier2 lookupKey31 = new ObjectIdentifier2(DecodingHolder.decodeText(""));
    public static final ObjectIdentifier2 lookupKey32 = new ObjectIdentifier2(PartInfo.decodeString(""));
    public static final ObjectIdentifier2 lookupKey33 = new ObjectIdentifier2(DecodingHolder.decodeText(""));
    public static final ObjectIdentifier2 lookupKey34 = new ObjectIdentifier2(PartInfo.decodeString(""));
    public static final ObjectIdentifier2 lookupKey35 = new ObjectIdentifier2(DecodingHolder.decodeText(""));
    public static final ObjectIdentifier2 lookupKey36 = new ObjectIdentifier2(PartInfo.decodeString(""));
    public static final ObjectIdentifier2 lookupKey37 = new ObjectIdentifier2(DecodingHolder.decodeText(""));
    public static final ObjectIdentifier2 lookupKey38 = new ObjectIdentifier2(PartInfo.decodeString(""));
    public static final ObjectIdentifier2 lookupKey39 = new ObjectIdentifier2(DecodingHolder.decodeText(""));
    public static final ObjectIdentifier2 lookupKey40 = new ObjectIdentifier2(PartInfo.decodeString(""));
    public static final ObjectIdentifier2 lookupKey41 = new ObjectIdentifier2(DecodingHolder.decodeText(""));
    public static final ObjectIdentifier2 lookupKey42 = new ObjectIdentifier2(PartInfo.decodeString(""));
    public static final ObjectIdentifier2 lookupKey43 = new ObjectIdentifier2(DecodingHolder.decodeText(""));

    /**
     * Maps each key to its name; lookupValue reads this static map directly, while the other
     * lookups use the per-instance tables.
     */
    private static final Hashtable valueByKey = new Hashtable();
    /**
     * Maps each name back to its key, filled by puts that mirror the valueByKey puts line for
     * line.
     */
    private static final Hashtable keyByValue = new Hashtable();

    static {
        // Hashtable.put throws NullPointerException for a null key or value, so a decoder call
        // returning null here would make class initialization fail and leave the class unusable.
        valueByKey.put(lookupKey01, PartInfo.decodeString(""));
        valueByKey.put(lookupKey02, "");
        valueByKey.put(lookupKey03, "");
        valueByKey.put(lookupKey04, "");
        valueByKey.put(lookupKey05, "");
        valueByKey.put(lookupKey06, DecodingHolder.decodeText(""));
        valueByKey.put(lookupKey07, PartInfo.decodeString(""));
        valueByKey.put(lookupKey08, DecodingHolder.decodeText(""));
        valueByKey.put(lookupKey09, PartInfo.decodeString(""));
        valueByKey.put(lookupKey10, DecodingHolder.decodeText(""));
        valueByKey.put(lookupKey11, PartInfo.decodeString(""));
        valueByKey.put(lookupKey12, DecodingHolder.decodeText(""));
        valueByKey.put(lookupKey13, PartInfo.decodeString(""));
        valueByKey.put(lookupKey14, DecodingHolder.decodeText(""));
        valueByKey.put(lookupKey15, PartInfo.decodeString(""));
        valueByKey.put(lookupKey16, "");
        valueByKey.put(lookupKey17, DecodingHolder.decodeText(""));
        valueByKey.put(lookupKey18, "");
        valueByKey.put(lookupKey19, PartInfo.decodeString(""));
        valueByKey.put(lookupKey20, DecodingHolder.decodeText(""));
        valueByKey.put(lookupKey21, PartInfo.decodeString(""));
        valueByKey.put(lookupKey22, DecodingHolder.decodeText(""));
        valueByKey.put(lookupKey23, PartInfo.decodeString(""));
        valueByKey.put(lookupKey24, DecodingHolder.decodeText(""));
        valueByKey.put(lookupKey25, PartInfo.decodeString(""));
        valueByKey.put(lookupKey26, DecodingHolder.decodeText(""));
        valueByKey.put(lookupKey27, PartInfo.decodeString(""));
        valueByKey.put(lookupKey28, DecodingHolder.decodeText(""));
        valueByKey.put(lookupKey29, PartInfo.decodeString(""));
        valueByKey.put(lookupKey30, DecodingHolder.decodeText(""));
        valueByKey.put(lookupKey31, PartInfo.decodeString(""));
        valueByKey.put(lookupKey32, DecodingHolder.decodeText(""));
        valueByKey.put(lookupKey33, PartInfo.decodeString(""));
        valueByKey.put(lookupKey34, DecodingHolder.decodeText(""));
        valueByKey.put(lookupKey35, PartInfo.decodeString(""));
        valueByKey.put(lookupKey36, DecodingHolder.decodeText(""));
        valueByKey.put(lookupKey37, PartInfo.decodeString(""));
        valueByKey.put(lookupKey38, "");
        valueByKey.put(lookupKey39, DecodingHolder.decodeText(""));
        valueByKey.put(lookupKey40, PartInfo.decodeString(""));
        valueByKey.put(lookupKey41, DecodingHolder.decodeText(""));
        valueByKey.put(lookupKey42, PartInfo.decodeString(""));
        valueByKey.put(lookupKey43, DecodingHolder.decodeText(""));

        // Each put mirrors the valueByKey line in the same position. Hashtable replaces an entry
        // whose key equals an earlier one, so if two names here are equal, only the later key is
        // found by reverse lookup.
        keyByValue.put(PartInfo.decodeString(""), lookupKey01);
        keyByValue.put("", lookupKey02);
        keyByValue.put("", lookupKey03);
        keyByValue.put("", lookupKey04);
        keyByValue.put("", lookupKey05);
        keyByValue.put(DecodingHolder.decodeText(""), lookupKey06);
        keyByValue.put(PartInfo.decodeString(""), lookupKey07);
        keyByValue.put(DecodingHolder.decodeText(""), lookupKey08);
        keyByValue.put(PartInfo.decodeString(""), lookupKey09);
        keyByValue.put(DecodingHolder.decodeText(""), lookupKey10);
        keyByValue.put(PartInfo.decodeString(""), lookupKey11);
        keyByValue.put(DecodingHolder.decodeText(""), lookupKey12);
        keyByValue.put(PartInfo.decodeString(""), lookupKey13);
        keyByValue.put(DecodingHolder.decodeText(""), lookupKey14);
        keyByValue.put(PartInfo.decodeString(""), lookupKey15);
        keyByValue.put("", lookupKey16);
        keyByValue.put(DecodingHolder.decodeText(""), lookupKey17);
        keyByValue.put("", lookupKey18);
        keyByValue.put(PartInfo.decodeString(""), lookupKey19);
        keyByValue.put(DecodingHolder.decodeText(""), lookupKey20);
        keyByValue.put(PartInfo.decodeString(""), lookupKey21);
        keyByValue.put(DecodingHolder.decodeText(""), lookupKey22);
        keyByValue.put(PartInfo.decodeString(""), lookupKey23);
        keyByValue.put(DecodingHolder.decodeText(""), lookupKey24);
        keyByValue.put(PartInfo.decodeString(""), lookupKey25);
        keyByValue.put(DecodingHolder.decodeText(""), lookupKey26);
        keyByValue.put(PartInfo.decodeString(""), lookupKey27);
        keyByValue.put(DecodingHolder.decodeText(""), lookupKey28);
        keyByValue.put(PartInfo.decodeString(""), lookupKey29);
        keyByValue.put(DecodingHolder.decodeText(""), lookupKey30);
        keyByValue.put(PartInfo.decodeString(""), lookupKey31);
        keyByValue.put(DecodingHolder.decodeText(""), lookupKey32);
        keyByValue.put(PartInfo.decodeString(""), lookupKey33);
        keyByValue.put(DecodingHolder.decodeText(""), lookupKey34);
        keyByValue.put(PartInfo.decodeString(""), lookupKey35);
        keyByValue.put(DecodingHolder.decodeText(""), lookupKey36);
        keyByValue.put(PartInfo.decodeString(""), lookupKey37);
        keyByValue.put("", lookupKey38);
        keyByValue.put(DecodingHolder.decodeText(""), lookupKey39);
        keyByValue.put(PartInfo.decodeString(""), lookupKey40);
        keyByValue.put(DecodingHolder.decodeText(""), lookupKey41);
        keyByValue.put(PartInfo.decodeString(""), lookupKey42);
        keyByValue.put(DecodingHolder.decodeText(""), lookupKey43);
    }

    /**
     * Static initializers run top to bottom, so this instance's field initializers see the filled
     * static maps; moved above the static block, it would build its tables before the maps were
     * filled.
     */
    public static final BaseNameCodec instance = new ObjectNameTable();

    /**
     * Given to DnStringUtil.appendRdn by formatNameList as the key-to-name table.
     */
    public final Hashtable forwardTable = copyTable(valueByKey);

    /**
     * Used by splitNames and toKey as the name-to-key table.
     */
    public final Hashtable reverseTable = copyTable(keyByValue);

	@Override
	public String[] splitNames(ObjectIdentifier2 oid)
    {
        // Searches reverseTable, whose entries run from name to key, using the given oid.
        return DnStringUtil.keysForValue(oid, reverseTable);
    }

	// Parses the name and returns its RDNs in reverse order
	@Override
	public ElementSequence4[]parseNamesReversed(String name)
    {
        ElementSequence4[] rdns = DnStringUtil.parseDn(name, this);
        ElementSequence4[] rev = new ElementSequence4[rdns.length];
        // Fills rev from the far end: for RDNs a, b, c, i=0 writes a to rev[2], i=1 writes b to
        // rev[1] and i=2 writes c to rev[0], giving c, b, a; an empty parse gives an empty array.
        for (int i = 0; i != rdns.length; i++)
        {
            rev[rev.length - i - 1] = rdns[i];
        }
        return rev;
    }

	@Override
	public String formatNameList(DistinguishedName name)
    {
        StringBuffer buffer = new StringBuffer();
        ElementSequence4[] rdns = name.getRdns();
        // first suppresses the comma before the leading entry, so RDNs [A, B] produce B's text, a
        // comma, then A's text, and an empty array returns an empty string.
        boolean first = true;
        for (int p = rdns.length - 1; p >= 0; p--)
        {
            if (first)
            {
                first = false;
            }
            else
            {
                buffer.append(',');
            }
            // Each RDN is written straight into the shared buffer, given this instance's
            // forwardTable as the key-to-name table.
            DnStringUtil.appendRdn(
                buffer, rdns[p], forwardTable);
        }

        return buffer.toString();
    }

	@Override
	public ObjectIdentifier2 toKey(String name)
    {
        // Resolves a name through this instance's reverseTable.
        return DnStringUtil.resolveOid(name, reverseTable);
    }

	@Override
	public String lookupValue(ObjectIdentifier2 oid)
    {
        // Returns null when oid has no entry; Hashtable.get throws NullPointerException if oid
        // itself is null.
        return (String)valueByKey.get(oid);
    }

	@Override
	public Asn1Encodable createValue(ObjectIdentifier2 oid, String value)
    {
        // Checked first, so key 04 always gets an AsciiString. The four keys below get a
        // DerOctetString built from the string, and any other key, including one absent from the
        // maps, falls through to the base codec.
        if (oid.equals(lookupKey04))
        {
            return new AsciiString(value);
        }

        if (oid.equals(lookupKey02)
            || oid.equals(lookupKey31)
            || oid.equals(lookupKey08)
            || oid.equals(lookupKey35))
        {
            return new DerOctetString(value);
        }

        return super.createValue(oid, value);
    }
}
