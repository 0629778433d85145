/*
 * Wraps an ASN.1 pair of an object identifier and a parameters value, either parsed from a
 * two-element sequence or built directly. getInstance is the parsing entry point. toPrimitive
 * writes the two values back in the same order the parser reads them, so a parsed instance keeps
 * its element order when encoded again.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class AlgorithmPair3 extends Asn1Base {
    private ObjectIdentifier2 keyInfo;
    private Asn1Encodable parameters;

    private AlgorithmPair3(SequenceReader der) {
        // Any sequence with other than exactly two elements is rejected, and the exception message
        // ends with the actual size.
        if (der.size() != 2) {
            throw new IllegalArgumentException(MessageTable.decode("") + der.size());
        } else {
            this.keyInfo = (ObjectIdentifier2) der.getObjectAt(0);
            try {
                // The second element is encoded and parsed again, so parameters holds a freshly
                // parsed object; an IOException from that round trip surfaces as an
                // IllegalStateException.
                this.parameters = AsnObject.fromByteArray(der.getObjectAt(1).toPrimitive().getEncoded(""));
            } catch (IOException e) {
                throw new IllegalStateException();
            }
        }
    }

    public AlgorithmPair3(ObjectIdentifier2 key, Asn1Encodable parameters) {
        this.keyInfo = key;
        this.parameters = parameters;
    }

    public static AlgorithmPair3 getInstance(Object obj) {
        if (obj instanceof AlgorithmPair3) {
            return (AlgorithmPair3) obj;
        } else {
            // A null argument yields null rather than an exception.
            return obj != null ? new AlgorithmPair3(SequenceReader.getInstance(obj)) : null;
        }
    }

    public ObjectIdentifier2 getKeyInfo() {
        return this.keyInfo;
    }

    @Override
    public AsnObject toPrimitive() {
        ObjectList v = new ObjectList();
        v.add(this.keyInfo);
        v.add(this.parameters);
        return new CachedSequence(v);
    }

    public Asn1Encodable getParameters() {
        return this.parameters;
    }
}
