/*
 * Maps five cipher mode names to the codes 1 through 5 when constructed, leaving storage and
 * lookup to TypeMapBase.
 */
package com.spire.pdf.packages;

public final class CipherModeRegistry extends TypeMapBase {

    public CipherModeRegistry(Class keyType, Class valueType) {
        super(keyType, valueType);
        this.register("CBC", 1L);
        this.register("ECB", 2L);
        this.register(SyntaxException.decodeString(""), 3L);
        this.register(StringCodec.decodeString(""), 4L);
        this.register(SyntaxException.decodeString(""), 5L);
    }
}
