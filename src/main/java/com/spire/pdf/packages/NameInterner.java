/*
 * Interns qualified names so that each triple of prefix, local name and namespace maps to one
 * shared QualifiedName. Parts are first atomized through the ParseContext2 string table, unless
 * the caller says they already are, and then looked up in a Hashtable that maps each stored name
 * to itself. A single mutable probe key is reused for every lookup. qualify builds prefix:local
 * strings in a reusable char buffer before atomizing them.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public class NameInterner
{
    private ParseContext2 names;
    private char[] nameBuffer;
    /**
     * Maps each interned QualifiedName to itself, so a lookup with an equal key returns the stored
     * instance.
     */
    private Hashtable cache;
    /**
     * Probe reused by every lookup; only its parts change, and it is never stored in the cache.
     */
    private QualifiedName lookupKey;

    public NameInterner(ParseContext2 parseContext) 
    {
        this.cache = new Hashtable();
        this.lookupKey = new QualifiedName(StringUtils2.EMPTY, StringUtils2.EMPTY, StringUtils2.EMPTY);
        this.names = parseContext;
    }

    private QualifiedName lookup(String prefix, String localName, String namespaceUri, boolean atomized) {
        // For parts not yet atomized, if any part is missing from the string table then no
        // interned name can contain it, so null is returned without probing the cache.
        if (atomized || !(this.names.find(prefix) == null || this.names.find(localName) == null || this.names.find(namespaceUri) == null)) {
            this.lookupKey.setParts(prefix, localName, namespaceUri);
            Object item = this.cache.get_Item(this.lookupKey);
            return item instanceof QualifiedName ? (QualifiedName) item : null;
        }
        return null;
    }

    public QualifiedName find(String prefix, String localName, String namespaceUri, boolean atomized) 
    {
        return lookup(prefix, localName, namespaceUri, atomized);
    }

    /**
     * Returns localName unchanged for a null or empty prefix; otherwise the joined result is
     * atomized. Example: prefix xs and local name element need 10 chars, which fits the initial
     * 20-char buffer; a need of 30 grows a 20-char buffer to max(30, 40) = 40.
     */
    public String qualify(String prefix, String localName) 
    {
        String result = localName;
        if (prefix != null && prefix.length() != 0) 
        {
            if (this.nameBuffer == null) 
            {
                this.nameBuffer = new char[20];
            }
            if (this.nameBuffer.length < prefix.length() + localName.length() + 1) 
            {
                this.nameBuffer = new char[Math.max(prefix.length() + localName.length() + 1, this.nameBuffer.length << 1)];
            }
            StringUtils2.getCharsRange(prefix, 0, this.nameBuffer, 0, prefix.length());
            this.nameBuffer[prefix.length()] = ':';
            StringUtils2.getCharsRange(localName, 0, this.nameBuffer, prefix.length() + 1, localName.length());
            result = this.names.addChars(this.nameBuffer, 0, prefix.length() + localName.length() + 1);
        }
        return result;
    }

    public QualifiedName intern(String prefix, String localName, String namespaceUri, boolean atomized) 
    {
        String addedPrefix = atomized ? prefix : this.names.add(prefix);
        String addedLocalName = atomized ? localName : this.names.add(localName);
        String addedNamespaceUri = atomized ? namespaceUri : this.names.add(namespaceUri);
        // The lookup runs with atomized true because the parts were just added to the table; on a
        // miss the new name is created and stored under itself.
        QualifiedName existing = lookup(addedPrefix, addedLocalName, addedNamespaceUri, true);
        if (existing == null) 
        {
            existing = new QualifiedName(addedPrefix, addedLocalName, addedNamespaceUri);
            this.cache.set_Item(existing, existing);
        }
        return existing;
    }
}
