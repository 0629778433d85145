/*
 * Fills a type map with fixed string-to-long pairs at construction. Each key comes from one of two
 * decoders in turn, and the values rise from -64 to -49.
 */
package com.spire.pdf.packages;

public final class ReverseLookupTable extends TypeMapBase {
    public ReverseLookupTable(Class firstType, Class secondType) {
        super(firstType, secondType);
        // There are fourteen entries in all, and -56 and -52 are never assigned, so the values
        // have gaps.
        this.put(TextDecoder.decodeString(""), -64L);
        this.put(CertificateSigner.decodeXor(""), -63L);
        this.put(TextDecoder.decodeString(""), -62L);
        this.put(CertificateSigner.decodeXor(""), -61L);
        this.put(TextDecoder.decodeString(""), -60L);
        this.put(CertificateSigner.decodeXor(""), -59L);
        this.put(TextDecoder.decodeString(""), -58L);
        this.put(CertificateSigner.decodeXor(""), -57L);
        this.put(TextDecoder.decodeString(""), -55L);
        this.put(CertificateSigner.decodeXor(""), -54L);
        this.put(TextDecoder.decodeString(""), -53L);
        this.put(CertificateSigner.decodeXor(""), -51L);
        this.put(TextDecoder.decodeString(""), -50L);
        this.put(CertificateSigner.decodeXor(""), -49L);
    }
}
