package com.spire.pdf.packages;

/**
 * The proof that a certificate request's sender holds the private signing key (RFC 4211, 4.1):
 * a signature with the key over the request's certificate template, or over the input given.
 * <pre>
 * POPOSigningKey ::= SEQUENCE {
 *     poposkInput [0] POPOSigningKeyInput OPTIONAL,
 *     algorithmIdentifier AlgorithmIdentifier,
 *     signature BIT STRING }
 * </pre>
 */
public class SigningKeyProof extends Asn1Base {
    private final SigningKeyInput signingInput;
    private final NameValuePair2 algorithm;
    private final BitString signature;

    private SigningKeyProof(SequenceReader seq) {
        int index = 0;
        if (seq.getObjectAt(0) instanceof TaggedObject) {
            this.signingInput = SigningKeyInput.getInstance(
                    SequenceReader.getInstance((TaggedObject) seq.getObjectAt(index++), false));
        } else {
            this.signingInput = null;
        }
        this.algorithm = NameValuePair2.fromObject(seq.getObjectAt(index++));
        this.signature = BitString.getInstance(seq.getObjectAt(index));
    }

    public static SigningKeyProof getInstance(Object obj) {
        if (obj == null || obj instanceof SigningKeyProof) {
            return (SigningKeyProof) obj;
        }
        return new SigningKeyProof(SequenceReader.getInstance(obj));
    }

    public static SigningKeyProof getInstance(TaggedObject obj, boolean explicit) {
        return getInstance(SequenceReader.getInstance(obj, explicit));
    }

    /** What the signature is over, where not the certificate template; else null. */
    public SigningKeyInput getSigningInput() {
        return signingInput;
    }

    public NameValuePair2 getAlgorithm() {
        return algorithm;
    }

    public BitString getSignature() {
        return signature;
    }

    @Override
    public AsnObject toASN1Primitive() {
        ObjectList items = new ObjectList();
        if (signingInput != null) {
            items.add(new Asn1Wrapper(false, 0, signingInput));
        }
        items.add(algorithm);
        items.add(signature);
        return new CachedSequence(items);
    }
}
