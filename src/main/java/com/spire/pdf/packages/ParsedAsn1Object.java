package com.spire.pdf.packages;

/**
 * One object read from a DER stream by {@link Asn1ObjectReader}: the distribution point name it
 * encodes.
 */
public class ParsedAsn1Object {

    public final DistributionPointName name;

    public ParsedAsn1Object(DistributionPointName name) {
        this.name = name;
    }
}
