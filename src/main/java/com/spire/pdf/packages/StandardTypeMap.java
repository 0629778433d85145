/*
 * A type map preset with seven decoded string keys mapped to the longs 0 through 6, taking keys
 * alternately from StreamEncryptor and PbeCryptoUtil.
 */
package com.spire.pdf.packages;

public final class StandardTypeMap extends TypeMapBase
{
    // ==== STANDARD CONSTRUCTOR ===========================================

    public StandardTypeMap(Class keyType, Class valueType)
    {
        // The base constructor runs first, so the puts below use the map it set up.
        super (keyType, valueType);

        this.put(StreamEncryptor.decodeString(""), 0L);
        this.put(PbeCryptoUtil.decode(""), 1L);
        
        this.put(StreamEncryptor.decodeString(""), 2L);
        this.put(PbeCryptoUtil.decode(""), 3L);
        
        this.put(StreamEncryptor.decodeString(""), 4L);
        this.put(PbeCryptoUtil.decode(""), 5L);
        
        this.put(StreamEncryptor.decodeString(""), 6L);
    }
}
