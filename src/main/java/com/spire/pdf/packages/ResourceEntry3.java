/*
 * A plain record of a table, two untyped values, a state, a count and chunk offsets, with no
 * behaviour.
 */
package com.spire.pdf.packages;

public class ResourceEntry3 {
    public ResourceTable dict;
    public Object first;
    public EntryState state;
    public Object second;
    public int count;
    public ChunkOffsets reference;
}
