/*
 * Keeps the sequence of a CRL distribution points extension as its only state and encodes back to
 * that same sequence; entries are decoded from it only when asked for.
 */
package com.spire.pdf.packages;

/**
 * The value of a certificate's CRL distribution points extension (RFC 5280):
 * a sequence of distribution points.
 */
public class DistributionList extends Asn1Base {
    private final SequenceReader seq;

    public DistributionList(SequenceReader seq) {
        this.seq = seq;
    }

    public static DistributionList getInstance(Object obj) {
        // Null comes back as null, and an existing instance comes back unchanged.
        if (obj == null || obj instanceof DistributionList) {
            return (DistributionList) obj;
        }
        return new DistributionList(SequenceReader.getInstance(obj));
    }

    public DistributionEntry[] getEntries() {
        // Each call builds a fresh array; an empty sequence gives an empty array.
        DistributionEntry[] entries = new DistributionEntry[this.seq.size()];
        for (int i = 0; i != entries.length; i++) {
            entries[i] = DistributionEntry.getInstance(this.seq.getObjectAt(i));
        }
        return entries;
    }

    @Override
    public AsnObject toPrimitive() {
        return this.seq;
    }
}
