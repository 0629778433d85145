/*
 * Builds an index of named entries from the resources a CertPathCandidate returns for one lookup.
 * For each resource, the constructor reads the first value as a NameEntry and splits the string of
 * its first name component into prefix and suffix. It then collects each distinct octet value that
 * passes a prefix test into two parallel lists, holding the raw names and their PrefixedText
 * wrappers. The getters expose these results; flipChars is a separate static string routine.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

public class ResourcePackageIndex
{
    public static final String EMPTY_STRING = "";
    
    private CertPathCandidate document;

    private String prefix;

    private String suffix;

    /**
     * entryNames and entries grow together, so index i in one matches index i in the other. The
     * getters return these lists themselves, not copies.
     */
    private List entryNames = new ArrayList();

    private List entries = new ArrayList();

    public ResourcePackageIndex(CertPathCandidate doc)
    {
        // A null document is rejected before any lookup.
        if (doc == null)
        {
            throw new IllegalArgumentException(Decoder2
                    .decodeString(""));
        }
        this.document = doc;
        ResourceEntry[] resources = document.findEntries("");
        // When findEntries returns null the loop is skipped, prefix and suffix stay null, and both
        // lists stay empty.
        if (resources != null)
        try
        {
            
            for (int r = 0; r != resources.length; r++)
            {
                NameEntry name = NameEntry.fromObject(resources[r].getValues()[0]);
                AsciiString rdn = (AsciiString)(name).getRdns().getNames()[0].getValue();
                String s = rdn.getString();
                int index = s.indexOf("");
                if (index < 0 || index == s.length() - 1)
                {
                    throw new IllegalArgumentException(
                            IntSequence
                                    .decodeString("")
                                    + s
                                    + "");
                }
                // Each resource overwrites prefix and suffix, so after the loop they hold the
                // split from the last resource.
                prefix = s.substring(0, index);
                suffix = s.substring(index + 3);

                if (name.getCount() != 1)
                {
                    throw new IllegalArgumentException(
                            Decoder2
                                    .decodeString("")
                                    + s);
                }
                Asn1Octets[] values = (Asn1Octets[])name.getValues();
                for (int i = 0; i != values.length; i++)
                {
                    // The octets are decoded with the platform default charset. A PrefixedText is
                    // built for every value but kept only when the name is new and passes the
                    // prefix test, so duplicates across resources are dropped.
                    String entryName = new String(values[i].getOctets());
                    PrefixedText entry = new PrefixedText(this, entryName);

                    // Look for a new entry
                    if (!entryNames.contains(entryName) &&
                            entryName.startsWith(
                                    new StringBuilder().insert(0,
                                                               "")
                                            .append(prefix).append("")
                                            .toString()))
                    {
                        entryNames.add(entryName);
                        entries.add(entry);
                    }
                }
            }

        }
        catch (IllegalArgumentException e)
        {
            // Argument errors raised by the checks above are passed on unchanged.
            throw e;
        }
        catch (Exception e)
        {
            // Any other failure, such as a failed cast or a missing array element, is rewrapped
            // with the document's description.
            throw new IllegalArgumentException(
                    IntSequence
                            .decodeString("")
                            + doc.describe());
        }
    }

    public CertPathCandidate getDocument()
    {
        return document;
    }

    public String getPrefix()
    {
        return prefix;
    }

    public String getSuffix()
    {
        return suffix;
    }

    public List getEntryNames()
    {
        return entryNames;
    }

    public List getEntries()
    {
        return entries;
    }

    @Override
    public String toString()
    {
        return new StringBuilder().insert(0, Decoder2.decodeString(""))
                                  .append(prefix)
                                  .append(IntSequence.decodeString(""))
                                  .append(suffix)
                                  .append(Decoder2.decodeString(""))
                                  .append(entries)
                                  .toString();
    }
    /**
     * Walks the string backwards, XOR-ing characters alternately with 0x14 and 0x18, with the
     * pattern anchored at the end. For a length of 3, index 2 gets 0x14, index 1 gets 0x18 and
     * index 0 gets 0x14. The argument must be a String or the cast throws ClassCastException.
     */
    public static String flipChars(Object s) {
        char[] out = new char[((String)s).length()];
        for( int i= out.length-1; i >= 0;i-- ) {
            out[i] = (char)(((String)s).charAt( i  ) ^ 0x14);
            i--;
            if (i < 0) break;
            out[i] = (char)(((String)s).charAt( i  ) ^ 0x18);
        }
        return new String( out );
    }
}
