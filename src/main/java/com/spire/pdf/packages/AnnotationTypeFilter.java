/*
 * Keeps an annotation only when its annotation type equals the Java class held by the given
 * runtime type, compared through ObjectUtils.areEqual.
 */
package com.spire.pdf.packages;

import java.lang.annotation.Annotation;

public final class AnnotationTypeFilter extends OperationBase2<Annotation> {
    public final RuntimeType2 annotationClass;

    public AnnotationTypeFilter(RuntimeType2 annotationClass) {
        this.annotationClass = annotationClass;
    }

    @Override
    public boolean apply(Annotation annotation) {
        return ObjectUtils.areEqual(annotation.annotationType(), this.annotationClass.getJavaClass());
    }
}
