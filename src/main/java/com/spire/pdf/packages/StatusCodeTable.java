/*
 * Fills a key-value map with five entries mapped to 0 through 4 in order. Four keys come from
 * decoding helpers, and the key for 2 is a literal.
 */
package com.spire.pdf.packages;

public final class StatusCodeTable extends TypeMapBase {
    public StatusCodeTable(Class keyType, Class valueType) {
        super(keyType, valueType);
        super.addMapping(MergeableValue.decodeString(""), 0L);
        super.addMapping(CustomCharset.decodeString(""), 1L);
        super.addMapping("", 2L);
        super.addMapping(MergeableValue.decodeString(""), 3L);
        super.addMapping(CustomCharset.decodeString(""), 4L);
    }
}
