/*
 * Hands the base signature class a fixed set of three collaborators, giving the codec a null
 * argument.
 */
package com.spire.pdf.packages;

public class DefaultSerializerFactory extends RsaSignatureSpi {
    public DefaultSerializerFactory() {
        super(new DefaultNamespaceResolver(), new DsaSigner(), new SignatureCodec2(null));
    }
}
