/*
 * ASN.1 structure of a required hash algorithm and sign algorithm, followed by optional parameters
 * and an octet string. Encoding writes them in that order and leaves out absent optionals. The
 * parsing constructor reads the same layout back. It tells the two optionals apart by position or,
 * when only one is present, by whether it is Asn1Octets.
 */
package com.spire.pdf.packages;

public class SignerInfoSequence extends Asn1Base {
    private IntegerValue hashAlgorithm;
    private RequestStatus signAlgorithm;
    private SignerInfoParameters params;
    private Asn1Octets extra;

    public SignerInfoSequence(IntegerValue hashAlgorithm, RequestStatus signAlgorithm) {
        // Both optionals are null, so the encoding has two elements.
        this(hashAlgorithm, signAlgorithm, null, null);
    }

    public SignerInfoSequence(IntegerValue hashAlgorithm, RequestStatus signAlgorithm, SignerInfoParameters params, Asn1Octets extra) {
        // A null for either required field throws IllegalArgumentException.
        if (hashAlgorithm == null) {
            throw new IllegalArgumentException(SignerInfoErrors.decodeString(""));
        } else if (signAlgorithm == null) {
            throw new IllegalArgumentException(CountingOutputStream2.decodeString(""));
        } else {
            this.hashAlgorithm = hashAlgorithm;
            this.signAlgorithm = signAlgorithm;
            this.params = params;
            this.extra = extra;
        }
    }

    private SignerInfoSequence(SequenceReader reader) {
        this.hashAlgorithm = IntegerValue.getInstance(reader.getObjectAt(0));
        this.signAlgorithm = RequestStatus.getInstance(reader.getObjectAt(1));
        // Two elements leave both optionals null. Four or more read params at index 2 and octets
        // at index 3, and anything past index 3 is ignored.
        if (reader.size() >= 3) {
            if (reader.size() == 3) {
                Asn1Encodable encodable = reader.getObjectAt(2);
                if (encodable instanceof Asn1Octets) {
                    this.extra = Asn1Octets.getInstance(encodable);
                } else {
                    this.params = SignerInfoParameters.getInstance(encodable);
                }
            } else {
                this.params = SignerInfoParameters.getInstance(reader.getObjectAt(2));
                this.extra = Asn1Octets.getInstance(reader.getObjectAt(3));
            }
        }
    }

    public static SignerInfoSequence getInstance(Object object) {
        // An existing instance is returned as is, null gives null, and anything else is parsed as
        // a sequence.
        return object instanceof SignerInfoSequence ? (SignerInfoSequence) object : (object != null ? new SignerInfoSequence(SequenceReader.getInstance(object)) : null);
    }

    public SignerInfoParameters getParams() {
        return this.params;
    }

    @Override
    public AsnObject toAsn1Primitive() {
        ObjectList objectList = new ObjectList();
        objectList.add(this.hashAlgorithm);
        objectList.add(this.signAlgorithm);
        if (this.params != null) {
            objectList.add(this.params);
        }

        if (this.extra != null) {
            objectList.add(this.extra);
        }

        return new CachedSequence(objectList);
    }

    public IntegerValue getHashAlgorithm() {
        return this.hashAlgorithm;
    }

    public RequestStatus getSignAlgorithm() {
        return this.signAlgorithm;
    }
}
