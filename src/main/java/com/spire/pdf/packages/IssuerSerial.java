/*
 * Pairs issuer GeneralNames with an optional serial number, parsed from or written to a sequence
 * in which the serial, when present, is wrapped with tag 0.
 */
package com.spire.pdf.packages;

public class IssuerSerial extends Asn1Base {
    public GeneralNames issuer;
    public ContextSource serialNumber;

    public IssuerSerial(GeneralNames issuer, ContextSource serialNumber) {
        this.issuer = issuer;
        this.serialNumber = serialNumber;
    }

    /**
     * A two-element sequence carries the serial as its second element, which must be a tagged
     * object; with one element the serial stays null.
     */
    private IssuerSerial(SequenceReader seq) {
        this.issuer = GeneralNames.getInstance(seq.getObjectAt(0));
        if (seq.size() == 2) {
            this.serialNumber = ContextSource.getInstance((TaggedObject) seq.getObjectAt(1), true);
        }
    }

    /**
     * Reads the sequence inside a tagged object, passing the flag b through, then parses it as
     * fromObject does.
     */
    public static IssuerSerial fromTagged(TaggedObject so, boolean b) {
        return fromObject(SequenceReader.getInstance(so, b));
    }

    public static IssuerSerial fromObject(Object o) {
        if (o instanceof IssuerSerial) {
            return (IssuerSerial) o;
        }
        else if (o != null) {
            return new IssuerSerial(SequenceReader.getInstance(o));
        }
        return null;
    }

    @Override
    public AsnObject toPrimitive() {
        ObjectList v = new ObjectList();
        v.add(this.issuer);
        if (this.serialNumber != null) {
            v.add(new Asn1Wrapper(true, 0, this.serialNumber));
        }
        return new CachedSequence(v);
    }

    public GeneralNames getIssuer() {
        return this.issuer;
    }

    public ContextSource getSerialNumber() {
        return this.serialNumber;
    }
}
