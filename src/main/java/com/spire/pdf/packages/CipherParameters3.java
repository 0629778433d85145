/*
 * Holds an octet string and an integer version that map to and from a one- or two-element ASN.1
 * sequence.
 */
package com.spire.pdf.packages;

public class CipherParameters3
        extends Asn1Base {

    private byte[] data;
    private int version;

    private CipherParameters3(SequenceReader seq) {
        this.data = (Asn1Octets.getInstance(seq.getObjectAt(0))).getOctets();
        // A one-element sequence carries no version, so 12 is filled in. toPrimitive leaves out a
        // version of 12 again, so parsing and encoding stay symmetric.
        if (seq.size() == 2) {
            this.version = (IntegerValue.getInstance(seq.getObjectAt(1))).getNumber().intValue();
        } else {
            this.version = 12;
        }

    }

    public CipherParameters3(byte[] data, int version) {
        // The byte constructor and getData both pass the bytes through ArrayUtils.copyOf.
        this.data = ArrayUtils.copyOf(data);
        this.version = version;
    }

    public static CipherParameters3 getInstance(Object obj) {
        // Returns the same object when it is already this type and null for null. Anything else is
        // parsed as a sequence.
        return obj instanceof CipherParameters3 ? (CipherParameters3) obj : (obj != null ? new CipherParameters3(SequenceReader.getInstance(obj)) : null);
    }

    public int getVersion() {
        return this.version;
    }

    public byte[] getData() {
        return ArrayUtils.copyOf(this.data);
    }

    @Override
    public AsnObject toPrimitive() {
        ObjectList v = new ObjectList();
        v.add(new ByteStream2(this.data));
        if (this.version != 12) {
            v.add(new IntegerValue(this.version));
        }

        return new CachedSequence(v);
    }
}
