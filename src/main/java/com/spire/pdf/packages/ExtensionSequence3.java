/*
 * Holds an ASN.1 structure made of a required first sequence and an optional second one.
 * getInstance parses it from a one- or two-element sequence, and toPrimitive writes it back in the
 * same order. getGeneralNames converts each element of the first sequence with TaggedBytes.from,
 * and getExtensions converts each element of the second with SignaturePolicy.from.
 */
package com.spire.pdf.packages;

public class ExtensionSequence3
        extends Asn1Base {
    public SequenceReader primary;
    public SequenceReader secondary;

    public ExtensionSequence3(TaggedBytes taggedBytes) {
        primary = new CachedSequence(taggedBytes);
    }

    private ExtensionSequence3(SequenceReader sequenceReader) {
        // Only one or two elements are accepted; any other count throws IllegalArgumentException
        // with the size appended to the message.
        if (sequenceReader.size() < 1 || sequenceReader.size() > 2) {
            throw new IllegalArgumentException(ErrorMessages9.decodeString("") + sequenceReader.size());
        }
        primary = SequenceReader.getInstance(sequenceReader.getObjectAt(0));
        if (sequenceReader.size() > 1) {
            secondary = SequenceReader.getInstance(sequenceReader.getObjectAt(1));
        }
    }

    /**
     * An existing instance is returned as is, null gives null, and anything else goes through
     * SequenceReader.getInstance first.
     */
    public static ExtensionSequence3 getInstance(Object obj) {
        if (obj instanceof ExtensionSequence3) {
            return (ExtensionSequence3) obj;
        }
        if (obj != null) {
            return new ExtensionSequence3(SequenceReader.getInstance(obj));
        }
        return null;
    }

    @Override
    public AsnObject toPrimitive() {
        ObjectList items = new ObjectList();
        items.add(primary);
        if (secondary != null) {
            items.add(secondary);
        }
        // secondary is appended only when present, so a one-element input gives back a one-element
        // sequence.
        return new CachedSequence(items);
    }

    public SignaturePolicy[] getExtensions() {
        SignaturePolicy[] signatureValueArray;
        // With no second sequence this returns null, not an empty array, so callers must check for
        // null.
        if (secondary == null) {
            signatureValueArray = null;
        } else {
            signatureValueArray = new SignaturePolicy[secondary.size()];
            int n = 0;
            int n2 = 0;
            while (n2 != secondary.size()) {
                SignaturePolicy signatureValue = SignaturePolicy.from(secondary.getObjectAt(n2));
                signatureValueArray[n++] = signatureValue;
                ++n2;
            }
        }
        return signatureValueArray;
    }

    public TaggedBytes[] getGeneralNames() {
        // primary is set by both constructors, so the array always has one slot per element of the
        // first sequence.
        TaggedBytes[] asn1OctetStringArray = new TaggedBytes[primary.size()];
        int n = 0;
        int n2 = 0;
        while (n2 != primary.size()) {
            TaggedBytes asn1OctetString = TaggedBytes.from(primary.getObjectAt(n2));
            asn1OctetStringArray[n++] = asn1OctetString;
            ++n2;
        }
        return asn1OctetStringArray;
    }
}
