package com.spire.pdf.packages;

/**
 * The S/MIME encryption key preference attribute (RFC 8551, id-aa-encrypKeyPref): SEQUENCE { its
 * type, SET { the preferred key } }, the key named by its recipient key identifier under the
 * implicit tag [1].
 */
public class Envelope extends Asn1Base {
    /** id-aa-encrypKeyPref. */
    public static final ObjectIdentifier2 ENCRYPTION_KEY_PREFERENCE = new ObjectIdentifier2("1.2.840.113549.1.9.16.2.11");

    private final Asn1Encodable preference;

    /** The preference for the key its recipient key identifier names. */
    public Envelope(EnvelopeFactory recipientKeyIdentifier) {
        this.preference = new Asn1Wrapper(false, 1, recipientKeyIdentifier);
    }

    /** The encoded form. */
    public byte[] encode() throws java.io.IOException {
        return getEncoded();
    }

    @Override
    public AsnObject toAsnObject() {
        ObjectList vector = new ObjectList();
        vector.add(ENCRYPTION_KEY_PREFERENCE);
        vector.add(new DerSet(preference));
        return new CachedSequence(vector);
    }
}
