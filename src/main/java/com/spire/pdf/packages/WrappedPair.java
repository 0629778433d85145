/*
 * Pairs a required primary value with an optional IssuerSerial, read from or written to an ASN.1
 * sequence of one or two elements in that order.
 */
package com.spire.pdf.packages;

public class WrappedPair extends Asn1Base {
    private IssuerSerial secondary;
    private WrappedPrimitive primary;

    private WrappedPair(SequenceReader seq) {
        // Sequences with fewer than one or more than two elements are rejected, with the size
        // included in the message.
        if (seq.size() < 1 || seq.size() > 2) {
            throw new IllegalArgumentException(Messages4.decode("") + seq.size());
        }
        this.primary = WrappedPrimitive.getInstance(seq.getObjectAt(0));
        if (seq.size() > 1) {
            this.secondary = IssuerSerial.fromObject(seq.getObjectAt(1));
        }
    }

    public WrappedPair(WrappedPrimitive primary) {
        this(primary, null);
    }

    public WrappedPair(WrappedPrimitive primary, IssuerSerial secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public static WrappedPair getInstance(Object obj) {
        if (obj instanceof WrappedPair) {
            return (WrappedPair) obj;
        }
        // A null argument returns null rather than throwing.
        return obj != null ? new WrappedPair(SequenceReader.getInstance(obj)) : null;
    }

    @Override
    public AsnObject toPrimitive() {
        ObjectList v = new ObjectList();

        v.add(primary.toPrimitive());
        // The secondary element is written only when set, so a one-element input is written back
        // as one element.
        if (secondary != null) {
            v.add(secondary.toPrimitive());
        }
        return new CachedSequence(v);
    }

    public IssuerSerial getSecondary() {
        return secondary;
    }

    public WrappedPrimitive getPrimary() {
        return primary;
    }
}
