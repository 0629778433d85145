package com.spire.pdf.packages;

/**
 * What a proof of possession of a signing key signs when the request itself carries no subject
 * (RFC 4211, 4.1): who sends it, by name or by a MAC over the public key made with a shared
 * secret, and the public key.
 * <pre>
 * POPOSigningKeyInput ::= SEQUENCE {
 *     authInfo CHOICE {
 *         sender [0] GeneralName,
 *         publicKeyMAC PKMACValue },
 *     publicKey SubjectPublicKeyInfo }
 * </pre>
 */
public class SigningKeyInput extends Asn1Base {
    private final GeneralName sender;
    private final PairSequence2 publicKeyMac;
    private final AlgorithmPair2 publicKey;

    private SigningKeyInput(SequenceReader seq) {
        Asn1Encodable authInfo = seq.getObjectAt(0);
        if (authInfo instanceof TaggedObject) {
            this.sender = GeneralName.getInstance(((TaggedObject) authInfo).getObject());
            this.publicKeyMac = null;
        } else {
            this.sender = null;
            this.publicKeyMac = PairSequence2.getInstance(authInfo);
        }
        this.publicKey = AlgorithmPair2.getInstance(seq.getObjectAt(1));
    }

    public static SigningKeyInput getInstance(Object obj) {
        if (obj == null || obj instanceof SigningKeyInput) {
            return (SigningKeyInput) obj;
        }
        return new SigningKeyInput(SequenceReader.getInstance(obj));
    }

    /** The sender's name, or null where a MAC authenticates the key. */
    public GeneralName getSender() {
        return sender;
    }

    /** The MAC over the public key, or null where the sender is named. */
    public PairSequence2 getPublicKeyMac() {
        return publicKeyMac;
    }

    @Override
    public AsnObject toASN1Primitive() {
        ObjectList items = new ObjectList();
        items.add(sender != null ? new Asn1Wrapper(true, 0, sender) : publicKeyMac);
        items.add(publicKey);
        return new CachedSequence(items);
    }
}
