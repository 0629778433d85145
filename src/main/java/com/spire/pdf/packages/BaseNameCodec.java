package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Base of the name styles that turn X.500 names into text and back: a style knows the names of
 * the attribute types (and their object identifiers) and how a value given as text is encoded.
 */
public abstract class BaseNameCodec {

    /** The names the style knows for an attribute type. */
    public abstract String[] splitNames(ObjectIdentifier2 oid);

    /** The relative names of a name given as text, last first. */
    public abstract ElementSequence4[] parseNamesReversed(String name);

    /** The text form of a name. */
    public abstract String formatNameList(DistinguishedName name);

    /** The attribute type a name (or a dotted identifier) stands for. */
    public abstract ObjectIdentifier2 toKey(String name);

    /** The name the style shows for an attribute type, or null where it knows none. */
    public abstract String lookupValue(ObjectIdentifier2 oid);

    /**
     * The encoded value of an attribute given as text: text starting with '#' is the hex form of
     * the value's encoding; any other text (a leading backslash dropped) becomes a UTF-8 string.
     */
    public Asn1Encodable createValue(ObjectIdentifier2 oid, String value) {
        if (value.length() != 0 && value.charAt(0) == '#') {
            try {
                return DnStringUtil.hexToObject(value, 1);
            } catch (IOException e) {
                throw new IllegalArgumentException("can't recode value for oid " + oid.getId(), e);
            }
        }
        if (value.length() != 0 && value.charAt(0) == '\\') {
            value = value.substring(1);
        }
        return new TextString(value);
    }

    /** A copy of a table, so that a style's own changes leave the shared one as it is. */
    public static Hashtable copyTable(Hashtable table) {
        Hashtable copy = new Hashtable();
        for (Enumeration keys = table.keys(); keys.hasMoreElements(); ) {
            Object key = keys.nextElement();
            copy.put(key, table.get(key));
        }
        return copy;
    }
}
