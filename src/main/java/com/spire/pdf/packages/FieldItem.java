package com.spire.pdf.packages;

/**
 * The CMS PasswordRecipientInfo, the [3] choice of a RecipientInfo: the recipient's content
 * key encrypted under a key derived from a password.
 * <pre>
 * PasswordRecipientInfo ::= SEQUENCE {
 *     version CMSVersion,                      -- always 0
 *     keyDerivationAlgorithm [0] KeyDerivationAlgorithmIdentifier OPTIONAL,
 *     keyEncryptionAlgorithm KeyEncryptionAlgorithmIdentifier,
 *     encryptedKey EncryptedKey }
 * </pre>
 */
public class FieldItem extends Asn1Base {
    private final IntegerValue version;
    private final NameValuePair2 keyDerivationAlgorithm;
    private final NameValuePair2 keyEncryptionAlgorithm;
    private final Asn1Octets encryptedKey;

    private FieldItem(SequenceReader sequence) {
        this.version = (IntegerValue) sequence.getObjectAt(0);
        int index = 1;
        if (sequence.getObjectAt(1) instanceof TaggedObject) {
            this.keyDerivationAlgorithm = NameValuePair2.fromTagged((TaggedObject) sequence.getObjectAt(1), false);
            index = 2;
        } else {
            this.keyDerivationAlgorithm = null;
        }
        this.keyEncryptionAlgorithm = NameValuePair2.fromObject(sequence.getObjectAt(index));
        this.encryptedKey = (Asn1Octets) sequence.getObjectAt(index + 1);
    }

    public static FieldItem getInstance(Object obj) {
        if (obj == null || obj instanceof FieldItem) {
            return (FieldItem) obj;
        }
        return new FieldItem(SequenceReader.getInstance(obj));
    }

    public static FieldItem getInstance(TaggedObject tagged, boolean explicit) {
        return getInstance(SequenceReader.getTagged(tagged, explicit));
    }

    /** The CMS version, 0. */
    public IntegerValue getValue() {
        return this.version;
    }

    /** The algorithm the key-encryption key is derived from the password with, or null. */
    public NameValuePair2 getAlgorithmId() {
        return this.keyDerivationAlgorithm;
    }

    /** The algorithm the content key is encrypted with. */
    public NameValuePair2 getStream() {
        return this.keyEncryptionAlgorithm;
    }

    /** The encrypted content key. */
    public Asn1Octets getKeyHolder() {
        return this.encryptedKey;
    }

    @Override
    public AsnObject toPrimitive() {
        ObjectList list = new ObjectList();
        list.add(this.version);
        if (this.keyDerivationAlgorithm != null) {
            list.add(new Asn1Wrapper(false, 0, this.keyDerivationAlgorithm));
        }
        list.add(this.keyEncryptionAlgorithm);
        list.add(this.encryptedKey);
        return new CachedSequence(list);
    }
}
