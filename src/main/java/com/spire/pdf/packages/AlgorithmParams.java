/*
 * Models an ASN.1 sequence that holds an octet-string blob and then an integer version. The object
 * is either built from raw values or parsed by getInstance, and toAsn1Object writes the fields
 * back in the same order.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class AlgorithmParams extends Asn1Base {

    public IntegerValue version;
    
    public Asn1Octets blob;

    public AlgorithmParams(byte[] blob, int version) {
        this.blob = new ByteStream2(blob);
        this.version = new IntegerValue(version);
    }

    /**
     * The sequence must hold the octets at index 0 and the integer at index 1; if index 0 holds
     * another type, the cast throws ClassCastException.
     */
    private AlgorithmParams(SequenceReader seq) {
        this.blob = (Asn1Octets) seq.getObjectAt(0);
        this.version = IntegerValue.getInstance(seq.getObjectAt(1));
    }

    public static AlgorithmParams getInstance(Object obj) {
        if (obj instanceof AlgorithmParams) {
            return (AlgorithmParams) obj;
        } else if (obj != null) {
            return new AlgorithmParams(SequenceReader.getInstance(obj));
        }

        return null;
    }

    @Override
    public AsnObject toAsn1Object() {
        ObjectList ecVec = new ObjectList();
        ecVec.add(this.blob);
        ecVec.add(this.version);

        return new CachedSequence(ecVec);
    }

    public byte[] getBlob() {
        return blob.getOctets();
    }

    public BigInteger getVersion() {
        return version.getValue();
    }

}
