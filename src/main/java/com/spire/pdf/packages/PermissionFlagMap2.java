package com.spire.pdf.packages;

public final class PermissionFlagMap2 extends FlagEnumConverter {
    
    public PermissionFlagMap2(Class enumClass, Class howToConvertNull) {
        super(enumClass, howToConvertNull);
        
        putFlag(KeyWrapper.decodeString(""), 7L);
        putFlag(Util.decodeString(""), 0L);
        putFlag(KeyWrapper.decodeString(""), 1L);
        putFlag(Util.decodeString(""), 2L);
        putFlag(KeyWrapper.decodeString(""), 3L);
        putFlag(Util.decodeString(""), 4L);
        putFlag(KeyWrapper.decodeString(""), 5L);
        putFlag(Util.decodeString(""), 6L);
        putFlag(KeyWrapper.decodeString(""), 16L);
        putFlag(Util.decodeString(""), 32L);
        putFlag(KeyWrapper.decodeString(""), 64L);
        putFlag(Util.decodeString(""), 128L);
        putFlag(KeyWrapper.decodeString(""), 256L);
        putFlag(Util.decodeString(""), 512L);
        putFlag(KeyWrapper.decodeString(""), 0L);
        putFlag(Util.decodeString(""), 256L);
        putFlag(KeyWrapper.decodeString(""), 1024L);
        putFlag(Util.decodeString(""), 2048L);
        putFlag(KeyWrapper.decodeString(""), 8192L);
        putFlag(Util.decodeString(""), 8L);
        putFlag(KeyWrapper.decodeString(""), 4096L);
        putFlag(Util.decodeString(""), 53248L);
        putFlag(KeyWrapper.decodeString(""), 16384L);
        putFlag(Util.decodeString(""), 32768L);

    }

    
}
