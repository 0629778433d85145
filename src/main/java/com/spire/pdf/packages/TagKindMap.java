/*
 * Fills a TypeMapBase at construction with ten registrations mapping strings to the long codes 0
 * through 9 in ascending order; the first key is the empty literal.
 */
package com.spire.pdf.packages;

public final class TagKindMap extends TypeMapBase
{
    public TagKindMap(Class keys, Class values)
    {
        super(keys,values);
        register("", 0L);
        register(StringHelper.decode(""), 1L);
        register(NamedDigest.decodeString(""), 2L);
        register(StringHelper.decode(""), 3L);
        register(NamedDigest.decodeString(""), 4L);
        register(StringHelper.decode(""), 5L);
        register(NamedDigest.decodeString(""), 6L);
        register(StringHelper.decode(""), 7L);
        register(NamedDigest.decodeString(""), 8L);
        register(StringHelper.decode(""), 9L);
    }
}
