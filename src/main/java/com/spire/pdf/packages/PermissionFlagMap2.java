/*
 * Enum flag converter that registers 24 name-value pairs with FlagEnumConverter at construction
 * time. The names alternate between KeyWrapper and Util decoding.
 */
package com.spire.pdf.packages;

public final class PermissionFlagMap2 extends FlagEnumConverter {
    
    public PermissionFlagMap2(Class enumClass, Class howToConvertNull) {
        super(enumClass, howToConvertNull);
        
        addFlag(KeyWrapper.decodeString(""), 7L);
        addFlag(Util.decodeString(""), 0L);
        addFlag(KeyWrapper.decodeString(""), 1L);
        addFlag(Util.decodeString(""), 2L);
        addFlag(KeyWrapper.decodeString(""), 3L);
        addFlag(Util.decodeString(""), 4L);
        addFlag(KeyWrapper.decodeString(""), 5L);
        addFlag(Util.decodeString(""), 6L);
        addFlag(KeyWrapper.decodeString(""), 16L);
        addFlag(Util.decodeString(""), 32L);
        addFlag(KeyWrapper.decodeString(""), 64L);
        addFlag(Util.decodeString(""), 128L);
        addFlag(KeyWrapper.decodeString(""), 256L);
        addFlag(Util.decodeString(""), 512L);
        // The value 0 is registered here a second time under another name, and 256 is likewise
        // registered twice.
        addFlag(KeyWrapper.decodeString(""), 0L);
        addFlag(Util.decodeString(""), 256L);
        addFlag(KeyWrapper.decodeString(""), 1024L);
        addFlag(Util.decodeString(""), 2048L);
        addFlag(KeyWrapper.decodeString(""), 8192L);
        addFlag(Util.decodeString(""), 8L);
        addFlag(KeyWrapper.decodeString(""), 4096L);
        // 53248 is 4096 + 16384 + 32768, the combined bits of three single-bit values registered
        // in this list.
        addFlag(Util.decodeString(""), 53248L);
        addFlag(KeyWrapper.decodeString(""), 16384L);
        addFlag(Util.decodeString(""), 32768L);

    }

    
}
