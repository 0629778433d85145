/*
 * ASN.1 wrapper over an array of SignaturePolicy entries: getInstance and the tagged or explicit
 * helpers parse a sequence element by element, toPrimitive encodes the entries back as a sequence,
 * and findByAlgorithm picks an entry by algorithm OID.
 */
package com.spire.pdf.packages;

public class SignatureValues extends Asn1Base {
    private final SignaturePolicy[] items;

    public SignatureValues(SignaturePolicy value) {
        this.items = new SignaturePolicy[]{value};
    }

    private SignatureValues(SequenceReader seq) {
        this.items = new SignaturePolicy[seq.size()];

        // Each element is converted by SignaturePolicy.getInstance, keeping sequence order.
        for(int index = 0; index != seq.size(); ++index) {
            this.items[index] = SignaturePolicy.getInstance(seq.getElementAt(index));
        }

    }

    public SignatureValues(SignaturePolicy[] entries) {
        // Keeps the caller's array itself, so later changes to it show through; toArray, by
        // contrast, hands out a copy.
        this.items = entries;
    }

    public static SignatureValues fromTagged(TaggedObject obj, boolean explicit) {
        return getInstance(SequenceReader.fromTagged(obj, explicit));
    }

    public static SignatureValues fromSequence(ContextSource seq) {
        return getInstance(seq.getExplicit(Extension.EXTENSION_TAG));
    }

    public static SignatureValues getInstance(Object obj) {
        // An existing instance is returned as is, null gives null, and anything else is read as a
        // sequence.
        if (obj instanceof SignatureValues) {
            return (SignatureValues)obj;
        } else {
            return obj != null ? new SignatureValues(SequenceReader.getInstance(obj)) : null;
        }
    }

    @Override
    public AsnObject toPrimitive() {
        return new CachedSequence(this.items);
    }

    public SignaturePolicy findByAlgorithm(ObjectIdentifier2 oid) {
        for(int index = 0; index != this.items.length; ++index) {
            // Returns the first entry whose algorithm OID equals oid, or null if none does; oid
            // must not be null.
            if (oid.equals(this.items[index].getAlgorithmOid())) {
                return this.items[index];
            }
        }

        return null;
    }

    @Override
    public String toString() {
        String ret = null;

        // The separator goes between items only; with no items the prefix is followed by the text
        // null.
        for(int index = 0; index < this.items.length; ++index) {
            if (ret != null) {
                ret = ret + PdfStreamReader.decode("");
            } else {
                ret = "";
            }

            ret = ret + this.items[index];
        }

        return AbstractDocumentWriter.decodeString("") + ret;
    }

    public SignaturePolicy[] toArray() {
        SignaturePolicy[] items = new SignaturePolicy[this.items.length];
        System.arraycopy(this.items, 0, items, 0, this.items.length);
        return items;
    }
}
