/*
 * Registers fourteen names with bit values for the base flag converter, each value a distinct
 * power of two between 1 and 16384.
 */
package com.spire.pdf.packages;

public final class ModifierTable extends FlagEnumConverter {	
    public ModifierTable(Class jclass, Class jclass1) {
        super(jclass, jclass1);
        // Registration does not follow bit order, and 8 is absent; each name is paired only with
        // the value on its own line.
        addFlag(StringLookupA.decodeString(""), 32L);
        addFlag(StringDecoder5.decode(""), 2048L);
        addFlag(StringLookupA.decodeString(""), 64L);
        addFlag(StringDecoder5.decode(""), 16L);
        addFlag(StringLookupA.decodeString(""), 16384L);
        addFlag(StringDecoder5.decode(""), 2L);
        addFlag("", 128L);
        addFlag(StringLookupA.decodeString(""), 8192L);
        addFlag(StringDecoder5.decode(""), 4096L);
        addFlag(StringLookupA.decodeString(""), 1L);
        addFlag(StringDecoder5.decode(""), 1024L);
        addFlag(StringLookupA.decodeString(""), 512L);
        addFlag("", 4L);
        addFlag(StringDecoder5.decode(""), 256L);
    }
}
