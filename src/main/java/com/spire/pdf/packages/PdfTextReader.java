/*
 * Static helpers that pull text out of the extensions of an X509Entry by parsing their ASN.1
 * encoding. loadObject fetches an extension by identifier and strips its outer octet string.
 * readStringEntry and readPairedString then walk the resulting structure, while readStringValue
 * does its own unwrapping. decodeString turns tagged octets into text with code page 1252.
 * xorTransform is a standalone character transform.
 */
package com.spire.pdf.packages;

public class PdfTextReader
{

    private PdfTextReader()
    {
    }

    public static String readStringEntry(X509Entry data) throws Exception
    {
        try
        {
            // Any exception thrown while walking the structure, including a failed cast, is caught
            // below and turned into null.
            AsnObject value = loadObject(data, Asn1Tagged.ENTRY_LIST_ID.getId());
            if (value == null)
            {
                return null;
            } else
            {
                DistributionEntry[] entries = DistributionList.getInstance(value).getEntries();

                for (DistributionEntry entry : entries)
                {
                    TaggedObject2 name = entry.getName();
                    // Only names with tag 0 are searched, and within them the first general name
                    // with tag 6 is returned, read through AsciiString with the flag false.
                    if (name.getTagNo() == 0)
                    {
                        GeneralName[] points = ((ObjectSequence2)name.getObject()).toArray();

                        for (GeneralName point : points)
                        {
                            // Tag 6 holds the text entry that is returned
                            if (point.getTag() == 6)
                            {
                                return AsciiString.getTagged((TaggedObject)point.toAsn1Object(), false).getString();
                            }
                        }
                    }
                }

                return null;
            }
        } catch (Exception e)
        {
            return null;
        }
    }

    /**
     * The value must be a TaggedObject, otherwise the cast throws; its octets are decoded with
     * code page 1252.
     */
    private static String decodeString(AsnObject value) throws Exception
    {
        return TextEncoding.forCodePage(1252).decodeString(Asn1Octets.getInstance((TaggedObject)value, false).getOctets());
    }

    public static String readPairedString(X509Entry data) throws Exception
    {
        try
        {
            AsnObject value = loadObject(data, Asn1Tagged.PAIR_LIST_ID.getId());
            if (value == null)
            {
                return null;
            } else
            {
                SequenceReader sequence = (SequenceReader)value;

                for (int index = 0; index < sequence.size(); index++)
                {
                    SequenceReader pair = (SequenceReader)sequence.getObjectAt(index);
                    // A pair counts only when it has exactly two elements and its first element is
                    // an identifier equal to the fixed id. The first such pair is returned, and a
                    // null decode becomes an empty string rather than null.
                    if (pair.size() == 2 && pair.getObjectAt(0) instanceof ObjectIdentifier2 && ((ObjectIdentifier2)pair.getObjectAt(0)).getId().equals(""))
                    {
                        String text = decodeString((AsnObject)pair.getObjectAt(1));
                        return text == null ? "" : text;
                    }
                }

                return null;
            }
        } catch (Exception e)
        {
            return null;
        }
    }

    // Decodes a string by XOR-ing its characters, alternating two keys from the end
    public static String xorTransform(Object value)
    {
        // The argument must be a String, otherwise the cast throws ClassCastException; a null
        // argument fails at length().
        String text = (String)value;
        int length = text.length();
        char[] result = new char[length];
        int index = length - 1;

        while (index >= 0)
        {
            char current = text.charAt(index);
            int next = index - 1;
            // Working down from the last index, each step XORs one character with 15 and the one
            // before it with 56. For "abc", index 2 gets 15, index 1 gets 56 and index 0 gets 15,
            // so the key for a position depends on its distance from the end.
            result[index] = (char)(current ^ 15);
            if (next < 0)
            {
                break;
            }

            index = next - 1;
            result[next] = (char)(text.charAt(next) ^ 56);
        }
        return new String(result);
    }

    private static AsnObject loadObject(X509Entry data, String key) throws Exception
    {
        // Exceptions from reading the extension propagate to the caller. A non-null encoding must
        // parse as an octet string, and its contents are parsed a second time to give the returned
        // object.
        byte[] bytes = data.readExtension(new ObjectIdentifier2(key)).getEncoded();
        if (bytes == null)
        {
            return null;
        } else
        {
            Asn1Octets octets = (Asn1Octets)(new ParserStream(bytes)).readObject();
            return (new ParserStream(octets.getOctets())).readObject();
        }
    }

    public static String readStringValue(X509Entry data) throws Exception
    {
        // This lookup and getOctets sit outside the try block, so their exceptions reach the
        // caller; only parse failures inside the try return null.
        Asn1Octets extensionValue = data.getExtensionValue(PdfObjectParser.decode(""));
        if (extensionValue == null)
        {
            return null;
        } else
        {
            byte[] bytes = extensionValue.getOctets();
            if (bytes == null)
            {
                return null;
            } else
            {
                try
                {
                    AsnObject value = AsnObject.fromByteArray(bytes);
                    // One extra octet-string layer is unwrapped when present, so both wrapped and
                    // bare encodings reach the sequence, and the text comes from its element at
                    // index 1.
                    if (value instanceof Asn1Octets)
                    {
                        value = AsnObject.fromByteArray(((Asn1Octets)value).getOctets());
                    }

                    SequenceReader sequence = SequenceReader.getInstance(value);
                    return decodeString(sequence.getObjectAt(1).toAsn1Object());
                } catch (Exception e)
                {
                    return null;
                }
            }
        }
    }
}
