/*
 * Creates a DsaSignature from a new ByteArrayWriter and a new DsaEncoder.
 */
package com.spire.pdf.packages;

public class DefaultSerializer extends DsaSignature {
    public DefaultSerializer() {
        super(new ByteArrayWriter(), new DsaEncoder());
    }
}
