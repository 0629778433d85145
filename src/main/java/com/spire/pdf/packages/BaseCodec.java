/*
 * Registers string aliases for object identifiers in an InfoWriter, keying each entry by one of
 * two decoded prefixes followed by the identifier's text from StringBuilder.append, which calls
 * toString. writeEntry and writeNames store the same pair of prefixed keys with the same value.
 * writeEntry then also registers a key-info converter for the identifier. writeAliases joins two
 * name parts into one canonical name, maps that name to the given value, and points several
 * alternate keys, including both prefixed identifier keys, at the canonical name.
 */
package com.spire.pdf.packages;

public abstract class BaseCodec extends BaseRegistrar
{

    // maps both prefixed forms of the identifier to the value, then registers the identifier
    public void writeEntry(InfoWriter writer, ObjectIdentifier2 objectIdentifier, String
        value, WriteContext writeContext)
    {
        writer.put(new StringBuilder().insert(0, Item2.decode("")).append(objectIdentifier).toString(),
            value);
        writer.put(new StringBuilder().insert(0, PrefixFormatB.decode(""))
            .append(objectIdentifier).toString(), value);
        // The identifier object itself, not its prefixed string, goes to the converter
        // registration, together with the caller's context.
        writer.addKeyInfoConverter(objectIdentifier, writeContext);
    }

    // maps both prefixed forms of the identifier to the value
    public void writeNames(InfoWriter writer, ObjectIdentifier2 objectIdentifier, String
        value)
    {
        writer.put(new StringBuilder().insert(0, Item2.decode("")).append(objectIdentifier).toString(),
            value);
        writer.put(new StringBuilder().insert(0, PrefixFormatB.decode("")).append(objectIdentifier)
            .toString(), value);
    }

    /** The same aliases, for an identifier given in its wrapped form. */
    public void writeAliases(InfoWriter writer, String str, String str2, String str3,
        ObjectIdentifier objectIdentifier)
    {
        writeAliases(writer, str, str2, str3, new ObjectIdentifier2(objectIdentifier.getString()));
    }

    public void writeAliases(InfoWriter writer, String str, String str2, String str3,
        ObjectIdentifier2 objectIdentifier)
    {
        // The four joined forms of str and str2 differ only in the separator placed between them;
        // str4 is the canonical one that every other key below names.
        String str4 = new StringBuilder().insert(0, str).append(
            PrefixFormatB.decode("")).append(str2).toString();
        String str5 = new StringBuilder().insert(0, str).append(Item2.decode(""))
            .append(str2).toString();
        String str6 = new StringBuilder().insert(0, str).append(PrefixFormatB.decode(""))
            .append(str2).toString();
        String str7 = new StringBuilder().insert(0, str).append(
            "").append(str2).toString();
        // Only this key, the Item2 prefix plus the canonical name, maps to str3; the next five
        // puts all map to str4, so each alias form leads back to the canonical name.
        writer.put(new StringBuilder().insert(0, Item2.decode(""))
            .append(str4).toString(), str3);
        writer.put(new StringBuilder().insert(0, PrefixFormatB.decode(""))
            .append(str5).toString(), str4);
        writer.put(new StringBuilder().insert(0, Item2.decode(""))
            .append(str6).toString(), str4);
        writer.put(new StringBuilder().insert(0, PrefixFormatB.decode(""))
            .append(str7).toString(), str4);
        writer.put(new StringBuilder().insert(0, Item2.decode(""))
            .append(objectIdentifier).toString(), str4);
        writer.put(new StringBuilder().insert(0, PrefixFormatB.decode(""))
            .append(objectIdentifier).toString(), str4);
    }

}
