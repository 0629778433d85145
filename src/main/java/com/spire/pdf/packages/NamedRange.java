/*
 * Represents an ASN.1 structure of an octet-string name and two integers, start and end, read from
 * a sequence in that order and written back by toPrimitive in the same order. It is built from the
 * three values directly or through getInstance from a parsed sequence, and the getters return the
 * name as a string and the bounds as BigInteger.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;

public class NamedRange extends Asn1Base {
    public DerOctetString name;
    public IntegerValue start;
    public IntegerValue end;

    private NamedRange(SequenceReader seq) {
        // Anything other than exactly three elements is rejected, with the size found appended to
        // the message.
        if (seq.size() != 3) {
            throw new IllegalArgumentException(SequenceErrors.decodeText("") + seq.size());
        }
        Enumeration<?> e = seq.getElements();
        this.name = DerOctetString.getInstance(e.nextElement());
        this.start = IntegerValue.getInstance(e.nextElement());
        this.end = IntegerValue.getInstance(e.nextElement());
    }

    public NamedRange(String name, int start, int end) {
        this.name = new DerOctetString(name, true);
        this.start = new IntegerValue(start);
        this.end = new IntegerValue(end);
    }

    public static NamedRange getInstance(Object obj) {
        // null comes back as null and an existing instance as itself; any type other than a
        // SequenceReader throws.
        if (obj == null || (obj instanceof NamedRange)) {
            return (NamedRange) obj;
        }
        if (obj instanceof SequenceReader) {
            return new NamedRange(SequenceReader.getInstance(obj));
        }
        throw new IllegalArgumentException(Task.decodeText(""));
    }

    public BigInteger getStart() {
        return this.start.getValue();
    }

    public String getName() {
        return this.name.getString();
    }

    @Override
    public AsnObject toPrimitive() {
        ObjectList v = new ObjectList();
        v.add(this.name);
        v.add(this.start);
        v.add(this.end);
        return new CachedSequence(v);
    }

    public BigInteger getEnd() {
        return this.end.getValue();
    }
}
