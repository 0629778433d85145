/*
 * Holds an ASN.1 sequence of an algorithm identifier, a bit-string key and optional parameters,
 * and converts between that sequence and the three fields. getInstance accepts an existing
 * KeyInfo, anything SequenceReader.getInstance reads as a sequence, or a tagged object, while
 * toAsn1Object writes the fields back in the same order.
 */
package com.spire.pdf.packages;

public class KeyInfo extends Asn1Base
{
    public AlgorithmIdentifier2 algorithm;
    public BitString key;
    public SequenceReader params;

    private KeyInfo(final SequenceReader seq) {
        this.algorithm = AlgorithmIdentifier2.fromObject(seq.getObjectAt(0));
        this.key = (BitString)seq.getObjectAt(1);
        // Element 2 is read only when there are exactly three elements, and it must be a
        // TaggedObject whose content is unwrapped with the same true flag that toAsn1Object uses
        // for tag 0.
        if (seq.size() == 3) {
            this.params = SequenceReader.getInstance((TaggedObject)seq.getObjectAt(2), true);
        }
    }

    public KeyInfo(final AlgorithmIdentifier2 algorithm, final BitString key) {
        this.algorithm = algorithm;
        this.key = key;
    }

    public KeyInfo(final AlgorithmIdentifier2 algorithm, final BitString key, final SequenceReader params) {
        this.algorithm = algorithm;
        this.key = key;
        this.params = params;
    }

    public static KeyInfo getInstance(final TaggedObject tagged, final boolean explicit) {
        return getInstance(SequenceReader.getInstance(tagged, explicit));
    }

    public static KeyInfo getInstance(final Object o) {
        if (o instanceof KeyInfo) {
            return (KeyInfo)o;
        }
        // Null input gives null rather than an exception.
        if (o != null) {
            return new KeyInfo(SequenceReader.getInstance(o));
        }
        return null;
    }

    public BitString getKey() {
        return this.key;
    }

    @Override
    public AsnObject toAsn1Object() {
        final ObjectList vector = new ObjectList();
        vector.add(this.algorithm);
        vector.add(this.key);
        if (this.params != null) {
            vector.add(new Asn1Wrapper(true, 0, this.params));
        }
        return new CachedSequence(vector);
    }

    public SequenceReader getParams() {
        return this.params;
    }

    public AlgorithmIdentifier2 getAlgorithm() {
        return this.algorithm;
    }
}
