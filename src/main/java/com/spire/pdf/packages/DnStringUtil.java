/*
 * Converts distinguished-name values and strings between their ASN.1 and text forms. escapeValue
 * turns an attribute value into escaped text, and appendAttribute and appendRdn use it to write
 * name=value pairs joined by '+'. parseDn goes the other way: it splits a name into tokens,
 * resolves names to object identifiers, unescapes the values and feeds them to an
 * EntryListBuilder. rdnsEqual and attributesEqual compare values by escaping both and reducing
 * them with canonicalize. The hex helpers decode '#'-prefixed encodings, while resolveOid and
 * keysForValue map between names and identifiers through a Hashtable the caller supplies.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Utility class for manipulating Distinguished Name (DN) strings.
 */
public class DnStringUtil
{
    /**
     * Builds the raw text first, then escapes it in three passes over the same buffer: special
     * characters, then leading spaces, then trailing spaces.
     */
    public static String escapeValue(Asn1Encodable value)
    {
        StringBuffer buf = new StringBuffer();

        //
        // string values are taken as they are, all others as the hex form of their encoding
        //
        if ((value instanceof Asn1Encodable2) && !(value instanceof HexString))
        {
            String hex = ((Asn1Encodable2)value).toHexText();

            if (hex.length() > 0 && hex.charAt(0) == '#')   // a leading '#' is escaped
            {
                buf.append(new StringBuilder().insert(0, StringDecoder.decodeString("")).append(hex).toString());
            }
            else
            {
                buf.append(hex);
            }
        }
        else
        {
            try
            {
                // The encoding from toAsn1Object passes through ByteCodec4.encodeToBytes and is
                // widened into characters byte by byte; a failed encoding becomes an
                // IllegalArgumentException.
                buf.append(new StringBuilder().insert(0, "").append(bytesToString(ByteCodec4.encodeToBytes(value.toAsn1Object().getEncoded("")))).toString());
            }
            catch (IOException e)
            {
                throw new IllegalArgumentException(TypeMember.decodeText(""));
            }
        }

        int end = buf.length();
        int index;

        // A buffer that already starts with a backslash and '#' keeps those two characters
        // unescaped, so the scan starts after them.
        if (buf.length() >= 2 && buf.charAt(0) == '\\' && buf.charAt(1) == '#')
        {
            index = 2;
        }
        else
        {
            index = 0;
        }

        // After each insertion, index and end both move one extra position, which keeps the bound
        // in step with the longer buffer.
        while (index != end)
        {
            if ((buf.charAt(index) == ',')
                 || (buf.charAt(index) == '"')
                 || (buf.charAt(index) == '\\')
                 || (buf.charAt(index) == '+')
                 || (buf.charAt(index) == '=')
                 || (buf.charAt(index) == '<')
                 || (buf.charAt(index) == '>')
                 || (buf.charAt(index) == ';'))
            {
                buf.insert(index, StringDecoder.decodeString(""));
                index++;
                end++;
            }

            index++;
        }

        int start = 0;

        if (buf.length() > 0)
        {
            // Each leading space gets a prefix inserted before it, and the scan then moves two
            // positions on.
            while (buf.length() > start && (buf.charAt(start) == ' '))
            {
                buf.insert(start, TypeMember.decodeText(""));
                start += 2;
            }
        }

        // Trailing spaces are walked from the end. Inserting '\' at index shifts the space to the
        // right, so index-- lands on the next space to the left; for example, "ab  " becomes "ab\
        // \ ".
        index = buf.length() - 1;

        while (index >= 0 && buf.charAt(index) == ' ')
        {
            buf.insert(index, '\\');
            index--;
        }

        return buf.toString();
    }

    /**
     * Maps each byte to the character with the same unsigned value, 0 to 255, so no charset
     * decoding takes place.
     */
    private static String bytesToString(
        byte[] data)
    {
        char[] chars = new char[data.length];

        for (int i = 0; i != chars.length; i++)
        {
            chars[i] = (char)(data[i] & 0xff);
        }

        return new String(chars);
    }

    /**
     * Lowercases the trimmed text. If it starts with '#' and the decoded value is an
     * Asn1Encodable2, that value's lowercased text replaces it. Runs of spaces are then collapsed,
     * so "CN  Foo" and "cn foo" both become "cn foo".
     */
    public static String canonicalize(
        String dn)
    {
        String          tmp = ByteStrings.toAsciiLower(dn.trim());

        if (tmp.length() > 0 && tmp.charAt(0) == '#')
        {
            AsnObject obj = parseHexValue(tmp);

            if (obj instanceof Asn1Encodable2)
            {
                tmp = ByteStrings.toAsciiLower(((Asn1Encodable2)obj).toHexText().trim());
            }
        }

        return collapseSpaces(tmp);
    }

