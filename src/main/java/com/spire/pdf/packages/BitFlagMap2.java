/*
 * Registers fixed named flag values with the inherited FlagEnumConverter for the two given
 * classes: a zero entry, the single bits 1 through 2048, and a final 4095 entry.
 */
package com.spire.pdf.packages;

public final class BitFlagMap2 extends FlagEnumConverter {

    public BitFlagMap2(Class cls, Class cls2) {
        super(cls, cls2);
        addFlag(BlockCipherEngine.decodeString(""), 0L);
        addFlag(PKCS8Format.decodeString(""), 1L);
        addFlag(BlockCipherEngine.decodeString(""), 2L);
        addFlag(PKCS8Format.decodeString(""), 4L);
        addFlag(BlockCipherEngine.decodeString(""), 8L);
        addFlag(PKCS8Format.decodeString(""), 16L);
        addFlag(BlockCipherEngine.decodeString(""), 32L);
        addFlag(PKCS8Format.decodeString(""), 64L);
        addFlag(BlockCipherEngine.decodeString(""), 128L);
        addFlag(PKCS8Format.decodeString(""), 256L);
        addFlag(BlockCipherEngine.decodeString(""), 512L);
        addFlag(PKCS8Format.decodeString(""), 1024L);
        addFlag(BlockCipherEngine.decodeString(""), 2048L);
        // 4095 equals the twelve single bits 1 through 2048 added together, so this entry has
        // every one of those bits set.
        addFlag(PKCS8Format.decodeString(""), 4095L);
    }
}
