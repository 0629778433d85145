/*
 * Accumulates entries, each a CachedSequence of an identifier plus an optional integer index or
 * encodable value. getEntries hands out the live list, so later additions show through it.
 */
package com.spire.pdf.packages;

public class NestedListBuilder
{
    private ObjectList entries = new ObjectList();

    public void addIndexedEntry(ObjectIdentifier2 algorithmID, int index)
    {
        ObjectList vec = new ObjectList();
        vec.add(algorithmID);
        vec.add(new IntegerValue(index));
        entries.add(new CachedSequence(vec));
    }

    public ObjectList getEntries()
    {
        return entries;
    }

    public void addEntry(ObjectIdentifier2 oid, Asn1Encodable value)
    {
        ObjectList vec = new ObjectList();
        vec.add(oid);
        vec.add(value);
        entries.add(new CachedSequence(vec));
    }

    public void addSingle(ObjectIdentifier2 oid)
    {
        // The identifier is wrapped directly, not placed in a one-element list.
        entries.add(new CachedSequence(oid));
    }
}