    /**
     * Decodes pairs of hex digits starting at position. For example, "#0401" with position 1 gives
     * (5 - 1) / 2 = 2 bytes, 0x04 and 0x01; an odd trailing digit is dropped by the integer
     * division.
     */
    public static Asn1Encodable hexToObject(String hexString, int position) throws IOException
    {
        byte[] encoding = new byte[(hexString.length() - position) / 2];
        int encodingIndex = 0;

        while (encodingIndex != encoding.length)
        {
            char c1 = hexString.charAt(encodingIndex * 2 + position);
            char c2 = hexString.charAt(encodingIndex * 2 + position + 1);

            encoding[encodingIndex] = (byte)((hexDigitValue(c1) << 4) | hexDigitValue(c2));

            encodingIndex++;
        }

        return AsnObject.fromByteArray(encoding);
    }

    private static boolean isHexDigit(char c)
    {
        return ('0' <= c && c <= '9') || ('a' <= c && c <= 'f') || ('A' <= c && c <= 'F');
    }

    private static String[] toStringArray(
        Vector list)
    {
        String[] tmp = new String[list.size()];

        for (int i = 0; i != tmp.length; i++)
        {
            tmp[i] = (String)list.elementAt(i);
        }

        return tmp;
    }

    /**
     * Two attributes match when they are the same reference, or when they share an identifier and
     * their escaped, canonicalized values are equal; if only one is null the result is false.
     */
    private static boolean attributesEqual(
        PairSequence8  attr1,
        PairSequence8  attr2)
    {
        if (attr1 == attr2)
        {
            return true;
        }
        if (attr1 == null)
        {
            return false;
        }
        if (attr2 == null)
        {
            return false;
        }
        if (!attr1.getIdentifier().equals(attr2.getIdentifier()))
        {
            return false;
        }
        String dn1 = canonicalize(DnStringUtil.escapeValue(attr1.getParameters()));
        String dn2 = canonicalize(DnStringUtil.escapeValue(attr2.getParameters()));

        return dn1.equals(dn2);
    }

    /**
     * Does a reverse lookup in two passes over the same Hashtable. The first pass counts the
     * values equal to oid to size the array, and the second fills it with their keys, so the table
     * must not change between the passes. No match gives an empty array.
     */
    public static String[] keysForValue(ObjectIdentifier2 oid, Hashtable knownOids)
    {
        Enumeration values = knownOids.elements();
        int count = 0;
        while (values.hasMoreElements())
        {
            if (oid.equals(values.nextElement()))
            {
                count++;
            }
        }

        String[] keys = new String[count];
        count = 0;
        Enumeration keysEnum = knownOids.keys();
        while (keysEnum.hasMoreElements())
        {
            String key = (String)keysEnum.nextElement();
            if (oid.equals(knownOids.get(key)))
            {
                keys[count++] = key;
            }
        }

        return keys;
    }

    /**
     * Reverses escaping. Input with no backslash and no double quote is only trimmed; any other
     * input goes through a loop that tracks the escape state, the quote state and a pending hex
     * digit.
     */
    private static String unescapeValue(
        String v)
    {
        if ((v.length() == 0) || ((v.indexOf('\\') < 0) && (v.indexOf('"') < 0)))
        {
            return v.trim();
        }

        char[] chars = v.toCharArray();
        int index = 0;

        StringBuffer sb = new StringBuffer(v.length());

        // A value that opens with a backslash and '#' gets a prefix in the output, and the loop
        // starts after those two characters.
        if (chars[0] == '\\' && chars[1] == '#')
        {
            index = 2;
            sb.append(TypeMember.decodeText(""));
        }

        boolean escaped = false;
        boolean quoted = false;
        char hex1 = 0;
        int                     escapeOff = 0;
        boolean nonWhiteSpaceEncountered = false;

        for (; index != chars.length; index++)
        {
            char c = chars[index];

            if (c != ' ')
            {
                nonWhiteSpaceEncountered = true;
            }

            if (c == '"')
            {
                // A quote toggles quoted mode unless it is escaped, in which case it is kept as a
                // literal character.
                if (!escaped)
                {
                    quoted = !quoted;
                }
                else
                {
                    sb.append(c);
                }
                escaped = false;
            }
            else if (c == '\\' && !(escaped || quoted))
            {
                // escapeOff records where the escaped character will land, so the trailing trim
                // can keep an escaped space.
                escapeOff = sb.length();
                escaped = true;
            }
            else if (c == ' ' && !escaped && !nonWhiteSpaceEncountered)
            {
                continue;
            }
            else if (escaped && isHexDigit(c))
            {
                // Two escaped hex digits form one character; for example, "\41" gives 4 * 16 + 1 =
                // 65.
                if (hex1 != 0)
                {
                    char hex2 = c;
                    int hi = hexDigitValue(hex1) * 16;
                    int lo = hexDigitValue(hex2);
                    sb.append((char)(hi + lo));
                    hex1 = 0;
                    escaped = false;
                }
                else
                {
                    hex1 = c;
                }
            }
            else
            {
                sb.append(c);
                escaped = false;
            }
        }

        if (sb.length() > 0)
        {
            // Trailing spaces are removed until the last space is the escaped one; for example,
            // "a\ " keeps "a ".
            while (sb.charAt(sb.length() - 1) == ' ')
            {
                if (escapeOff != (sb.length() - 1))
                {
                    sb.setLength(sb.length() - 1);
                }
                else
                {
                    break;
                }
            }
        }

        return sb.toString();
    }

