/*
 * Converts an optional untagged integer and an optional minimum and maximum to and from an ASN.1
 * sequence, with tag numbers 0 and 1 marking the minimum and maximum. getInstance passes a
 * NumberRange through unchanged, parses any other non-null object through SequenceReader, and
 * returns null for null. Both the public constructor and the parser check the bounds. The fields
 * are public, though, so assigning them directly bypasses those checks.
 */
package com.spire.pdf.packages;

/**
 * ASN.1 structure with a primary value and optional minimum and maximum
 * values, each limited to the range 1 to 999.
 */
public class NumberRange extends Asn1Base {
    public IntegerValue primary;
    public IntegerValue minimum;
    public IntegerValue maximum;

    public NumberRange() {
    }

    /**
     * primary is stored unchecked and may be null. A null minimum or maximum skips its check;
     * otherwise minimum is tested against the ALT limits and maximum against MIN_LIMIT and
     * MAX_LIMIT, and a failure throws before maximum is assigned.
     */
    public NumberRange(IntegerValue primary, IntegerValue minimum, IntegerValue maximum) {
        this.primary = primary;

        if (minimum != null) {
            int value = minimum.getValue().intValue();
            if (value < MIN_LIMIT_ALT || value > MAX_LIMIT_ALT) {
                throw new IllegalArgumentException(
                    NamedDigest.decodeString("")
                );
            }
        }
        this.minimum = minimum;

        if (maximum != null) {
            int value = maximum.getValue().intValue();
            if (value < MIN_LIMIT || value > MAX_LIMIT) {
                throw new IllegalArgumentException(
                    SignatureValidator.xorDecode("")
                );
            }
        }
        this.maximum = maximum;
    }

    /**
     * Every untagged IntegerValue overwrites primary, so the last one wins. Elements that are
     * neither integers nor tagged objects are ignored. For example, the sequence 5, [1]7 gives
     * primary 5, minimum null and maximum 7.
     */
    private NumberRange(SequenceReader seq) {
        primary = null;
        minimum = null;
        maximum = null;

        for (int i = 0; i < seq.size(); i++) {
            if (seq.getObjectAt(i) instanceof IntegerValue) {
                primary = (IntegerValue) seq.getObjectAt(i);
            } else if (seq.getObjectAt(i) instanceof TaggedObject) {
                TaggedObject tagged = (TaggedObject) seq.getObjectAt(i);
                // Tag 0 is the minimum and tag 1 the maximum; any other tag number is rejected.
                switch (tagged.getTagNo()) {
                    case 0:
                        minimum = IntegerValue.getInstance(tagged, false);
                        int minValue = minimum.getValue().intValue();
                        if (minValue < MIN_LIMIT_ALT
                                || minValue > MAX_LIMIT_ALT) {
                            throw new IllegalArgumentException(
                                NamedDigest.decodeString("")
                            );
                        }
                        break;
                    case 1:
                        maximum = IntegerValue.getInstance(tagged, false);
                        int maxValue = maximum.getValue().intValue();
                        if (maxValue < MIN_LIMIT || maxValue > MAX_LIMIT) {
                            throw new IllegalArgumentException(
                                SignatureValidator.xorDecode("")
                            );
                        }
                        break;
                    default:
                        throw new IllegalArgumentException(
                            NamedDigest.decodeString("")
                        );
                }
            }
        }
    }

    public IntegerValue getMaximum() {
        return maximum;
    }

    @Override
    public AsnObject toASN1Object() {
        // Emits primary, then minimum, then maximum, omitting whichever are null, so a range with
        // nothing set yields an empty sequence.
        ObjectList sequence = new ObjectList();
        if (primary != null) {
            sequence.add(primary);
        }
        if (minimum != null) {
            sequence.add(new Asn1Wrapper(false, 0, minimum));
        }
        if (maximum != null) {
            sequence.add(new Asn1Wrapper(false, 1, maximum));
        }
        return new CachedSequence(sequence);
    }

    public IntegerValue getPrimary() {
        return primary;
    }

    public IntegerValue getMinimum() {
        return minimum;
    }

    public static NumberRange getInstance(Object obj) {
        if (obj instanceof NumberRange) {
            return (NumberRange) obj;
        } else if (obj != null) {
            return new NumberRange(SequenceReader.getInstance(obj));
        }
        return null;
    }

    public static final int MIN_LIMIT = 1;
    public static final int MAX_LIMIT = 999;
    public static final int MIN_LIMIT_ALT = 1;
    public static final int MAX_LIMIT_ALT = 999;
}
