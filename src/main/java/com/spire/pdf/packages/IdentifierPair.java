/*
 * Models an ASN.1 sequence of an optional integer followed by an octet string; getInstance reads
 * one from a sequence and toAsn1Object writes it back in the same order.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class IdentifierPair extends Asn1Base {
    public IntegerValue integer;
    public Asn1Octets octets;

    public IdentifierPair(int integer, byte[] octets) {
        this.integer = new IntegerValue(integer);
        this.octets = new ByteStream2(octets);
    }

    public IdentifierPair(byte[] octets) {
        this.integer = (null);
        this.octets = new ByteStream2(octets);
    }

    /**
     * A one-element sequence is read as octets alone; otherwise elements 0 and 1 are cast to the
     * integer and the octets, so elements of other types throw ClassCastException.
     */
    private IdentifierPair(SequenceReader sequence) {
        if (sequence.size() == 1) {
            this.integer = (null);
            this.octets = (Asn1Octets) sequence.getObjectAt(0);
        } else {
            this.integer = (IntegerValue) sequence.getObjectAt(0);
            this.octets = (Asn1Octets) sequence.getObjectAt(1);
        }
    }

    public static IdentifierPair getInstance(Object obj) {
        if (obj instanceof IdentifierPair) {
            return (IdentifierPair) obj;
        } else if (obj != null) {
            return new IdentifierPair(SequenceReader.getInstance(obj));
        } else {
            return (null);
        }
    }

    public BigInteger getIntegerValue() {
        return (integer == null) ? null : integer.getValue();
    }

    @Override
    public AsnObject toAsn1Object() {
        ObjectList items = new ObjectList();

        // Leaving out a null integer gives the one-element form that the sequence constructor
        // reads back as octets only.
        if (integer != null) {
            items.add(integer);
        }

        items.add(octets);

        return new CachedSequence(items);
    }

    public byte[] getOctets() {
        return octets.getOctets();
    }
}
