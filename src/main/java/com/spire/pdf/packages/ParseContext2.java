package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * The table of names an XML reader and its schema types share: each name is kept once, so
 * that names read apart are the same string object and compare by reference.
 * <p>
 * It also holds the way back to hidden strings. They stay hidden: those methods hand back the
 * text they are given, as it is.
 */
public final class ParseContext2 {

    private final Map<String, String> names = new HashMap<String, String>();

    public ParseContext2() {
    }

    /** The table's copy of the name, added to the table when it has none yet. */
    public String add(String name) {
        if (name == null) {
            throw new NullPointerException("name");
        }
        String stored = names.get(name);
        if (stored == null) {
            names.put(name, name);
            stored = name;
        }
        return stored;
    }

    /** The table's copy of the name the characters spell, added when it has none yet. */
    public String addChars(char[] buffer, int offset, int length) {
        return add(new String(buffer, offset, length));
    }

    /** The table's copy of the name; null stays null. */
    public String intern(String name) {
        return name == null ? null : add(name);
    }

    /** The qualified name of the parts, each part the table's copy where atomize is set. */
    public QualifiedName createQualifiedName(String prefix, String localName, String namespaceUri, boolean atomize) {
        if (atomize) {
            prefix = intern(prefix);
            localName = intern(localName);
            namespaceUri = intern(namespaceUri);
        }
        return new QualifiedName(prefix, localName, namespaceUri);
    }

    /** The table's copy of the name, or null when the table has no such name. */
    public String find(String name) {
        return name == null ? null : names.get(name);
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
