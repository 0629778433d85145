package com.spire.pdf.packages;

// The ASN.1 NULL that stands for absent algorithm parameters: the one Asn1Null value, under the
// names its callers use.
public final class NullParameters {

    public static final Asn1Null INSTANCE = Asn1Null.INSTANCE;
    public static final Asn1Null Instance = INSTANCE;
    public static final Asn1Null instance = INSTANCE;

    private NullParameters() {
    }
}
