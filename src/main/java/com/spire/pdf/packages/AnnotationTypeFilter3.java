/*
 * Filters annotations, accepting one when its annotation type is assignable to the Java class of a
 * fixed target type.
 */
package com.spire.pdf.packages;

import java.lang.annotation.Annotation;

public final class AnnotationTypeFilter3 extends OperationBase2<Annotation> {
    public final RuntimeType2 targetType;

    public AnnotationTypeFilter3(RuntimeType2 targetType) {
        this.targetType = targetType;
    }

    @Override
    public boolean apply(Annotation o) {
        return ObjectUtils.isAssignable(o.annotationType(), targetType.getJavaClass());
    }
}
