package com.spire.pdf.packages;

public class DistributionPointName2 extends Asn1Base implements Asn1Convertible {
    private GeneralNames fullName;
    private RelativeName relativeName;

    public DistributionPointName2(GeneralNames fullName) {
        this.fullName = fullName;
    }

    public DistributionPointName2(RelativeName relativeName) {
        this.relativeName = relativeName;
    }

    public static DistributionPointName2 getInstance(Object obj) {
        if (obj instanceof DistributionPointName2) {
            return (DistributionPointName2)obj;
        } else if (obj instanceof TaggedObject) {
            return new DistributionPointName2(GeneralNames.fromTagged((TaggedObject)obj, false));
        } else {
            return obj instanceof RelativeName ? new DistributionPointName2((RelativeName)obj) : new DistributionPointName2(RelativeName.getInstance(obj));
        }
    }

    public boolean hasRelativeName() {
        return this.relativeName != null;
    }

    @Override
    public AsnObject toPrimitive() {
        return this.relativeName != null ? this.relativeName.toPrimitive() : new Asn1Wrapper(false, 0, this.fullName);
    }

    public Asn1Encodable getName() {
        return this.relativeName != null ? this.relativeName : this.fullName;
    }
}
