/*
 * Tests annotations by type: apply returns true only when an annotation's annotationType() is the
 * same type as the Java class held by targetClass.
 */
package com.spire.pdf.packages;

import java.lang.annotation.Annotation;

public final class AnnotationTypeFilter2 extends OperationBase2<Annotation>
{
	public final RuntimeType2 targetClass;

	public AnnotationTypeFilter2(RuntimeType2 targetClass)
	{
		super();
		this.targetClass = targetClass;
	}

	@Override
	public boolean apply(Annotation ann)
	{
		return ObjectUtils.isSameType(ann.annotationType(), targetClass.getJavaClass());
	}
}
