/*
 * Builds a two-way map for two given classes, preloaded with four decoded keys mapped to 0 through
 * 3.
 */
package com.spire.pdf.packages;

public final class AliasRegistry
        extends BidirectionalMap {

    public AliasRegistry(Class cls,Class cls2){
        super(cls, cls2);
        addMapping(KeyA.decode(""), 0L);
        addMapping(KeyB.decode(""), 1L);
        addMapping(KeyA.decode(""), 2L);
        addMapping(KeyB.decode(""), 3L);
    }
}
