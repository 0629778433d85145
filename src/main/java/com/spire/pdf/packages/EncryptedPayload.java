package com.spire.pdf.packages;

import java.util.Enumeration;

/**
 * An encrypted value of the certificate request message format (RFC 4211, 2.2):
 * <pre>
 * EncryptedValue ::= SEQUENCE {
 *     intendedAlg [0] AlgorithmIdentifier OPTIONAL,
 *     symmAlg     [1] AlgorithmIdentifier OPTIONAL,
 *     encSymmKey  [2] BIT STRING OPTIONAL,
 *     keyAlg      [3] AlgorithmIdentifier OPTIONAL,
 *     valueHint   [4] OCTET STRING OPTIONAL,
 *     encValue        BIT STRING }
 * </pre>
 * The tags are implicit. The value is decrypted with the symmetric key, itself encrypted under
 * the key algorithm.
 */
public class EncryptedPayload extends Asn1Base {
    private AlgorithmIdentifier2 intendedAlgorithm;
    private AlgorithmIdentifier2 contentAlgorithm;
    private BitString encryptedKey;
    private AlgorithmIdentifier2 keyAlgorithm;
    private Asn1Octets valueHint;
    private BitString encryptedData;

    private EncryptedPayload(SequenceReader sequence) {
        Enumeration elements = sequence.getObjects();
        while (elements.hasMoreElements()) {
            Object element = elements.nextElement();
            if (!(element instanceof TaggedObject)) {
                this.encryptedData = BitString.getInstance(element);
                continue;
            }
            TaggedObject tagged = (TaggedObject) element;
            switch (tagged.getTagNo()) {
                case 0:
                    this.intendedAlgorithm = AlgorithmIdentifier2.fromTagged(tagged, false);
                    break;
                case 1:
                    this.contentAlgorithm = AlgorithmIdentifier2.fromTagged(tagged, false);
                    break;
                case 2:
                    this.encryptedKey = BitString.getInstance(tagged, false);
                    break;
                case 3:
                    this.keyAlgorithm = AlgorithmIdentifier2.fromTagged(tagged, false);
                    break;
                case 4:
                    this.valueHint = Asn1Octets.getInstance(tagged, false);
                    break;
                default:
                    throw new IllegalArgumentException("unknown tag in an encrypted value: " + tagged.getTagNo());
            }
        }
    }

    /** The algorithm the value is for once decrypted, where the sender names one. */
    public AlgorithmIdentifier2 getPrimaryHint() {
        return this.intendedAlgorithm;
    }

    /** A hint to the value's content, where the sender gives one. */
    public Asn1Octets getSecondaryHint() {
        return this.valueHint;
    }

    public AlgorithmIdentifier2 getContentAlgorithm() {
        return this.contentAlgorithm;
    }

    public BitString getEncryptedKey() {
        return this.encryptedKey;
    }

    public AlgorithmIdentifier2 getKeyAlgorithm() {
        return this.keyAlgorithm;
    }

    public BitString getEncryptedData() {
        return this.encryptedData;
    }

    @Override
    public AsnObject toAsn1Object() {
        ObjectList items = new ObjectList();
        addOptional(items, 0, this.intendedAlgorithm);
        addOptional(items, 1, this.contentAlgorithm);
        addOptional(items, 2, this.encryptedKey);
        addOptional(items, 3, this.keyAlgorithm);
        addOptional(items, 4, this.valueHint);
        items.add(this.encryptedData);
        return new CachedSequence(items);
    }

    private static void addOptional(ObjectList items, int tag, Asn1Encodable value) {
        if (value != null) {
            items.add(new ContextTaggedValue(false, tag, value));
        }
    }
}
