package com.spire.pdf.packages;

import java.lang.annotation.Annotation;

/**
 * Predicate implementation for filtering annotations by type.
 * Matches annotation instances whose type is assignable to a given reflection class.
 */
public final class AnnotationTypeFilter4 extends OperationBase2<Annotation> {
    public final RuntimeType2 annotationClass;

    /**
     * Constructs an AnnotationTypeFilter with the specified reflection class.
     *
     * @param annotationClass the reflection class used to determine assignability
     */
    public AnnotationTypeFilter4(RuntimeType2 annotationClass) {
        this.annotationClass = annotationClass;
    }

    /** {@inheritDoc} */
    @Override
    public boolean apply(Annotation input) {
        return ObjectUtils.isAssignable(input.annotationType(), this.annotationClass.getJavaClass());
    }
}
