/*
 * ASN.1 structure of four PSS signature parameters: hash algorithm, mask generation algorithm,
 * salt length and trailer field. Each field starts at its default (SHA-1, MGF1 over SHA-1, 20 and
 * 1). The parsing constructor overwrites only the fields whose context tags it finds, and
 * toPrimitive writes back only the fields that differ from their defaults. getInstance is the
 * entry point that turns an encoded sequence or an existing instance into this type.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class PssParameters2 extends Asn1Base
{
    public static final NameValuePair2 DEFAULT_HASH_ALGORITHM = new NameValuePair2(DigestAlgorithms.SHA1, Asn1Null.INSTANCE);
    /**
     * The mask generation default carries the default hash algorithm as its parameter, so both
     * defaults refer to SHA-1.
     */
    public static final NameValuePair2 DEFAULT_MASK_GEN_ALGORITHM = new NameValuePair2(PdfNameTable2.MGF1_OID,
            DEFAULT_HASH_ALGORITHM);
    /**
     * 20
     */
    public static final IntegerValue DEFAULT_SALT_LENGTH = new IntegerValue(20L);
    /**
     * 1
     */
    public static final IntegerValue DEFAULT_TRAILER_FIELD = new IntegerValue(1L);
    private NameValuePair2 hashAlgorithm;
    private NameValuePair2 maskGenAlgorithm;
    private IntegerValue saltLength;
    private IntegerValue trailerField;
    public PssParameters2()
    {
        hashAlgorithm = DEFAULT_HASH_ALGORITHM;
        maskGenAlgorithm = DEFAULT_MASK_GEN_ALGORITHM;
        saltLength = DEFAULT_SALT_LENGTH;
        trailerField = DEFAULT_TRAILER_FIELD;
    }
    /**
     * Defaults are set first so that a sequence missing a tag keeps the default for that field; an
     * empty sequence yields all defaults.
     */
    private PssParameters2(SequenceReader seq) {
        hashAlgorithm = DEFAULT_HASH_ALGORITHM;
        maskGenAlgorithm = DEFAULT_MASK_GEN_ALGORITHM;
        saltLength = DEFAULT_SALT_LENGTH;
        trailerField = DEFAULT_TRAILER_FIELD;
        int i = 0;
        int j=0;
        while(i!=seq.size()) {
            // Every element must be a tagged object, or the cast throws ClassCastException; j
            // always equals i when read, and a repeated tag lets the later element win.
            TaggedObject o = (TaggedObject) seq.getObjectAt(j);
            switch (o.getTag())
            {
                case 0:
                    hashAlgorithm = NameValuePair2.fromTagged(o, true);
                    break;
                case 1:
                    maskGenAlgorithm = NameValuePair2.fromTagged(o, true);
                    break;
                case 2:
                    saltLength = IntegerValue.getTagged(o, true);
                    break;
                case 3:
                    trailerField = IntegerValue.getTagged(o, true);
                    break;
                // Tags other than 0 to 3 are rejected.
                default:
                    throw new IllegalArgumentException(EcPointUtil.decodeString(""));
            }
            i++;
            j=i;
        }

    }
    public PssParameters2(NameValuePair2 hashAlgorithm, NameValuePair2 maskGenAlgorithm, IntegerValue saltLength,
                          IntegerValue trailerField) {
        this.hashAlgorithm = hashAlgorithm;
        this.maskGenAlgorithm = maskGenAlgorithm;
        this.saltLength = saltLength;
        this.trailerField = trailerField;
    }

    /**
     * Returns an instance from the given object.
     */
    public static PssParameters2 getInstance(Object o)
    {
        // An existing instance is returned as is, anything else that is not null is parsed as a
        // sequence, and null gives null.
        if (o instanceof PssParameters2)
        {
            return (PssParameters2) o;
        }
        else if (o != null)
        {
            return new PssParameters2(SequenceReader.getInstance(o));
        }

        return null;
    }

    public NameValuePair2 getHashAlgorithm() {
        return hashAlgorithm;
    }

    public NameValuePair2 getMaskGenAlgorithm() {
        return maskGenAlgorithm;
    }

    @Override
    public AsnObject toPrimitive()
    {
        ObjectList v = new ObjectList();

        // Fields equal to their defaults are left out, so an object holding only defaults encodes
        // as an empty sequence; each written field is explicitly tagged with the number the parser
        // reads it back from.
        if (!hashAlgorithm.equals(DEFAULT_HASH_ALGORITHM))
        {
            v.add(new Asn1Wrapper(true, 0, hashAlgorithm));
        }

        if (!maskGenAlgorithm.equals(DEFAULT_MASK_GEN_ALGORITHM))
        {
            v.add(new Asn1Wrapper(true, 1, maskGenAlgorithm));
        }

        if (!saltLength.equals(DEFAULT_SALT_LENGTH))
        {
            v.add(new Asn1Wrapper(true, 2, saltLength));
        }

        if (!trailerField.equals(DEFAULT_TRAILER_FIELD))
        {
            v.add(new Asn1Wrapper(true, 3, trailerField));
        }

        return new CachedSequence(v);
    }

    public BigInteger getSaltLength() {
        return saltLength.getValue();
    }

    public BigInteger getTrailerField() {
        return trailerField.getValue();
    }
}
