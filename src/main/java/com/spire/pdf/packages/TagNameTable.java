/*
 * A bidirectional map preloaded with six names mapped to the Long values 0 through 5, with key and
 * value types supplied by the caller.
 */
package com.spire.pdf.packages;

public final class TagNameTable extends BidirectionalMap
{
    public TagNameTable(Class keyType, Class valueType)
    {
        super(keyType, valueType);
        put("", 0L);
        put(TagNameStrings.decodeString(""), 1L);
        put(MessageCatalogAlt.decodeString(""), 2L);
        put(TagNameStrings.decodeString(""), 3L);
        put(MessageCatalogAlt.decodeString(""), 4L);
        put(TagNameStrings.decodeString(""), 5L);
    }
}
