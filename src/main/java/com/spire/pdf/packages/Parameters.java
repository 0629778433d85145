package com.spire.pdf.packages;

/**
 * The parameters of a password-based MAC (RFC 4211, 4.4, PBMParameter): the salt, the one-way
 * function the password and salt are hashed with, how many times they are hashed, and the MAC
 * algorithm keyed with the result.
 */
public class Parameters extends Asn1Base {
    private final Asn1Octets salt;
    private final NameValuePair2 owf;
    private final IntegerValue iterationCount;
    private final NameValuePair2 mac;

    public Parameters(byte[] salt, NameValuePair2 owf, int iterationCount, NameValuePair2 mac) {
        this(new Asn1Octets(salt), owf, new IntegerValue(iterationCount), mac);
    }

    private Parameters(Asn1Octets salt, NameValuePair2 owf, IntegerValue iterationCount, NameValuePair2 mac) {
        this.salt = salt;
        this.owf = owf;
        this.iterationCount = iterationCount;
        this.mac = mac;
    }

    public static Parameters getInstance(Object obj) {
        if (obj instanceof Parameters) {
            return (Parameters) obj;
        }
        if (obj != null) {
            SequenceReader seq = SequenceReader.getInstance(obj);
            return new Parameters(Asn1Octets.getInstance(seq.getElementAt(0)),
                    NameValuePair2.getInstance(seq.getElementAt(1)),
                    IntegerValue.getInstance(seq.getElementAt(2)),
                    NameValuePair2.getInstance(seq.getElementAt(3)));
        }
        return null;
    }

    public Asn1Octets getSalt() {
        return salt;
    }

    /** The one-way function (a digest) the password and salt are hashed with. */
    public NameValuePair2 getSaltSource() {
        return owf;
    }

    public IntegerValue getIterationCount() {
        return iterationCount;
    }

    /** The MAC algorithm. */
    public NameValuePair2 getKeySource() {
        return mac;
    }

    @Override
    public AsnObject toPrimitive() {
        ObjectList v = new ObjectList();
        v.add(salt);
        v.add(owf);
        v.add(iterationCount);
        v.add(mac);
        return new CachedSequence(v);
    }
}
