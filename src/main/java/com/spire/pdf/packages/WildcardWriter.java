package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * Segment for a {@link Wildcard}: takes elements whose namespace the wildcard allows, as many
 * times as its occurrence range lets.
 */
public class WildcardWriter extends AbstractSegment2 {
    public Wildcard spec;

    public WildcardWriter(Wildcard spec, ObjectWriterContext owner) {
        super(owner);
        this.spec = spec;
    }

    /** Whether the count taken so far lies within the wildcard's occurrence range. */
    @Override
    public boolean isValid() {
        return isLeaf();
    }

    /**
     * Takes an element in an allowed namespace; past the most occurrences, or in another
     * namespace, returns the null segment.
     */
    @Override
    public AbstractSegment2 withNames(String name, String namespace) {
        if (!this.spec.allowsNamespace(namespace, null, null, true)) {
            return AbstractSegment2.getNull();
        }
        setLevel(getLevel() + 1);
        DecimalValue count = DecimalValue.fromIntScaled(getLevel());
        if (DecimalValue.greaterThan(count, this.spec.getValidatedMaxOccurs())) {
            return AbstractSegment2.getNull();
        }
        if (DecimalValue.equalsNullSafe(count, this.spec.getValidatedMaxOccurs())) {
            return new EmptyPathHandler(getOwner());
        }
        return this;
    }

    /** The wildcard itself, while it may still occur. */
    @Override
    public void collectChildren(ArrayList particles) {
        if (DecimalValue.lessThan(DecimalValue.fromIntScaled(getLevel()), this.spec.getValidatedMaxOccurs())) {
            particles.addItem(this.spec);
        }
    }

    @Override
    public boolean isLeaf() {
        DecimalValue count = DecimalValue.fromIntScaled(getLevel());
        return DecimalValue.lessOrEqual(this.spec.getValidatedMinOccurs(), count)
                && DecimalValue.lessOrEqual(count, this.spec.getValidatedMaxOccurs());
    }
}
