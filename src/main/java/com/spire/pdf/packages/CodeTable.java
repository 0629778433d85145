/*
 * A type map built for the given key and value classes and then filled with two entries, mapped to
 * 1 and 2.
 */
package com.spire.pdf.packages;

public final class CodeTable extends TypeMapBase
{

    public CodeTable(Class key, Class value)
    {
        super(key, value);
        addEntry(EncodedStrings.decode(""), 1L);
        addEntry(CertificateBuilder2.unscramble(""), 2L);
    }
}
