package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * Segment for a {@link SchemaSequence}: its particles are taken in order, each as often as it
 * allows, and the whole sequence as often as it allows. The level counts the occurrences of the
 * sequence; the current particle's segment is kept while elements go to it.
 */
public class SequenceWriter extends AbstractSegment2 {
    public SchemaSequence spec;

    private int current = -1;

    private AbstractSegment2 currentSegment;

    private boolean emptiable = true;

    public SequenceWriter(SchemaSequence spec, ObjectWriterContext target) {
        super(target);
        this.spec = spec;
    }

    private ParticleBase particleAt(int index) {
        return (ParticleBase) spec.getParameters().get_Item(index);
    }

    private int count() {
        return spec.getParameters().size();
    }

    private boolean below(DecimalValue bound, int occurrences) {
        return DecimalValue.lessThan(bound, DecimalValue.fromIntScaled(occurrences));
    }

    /**
     * Whether the sequence may end here: the occurrences met allow it and the particles left may
     * all be empty.
     */
    @Override
    public boolean isValid() {
        if (DecimalValue.greaterThan(spec.getValidatedMinOccurs(), DecimalValue.fromIntScaled(getLevel() + 1))) {
            return false;
        }
        if (DecimalValue.equalsNullSafe(spec.getValidatedMinOccurs(), DecimalValue.fromIntScaled(0)) && currentSegment == null) {
            return true;
        }
        if (emptiable || count() == 0) {
            return true;
        }
        int first = current < 0 ? 0 : current;
        for (int i = first; i < count(); i++) {
            AbstractSegment2 segment = (i == first && currentSegment != null) ? currentSegment : getOwner().createWriter(particleAt(i));
            if (!segment.isValid()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Gives the element to the current particle, else to the next particles that may be
     * skipped, else starts the sequence over; the null segment where none takes it.
     */
    @Override
    public AbstractSegment2 withNames(String namespaceUri, String name) {
        if (count() == 0) {
            return AbstractSegment2.getNull();
        }
        int index = current < 0 ? 0 : current;
        AbstractSegment2 segment = currentSegment;
        boolean started = false;
        while (true) {
            if (segment == null) {
                segment = getOwner().createWriter(particleAt(index));
                started = true;
            }
            if (segment instanceof EmptyPathHandler && count() == index + 1
                    && DecimalValue.equalsNullSafe(DecimalValue.fromIntScaled(getLevel()), spec.getValidatedMaxOccurs())) {
                return AbstractSegment2.getNull();
            }
            AbstractSegment2 target = segment.withNames(namespaceUri, name);
            if (target == AbstractSegment2.getNull()) {
                if (!segment.isValid()) {
                    emptiable = false;
                    return AbstractSegment2.getNull();
                }
            } else {
                current = index;
                currentSegment = target;
                if (started) {
                    setLevel(getLevel() + 1);
                    if (below(spec.getValidatedMaxOccurs(), getLevel())) {
                        return AbstractSegment2.getNull();
                    }
                }
                return this;
            }
            index++;
            if (index > current && started && current >= 0) {
                return AbstractSegment2.getNull();
            }
            if (count() > index) {
                segment = getOwner().createWriter(particleAt(index));
            } else if (current < 0) {
                return AbstractSegment2.getNull();
            } else {
                index = 0;
                segment = null;
            }
        }
    }

    /**
     * Adds the particles that may come next: those of the current particle, then the following
     * ones up to the first that may not be skipped, then those that start the sequence again.
     */
    @Override
    public void collectChildren(ArrayList particles) {
        if (currentSegment == null) {
            for (int i = 0; i < count(); i++) {
                particles.addItem(particleAt(i));
                if (!particleAt(i).isEmptiable()) {
                    break;
                }
            }
            return;
        }
        currentSegment.collectChildren(particles);
        if (!currentSegment.isValid()) {
            return;
        }
        for (int i = current + 1; i < count(); i++) {
            particles.addItem(particleAt(i));
            if (!particleAt(i).isEmptiable()) {
                break;
            }
        }
        if (DecimalValue.equalsNullSafe(DecimalValue.fromIntScaled(getLevel() + 1), spec.getValidatedMaxOccurs())) {
            return;
        }
        for (int i = 0; i <= current; i++) {
            particles.addItem(particleAt(i));
        }
    }

    /** Whether the sequence is complete at the element's end. */
    @Override
    public boolean isLeaf() {
        if (DecimalValue.greaterThan(spec.getValidatedMinOccurs(), DecimalValue.fromIntScaled(getLevel() + 1))) {
            return false;
        }
        if (count() == 0) {
            return true;
        }
        if (currentSegment == null && DecimalValue.lessOrEqual(spec.getValidatedMinOccurs(), DecimalValue.fromIntScaled(getLevel()))) {
            return true;
        }
        int index = current < 0 ? 0 : current;
        AbstractSegment2 segment = currentSegment != null ? currentSegment : getOwner().createWriter(particleAt(index));
        while (segment != null) {
            if (!segment.isLeaf() && !segment.isValid()) {
                return false;
            }
            index++;
            segment = count() > index ? getOwner().createWriter(particleAt(index)) : null;
        }
        if (current < 0) {
            setLevel(getLevel() + 1);
        }
        return DecimalValue.lessOrEqual(spec.getValidatedMinOccurs(), DecimalValue.fromIntScaled(getLevel()))
                && DecimalValue.greaterOrEqual(spec.getValidatedMaxOccurs(), DecimalValue.fromIntScaled(getLevel()));
    }
}
