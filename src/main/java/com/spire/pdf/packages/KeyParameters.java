/*
 * Carries two independent sets of parameters. One is three algorithm identifiers (hash, mask
 * generation and source) that start at the default constants, are read from tagged elements 0, 1
 * and 2 of a sequence, and are written back with every entry equal to its default left out;
 * reading that output back restores the missing entries from the field initialisers. The other is
 * a table of byte arrays keyed by Integer type, filled only by the table constructor and taking no
 * part in the encoding.
 */
package com.spire.pdf.packages;

public class KeyParameters extends Asn1Base {
    public static final AlgorithmIdentifier2 DEFAULT_HASH_ALGORITHM = new AlgorithmIdentifier2(
            DigestAlgorithms.DEFAULT_HASH, Asn1Null.INSTANCE);

    /**
     * The mask-generation default takes the default hash identifier as its parameters.
     */
    public static final AlgorithmIdentifier2 DEFAULT_MASK_GEN_ALGORITHM = new AlgorithmIdentifier2(
            PdfNameTable2.MGF1, DEFAULT_HASH_ALGORITHM);

    /**
     * The default source identifier carries an empty byte array as its parameters.
     */
    public static final AlgorithmIdentifier2 DEFAULT_PSOURCE_ALGORITHM = new AlgorithmIdentifier2(
            PdfNameTable2.P_SPECIFIED, new ByteStream2(new byte[0]));

    /**
     * toASN1Primitive compares these with equals against the default constants, so an equal value
     * built elsewhere is still left out of the encoding.
     */
    private AlgorithmIdentifier2 hashAlgorithm = DEFAULT_HASH_ALGORITHM;

    private AlgorithmIdentifier2 maskGenAlgorithm = DEFAULT_MASK_GEN_ALGORITHM;

    private AlgorithmIdentifier2 pSourceAlgorithm = DEFAULT_PSOURCE_ALGORITHM;

    /** The Skein parameter type of the key (Skein 1.3, section 3.5.2). */
    public static final int SKEIN_PARAM_KEY = 0;

    /**
     * When these are the parameters of a Skein hash or MAC: the values by Skein parameter type
     * (the key at 0, the personalisation, public key, key identifier and nonce below 48).
     */
    private final java.util.Hashtable skeinEntries = new java.util.Hashtable();

    public KeyParameters() {
    }

    /** Skein parameters: the values (byte arrays) by Skein parameter type (Integer). */
    public KeyParameters(java.util.Hashtable entries) {
        // A null table leaves the entries empty.
        if (entries != null) {
            java.util.Enumeration keys = entries.keys();
            while (keys.hasMoreElements()) {
                Object type = keys.nextElement();
                if (!(type instanceof Integer)) {
                    throw new IllegalArgumentException("Skein parameter type must be an Integer");
                }
                Object value = entries.get(type);
                if (!(value instanceof byte[])) {
                    throw new IllegalArgumentException("Skein parameter value must be a byte array");
                }
                // Each array is cloned, so later changes to the caller's arrays do not reach this
                // object.
                this.skeinEntries.put(type, ((byte[]) value).clone());
            }
        }
    }

    /** The Skein key, or null when there is none. */
    public byte[] getKey() {
        // The stored array itself is returned, so changing it changes the key held here.
        return (byte[]) this.skeinEntries.get(Integer.valueOf(SKEIN_PARAM_KEY));
    }

    /** The Skein parameters by type. */
    public java.util.Hashtable getEntries() {
        // Returns the live table, not a copy.
        return this.skeinEntries;
    }

    public KeyParameters(SequenceReader seq) {
        // Elements may come in any order; a repeated tag overwrites the earlier value, a missing
        // tag keeps its default, and an element that is not a TaggedObject fails the cast.
        int index = 0;

        while (index != seq.size()) {
            TaggedObject o = (TaggedObject) seq.getObjectAt(index++);

            switch (o.getTag()) {
            case 0:
                hashAlgorithm = AlgorithmIdentifier2.fromTagged(o, true);
                break;
            case 1:
                maskGenAlgorithm = AlgorithmIdentifier2.fromTagged(o, true);
                break;
            case 2:
                pSourceAlgorithm = AlgorithmIdentifier2.fromTagged(o, true);
                break;
            default:
                // Any tag other than 0, 1 or 2 is rejected.
                throw new IllegalArgumentException(XorStringDecoder7.decodeXor(""));
            }
        }
    }

    /**
     * Values are stored as given; toASN1Primitive calls equals on each of them, so none may be
     * null.
     */
    public KeyParameters(AlgorithmIdentifier2 hashAlgorithm, AlgorithmIdentifier2 maskGenAlgorithm,
            AlgorithmIdentifier2 pSourceAlgorithm) {
        this.hashAlgorithm = hashAlgorithm;
        this.maskGenAlgorithm = maskGenAlgorithm;
        this.pSourceAlgorithm = pSourceAlgorithm;
    }

    /**
     * An existing instance is returned unchanged, null gives null, and anything else is read as a
     * sequence.
     */
    public static KeyParameters getInstance(Object o) {
        if (o instanceof KeyParameters) {
            return (KeyParameters) o;
        }

        return o != null ? new KeyParameters(SequenceReader.getInstance(o)) : null;
    }

    public AlgorithmIdentifier2 getHashAlgorithm() {
        return hashAlgorithm;
    }

    public AlgorithmIdentifier2 getMaskGenAlgorithm() {
        return maskGenAlgorithm;
    }

    public AlgorithmIdentifier2 getPSourceAlgorithm() {
        return pSourceAlgorithm;
    }

    @Override
    public AsnObject toASN1Primitive() {
        // With only the hash changed, the result is a one-element sequence holding it under tag 0;
        // with every field at its default, the sequence is empty.
        ObjectList v = new ObjectList();

        if (!hashAlgorithm.equals(DEFAULT_HASH_ALGORITHM)) {
            v.add(new Asn1Wrapper(true, 0, hashAlgorithm));
        }

        if (!maskGenAlgorithm.equals(DEFAULT_MASK_GEN_ALGORITHM)) {
            v.add(new Asn1Wrapper(true, 1, maskGenAlgorithm));
        }

        if (!pSourceAlgorithm.equals(DEFAULT_PSOURCE_ALGORITHM)) {
            v.add(new Asn1Wrapper(true, 2, pSourceAlgorithm));
        }

        return new CachedSequence(v);
    }
}
