package com.spire.pdf.packages;

/**
 * The archive options of a certificate request (RFC 4211, 6.4), a choice of three:
 * <pre>
 * PKIArchiveOptions ::= CHOICE {
 *     encryptedPrivKey     [0] EncryptedKey,
 *     keyGenParameters     [1] KeyGenParameters,
 *     archiveRemGenPrivKey [2] BOOLEAN }
 * </pre>
 * The encrypted key is itself a choice, so its tag is explicit; the other two are implicit.
 */
public class NameValueParser extends Asn1Base {
    public static final int ENCRYPTED_PRIVATE_KEY = 0;
    public static final int KEY_GEN_PARAMETERS = 1;
    public static final int ARCHIVE_REM_GEN_PRIVATE_KEY = 2;

    private final Asn1Encodable value;
    private final int tag;

    /** Options holding the private key, encrypted. */
    public NameValueParser(DistributionPointName2 encryptedKey) {
        this.value = encryptedKey;
        this.tag = ENCRYPTED_PRIVATE_KEY;
    }

    private NameValueParser(TaggedObject tagged) {
        this.tag = tagged.getTagNo();
        switch (this.tag) {
            case ENCRYPTED_PRIVATE_KEY:
                this.value = DistributionPointName2.getInstance(tagged.getObject());
                break;
            case KEY_GEN_PARAMETERS:
                this.value = Asn1Octets.getInstance(tagged, false);
                break;
            case ARCHIVE_REM_GEN_PRIVATE_KEY:
                this.value = DerBoolean.getTaggedInstance(tagged, false);
                break;
            default:
                throw new IllegalArgumentException("Unknown archive options tag: " + this.tag);
        }
    }

    /** The options the object is or encodes. */
    public static NameValueParser getInstance(Object obj) {
        if (obj == null || obj instanceof NameValueParser) {
            return (NameValueParser) obj;
        }
        if (obj instanceof TaggedObject) {
            return new NameValueParser((TaggedObject) obj);
        }
        throw new IllegalArgumentException("Not archive options: " + obj.getClass().getName());
    }

    @Override
    public AsnObject toPrimitive() {
        return new Asn1Wrapper(this.tag == ENCRYPTED_PRIVATE_KEY, this.tag, this.value);
    }
}
