/*
 * Wraps one of three ASN.1 values: a GeneralNames, a RelativeName or a SignedData. toPrimitive
 * gives the SignedData precedence under tag 0, emits a RelativeName in its own form, and otherwise
 * tags the GeneralNames with 0; getInstance reads a tagged object as SignedData and anything else
 * as a RelativeName.
 */
package com.spire.pdf.packages;

public class DistributionPointName2 extends Asn1Base implements Asn1Convertible {
    private GeneralNames fullName;
    private RelativeName relativeName;
    private SignedData envelopedData;

    public DistributionPointName2(GeneralNames fullName) {
        this.fullName = fullName;
    }

    public DistributionPointName2(RelativeName relativeName) {
        this.relativeName = relativeName;
    }

    /** The encrypted key (RFC 4211 EncryptedKey) as the enveloped data that holds it, tagged [0]. */
    public DistributionPointName2(SignedData envelopedData) {
        this.envelopedData = envelopedData;
    }

    public static DistributionPointName2 getInstance(Object obj) {
        if (obj instanceof DistributionPointName2) {
            return (DistributionPointName2)obj;
        } else if (obj instanceof TaggedObject) {
            // The tagged content is read with the false flag, matching the one toPrimitive passes
            // to Asn1Wrapper for tag 0.
            return new DistributionPointName2(SignedData.getInstance(SequenceReader.getInstance((TaggedObject)obj, false)));
        } else {
            return obj instanceof RelativeName ? new DistributionPointName2((RelativeName)obj) : new DistributionPointName2(RelativeName.getInstance(obj));
        }
    }

    public boolean hasRelativeName() {
        return this.relativeName != null;
    }

    @Override
    public AsnObject toPrimitive() {
        if (this.envelopedData != null) {
            return new Asn1Wrapper(false, 0, this.envelopedData);
        }
        return this.relativeName != null ? this.relativeName.toPrimitive() : new Asn1Wrapper(false, 0, this.fullName);
    }

    /**
     * Gives null for an object built from SignedData, since only the other two fields are
     * consulted.
     */
    public Asn1Encodable getName() {
        return this.relativeName != null ? this.relativeName : this.fullName;
    }
}