    /**
     * Two single-valued RDNs compare their first elements. Two multi-valued RDNs must have the
     * same length and match pairwise in the same order. One of each kind always gives false.
     */
    public static boolean rdnsEqual(
        ElementSequence4 rdn1,
        ElementSequence4 rdn2)
    {
        boolean res = false;

        if (rdn1.hasMultipleElements())
        {
            if (rdn2.hasMultipleElements())
            {
                PairSequence8[]   atvs1 = rdn1.getElements();
                PairSequence8[]   atvs2 = rdn2.getElements();

                if (atvs1.length == atvs2.length)
                {
                    res = true;
                    for (int i = 0; i != atvs1.length && res; i++)
                    {
                        if (!attributesEqual(atvs1[i], atvs2[i]))
                        {
                            res = false;
                        }
                    }
                }
            }
        }
        else
        {
            if (!rdn2.hasMultipleElements())
            {
                res = attributesEqual(rdn1.getFirstElement(), rdn2.getFirstElement());
            }
        }
        return res;
    }

    private static ObjectIdentifier2[] toOidArray(Vector list)
    {
        ObjectIdentifier2[] tmp = new ObjectIdentifier2[list.size()];

        for (int i = 0; i != tmp.length; i++)
        {
            tmp[i] = (ObjectIdentifier2)list.elementAt(i);
        }

        return tmp;
    }

    /**
     * Each token from the tokenizer becomes one RDN, in builder order. Names are trimmed and
     * mapped to identifiers with toKey, values are unescaped, and a part with no value after '='
     * raises IllegalArgumentException.
     */
    public static ElementSequence4[] parseDn(
        String dn,
        BaseNameCodec rfc1779Style)
    {
        MonthRangeMessages nTok = new MonthRangeMessages(dn);
        EntryListBuilder nmBld = new EntryListBuilder(rfc1779Style);

        while (nTok.hasMoreTokens())
        {
            String token = nTok.nextToken();
            // The token counts as multi-valued only when '+' appears after its first character; if
            // the '+' split still yields only one pair, it becomes a single entry.
            if (token.indexOf('+') > 0)
            {
                MonthRangeMessages pTok = new MonthRangeMessages(token, '+');
                MonthRangeMessages sTok = new MonthRangeMessages(pTok.nextToken(), '=');

                String name = sTok.nextToken();
                if (!sTok.hasMoreTokens())
                {
                    throw new IllegalArgumentException(StringDecoder.decodeString(""));
                }
                String value = sTok.nextToken();
                ObjectIdentifier2 oid = rfc1779Style.toKey(name.trim());
                if (pTok.hasMoreTokens())
                {
                    Vector oids = new Vector();
                    Vector values = new Vector();
                    oids.addElement(oid);
                    values.addElement(unescapeValue(value));

                    while (pTok.hasMoreTokens())
                    {
                        sTok = new MonthRangeMessages(pTok.nextToken(), '=');
                        name = sTok.nextToken();
                        if (!sTok.hasMoreTokens())
                        {
                            throw new IllegalArgumentException(TypeMember.decodeText(""));
                        }
                        value = sTok.nextToken();
                        oid = rfc1779Style.toKey(name.trim());
                        oids.addElement(oid);
                        values.addElement(unescapeValue(value));
                    }
                    nmBld.addNamedList(toOidArray(oids), toStringArray(values));
                }
                else
                {
                    nmBld.addNamedEntry(oid, unescapeValue(value));
                }
            }
            else
            {
                MonthRangeMessages sTok = new MonthRangeMessages(token, '=');
                String name = sTok.nextToken();
                if (!sTok.hasMoreTokens())
                {
                    throw new IllegalArgumentException(StringDecoder.decodeString(""));
                }
                String value = sTok.nextToken();
                ObjectIdentifier2 oid = rfc1779Style.toKey(name.trim());
                nmBld.addNamedEntry(oid, unescapeValue(value));
            }
        }
        return nmBld.build().toArray();
    }
    
