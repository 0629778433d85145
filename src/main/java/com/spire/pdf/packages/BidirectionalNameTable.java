/*
 * A bidirectional map of the given key and value types that, on construction, puts four string
 * keys with the values 0 through 3.
 */
package com.spire.pdf.packages;

/**
 * Bidirectional name table.
 */
public final class BidirectionalNameTable extends BidirectionalMap {



    public BidirectionalNameTable(java.lang.Class keyType, java.lang.Class valueType) {
        super(keyType, valueType);
        this.put("", 0L);
        this.put(StringTable.getMessage(""), 1L);
        this.put(StringResources.getMessage(""), 2L);
        this.put(StringTable.getMessage(""), 3L);
    }

}
