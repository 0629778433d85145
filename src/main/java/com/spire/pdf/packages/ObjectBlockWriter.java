package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * Segment for an element particle ({@link PdfObjectWrapper2}): takes elements of the
 * declaration's name and namespace, as many times as its occurrence range lets; the element
 * taken becomes the owner's current one.
 */
public class ObjectBlockWriter extends AbstractSegment2 {
    public PdfObjectWrapper2 spec;

    public ObjectBlockWriter(PdfObjectWrapper2 spec, ObjectWriterContext owner) {
        super(owner);
        this.spec = spec;
    }

    /** Whether the count taken so far lies within the element's occurrence range. */
    @Override
    public boolean isValid() {
        return isLeaf();
    }

    /**
     * Takes an element of the declaration's name; past the most occurrences, or under another
     * name, returns the null segment.
     */
    @Override
    public AbstractSegment2 withNames(String name, String namespace) {
        QName qualifiedName = this.spec.getQName();
        if (!StringUtils2.equalsNullSafe(qualifiedName.getLocalPart(), name)
                || !StringUtils2.equalsNullSafe(qualifiedName.getNamespaceUri(), namespace)) {
            return AbstractSegment2.getNull();
        }
        setLevel(getLevel() + 1);
        DecimalValue count = DecimalValue.fromIntScaled(getLevel());
        if (DecimalValue.greaterThan(count, this.spec.getValidatedMaxOccurs())) {
            return AbstractSegment2.getNull();
        }
        getOwner().current = this.spec;
        if (DecimalValue.equalsNullSafe(count, this.spec.getValidatedMaxOccurs())) {
            return new EmptyPathHandler(getOwner());
        }
        return this;
    }

    /** The element itself, while it may still occur. */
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