    /**
     * Decodes a string whose characters were XOR-ed alternately with two keys,
     * working from the last character backwards.
     */
    public static String unmask(Object cipherText)
    {
        // The last character always takes the first key. An odd-length string therefore also uses
        // that key at index 0, while an even-length one uses the second key there. A non-String
        // argument throws ClassCastException.
        String pwd = (String)cipherText;
        char[] clearText = new char[pwd.length()];

        for (int i = pwd.length() - 1; i >= 0; i--)
        {
            clearText[i] = (char)(pwd.charAt(i) ^ 0x51);
            if (--i < 0)
            {
                break;
            }
            clearText[i] = (char)(pwd.charAt(i) ^ 6);
        }

        return new String(clearText);
    }

    public static void appendAttribute(
        StringBuffer   buf,
        PairSequence8  attr,
        Hashtable             oidSymbols)
    {
        // A symbol found in oidSymbols for the identifier takes priority; otherwise the dotted
        // identifier from getId is written.
        String          sym = (String)oidSymbols.get(attr.getIdentifier());

        if (sym != null)
        {
            buf.append(sym);
        }
        else
        {
            buf.append(attr.getIdentifier().getId());
        }

        buf.append('=');

        String  val = DnStringUtil.escapeValue(attr.getParameters());

        buf.append(val);
    }

    public static void appendRdn(
        StringBuffer   buf,
        ElementSequence4   rdn,
        Hashtable             oidSymbols)
    {
        // A multi-valued RDN writes each attribute in order, with '+' between attributes and none
        // before the first.
        if (rdn.hasMultipleElements())
        {
            PairSequence8[]   atvs = rdn.getElements();
            boolean     firstAtv = true;

            for (int j = 0; j != atvs.length; j++)
            {
                if (firstAtv)
                {
                    firstAtv = false;
                }
                else
                {
                    buf.append('+');
                }

                appendAttribute(buf, atvs[j], oidSymbols);
            }
        }
        else
        {
            appendAttribute(buf, rdn.getFirstElement(), oidSymbols);
        }
    }

    private static AsnObject parseHexValue(String value)
    {
        try
        {
            // Parses everything after the leading '#'; a parse failure becomes an
            // IllegalStateException that carries the text of the original exception.
            return AsnObject.fromByteArray(
                ByteCodec4.encodeStringToBytes(value.substring(1)));
        }
        catch (IOException e)
        {
            throw new IllegalStateException(new StringBuilder().insert(0, StringDecoder.decodeString("")).append(e).toString());
        }
    }

    /**
     * Keeps the first space of each run of spaces; for example, "a   b" becomes "a b". Other
     * whitespace is left as it is, and empty input gives an empty result.
     */
    public static String collapseSpaces(String v)
    {
        StringBuffer sb = new StringBuffer();
        
        if (v.length() != 0)
        {
            char p = v.charAt(0);
            char q;
            sb.append(p);
            
            for (int i = 1; i < v.length(); i++)
            {
                q = v.charAt(i);
                if (!(p == ' ' && q == ' '))
                {
                    sb.append(q);
                }
                p = q;
            }
        }
        return sb.toString();
    }

    /**
     * Accepts hex digits in either case; for example, 'b' and 'B' both give 11.
     */
    private static int hexDigitValue(char hex)
    {
        return '0' <= hex && hex <= '9'
            ? hex - '0'
            : 'a' <= hex && hex <= 'f'
                ? hex - 'a' + 10
                : hex - 'A' + 10;
    }

    /**
     * If the upper-cased text starts with the prefix, the first four characters are dropped. Text
     * that starts with a digit is taken as a dotted identifier. Anything else is looked up in
     * lower case, and a name not found throws IllegalArgumentException.
     */
    public static ObjectIdentifier2 resolveOid(String nameOrOid, Hashtable mapping)
    {
        ObjectIdentifier2 oid;

        if (ByteStrings.toAsciiUpper(nameOrOid).startsWith(TypeMember.decodeText("")))
        {
            oid = new ObjectIdentifier2(nameOrOid.substring(4));
        }
        else if (nameOrOid.charAt(0) >= '0' && nameOrOid.charAt(0) <= '9')
        {
            oid = new ObjectIdentifier2(nameOrOid);
        }
        else
        {
            oid = (ObjectIdentifier2)mapping.get(ByteStrings.toAsciiLower(nameOrOid));

            if (oid == null)
            {
                throw new IllegalArgumentException(new StringBuilder().insert(0, StringDecoder.decodeString("")).append(nameOrOid).append(TypeMember.decodeText("")).toString());
            }
        }

        return oid;
    }
}
