/*
 * Maps three fixed names to the ids 0, 1 and 2, starting with Normal at 0, in a two-way map.
 */
package com.spire.pdf.packages;

public final class PdfLayerRegistry extends BidirectionalMap {
    public PdfLayerRegistry(Class keyType, Class valueType) {
        super(keyType, valueType);
        this.put("Normal", 0L);
        this.put(ResourceLabels.decodeString(""), 1L);
        this.put(Handler3.decodeString(""), 2L);
      }
}
