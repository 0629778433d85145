/*
 * Adds no behaviour of its own: it passes both constructors to the parent and requires each
 * subclass to build its appearance stream.
 */
package com.spire.pdf.packages;

public abstract class TypedAnnotationBase<T extends AbstractWrapper> extends TypedAnnotationParent<T>
{
	public TypedAnnotationBase(T wrapper)
	{
		super(wrapper);
	}

	public TypedAnnotationBase(AnnotationSettings annotation, boolean autoCreateAppearance)
	{
		super(annotation, autoCreateAppearance);
	}

	@Override
	public abstract AppearanceStream createAppearance();
}
