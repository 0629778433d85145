/*
 * An ASN.1 value made of the integer 3, an identifier and optional parameters, read from a
 * sequence or built from parts, and written back in that order.
 */
package com.spire.pdf.packages;

public class ExtensionEntry extends Asn1Base implements PdfNameTable2 {
    private KeyValueSequence identifier;
    private KeyAlgorithmSeq parameters = null;

    /**
     * Rejects any sequence whose first element is not the integer 3; parameters are read only when
     * the sequence has exactly three elements, otherwise they stay null.
     */
    private ExtensionEntry(SequenceReader seq) {
        if (((IntegerValue)seq.getObjectAt(0)).getValue().intValue() != 3) {
            throw new IllegalArgumentException(TestNameStrings.decode(""));
        }

        this.identifier = KeyValueSequence.getInstance(seq.getObjectAt(1));

        if (seq.size() == 3) {
            this.parameters = KeyAlgorithmSeq.getInstance(seq.getObjectAt(2));
        }
    }

    public ExtensionEntry(KeyValueSequence identifier, KeyAlgorithmSeq parameters) {
        this.identifier = identifier;
        this.parameters = parameters;
    }

    /**
     * Returns the same instance when given one, parses any other non-null object as a sequence,
     * and maps null to null.
     */
    public static ExtensionEntry fromObject(Object o) {
        if (o instanceof ExtensionEntry) {
            return (ExtensionEntry) o;
        }

        if (o != null) {
            return new ExtensionEntry(SequenceReader.getInstance(o));
        }

        return null;
    }

    public KeyAlgorithmSeq getParameters() {
        return this.parameters;
    }

    public KeyValueSequence getIdentifier() {
        return this.identifier;
    }


    @Override
    public AsnObject toPrimitive() {
        ObjectList v = new ObjectList();
        v.add(new IntegerValue(3L));
        v.add(this.identifier);
        if (this.parameters != null) {
            v.add(this.parameters);
        }

        return new Asn1Integer3(v);
    }
}
