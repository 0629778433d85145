/*
 * Fills a name-to-code table once, at construction, by handing each pair through register to the
 * inherited addValue.
 */
package com.spire.pdf.packages;

public final class AlgorithmOidTable extends TypeMapBase
{

    /**
     * The two classes go straight to the base constructor. Thirty names are then added with codes
     * 0 through 29 in order: even codes take their names from OidHolder and odd codes from
     * CipherHolder.
     */
    public AlgorithmOidTable(Class t1, Class t2) {
        super(t1, t2);
        register(OidHolder.decodeString(""), 0L);
        register(CipherHolder.decodeString(""), 1L);
        register(OidHolder.decodeString(""), 2L);
        register(CipherHolder.decodeString(""), 3L);
        register(OidHolder.decodeString(""), 4L);
        register(CipherHolder.decodeString(""), 5L);
        register(OidHolder.decodeString(""), 6L);
        register(CipherHolder.decodeString(""), 7L);
        register(OidHolder.decodeString(""), 8L);
        register(CipherHolder.decodeString(""), 9L);
        register(OidHolder.decodeString(""), 10L);
        register(CipherHolder.decodeString(""), 11L);
        register(OidHolder.decodeString(""), 12L);
        register(CipherHolder.decodeString(""), 13L);
        register(OidHolder.decodeString(""), 14L);
        register(CipherHolder.decodeString(""), 15L);
        register(OidHolder.decodeString(""), 16L);
        register(CipherHolder.decodeString(""), 17L);
        register(OidHolder.decodeString(""), 18L);
        register(CipherHolder.decodeString(""), 19L);
        register(OidHolder.decodeString(""), 20L);
        register(CipherHolder.decodeString(""), 21L);
        register(OidHolder.decodeString(""), 22L);
        register(CipherHolder.decodeString(""), 23L);
        register(OidHolder.decodeString(""), 24L);
        register(CipherHolder.decodeString(""), 25L);
        register(OidHolder.decodeString(""), 26L);
        register(CipherHolder.decodeString(""), 27L);
        register(OidHolder.decodeString(""), 28L);
        register(CipherHolder.decodeString(""), 29L);
    }

    /**
     * Because this is public, more pairs can be added after construction; what a repeated name
     * does is decided by addValue in the base.
     */
    public void register(String name, long value) {
        addValue(name, value);
    }
}
