/*
 * Renders paths into a ContentStreamBuilder built from the rectangle, size and point. finish
 * detaches that builder, applies its computed order and returns the built document.
 */
package com.spire.pdf.packages;

public final class CompositeBuilder extends AbstractPathRenderer
{
	public CompositeBuilder(final IntRect rect, final IntPoint size, final IntPoint at, final ElementConversion receiver)
	{
		super(new ContentStreamBuilder(rect, size, at), receiver);
	}

	public PdfDocument7 finish()
	{
		ContentStreamBuilder streamBuilder = (ContentStreamBuilder) target;
		// After this, target is null, so a second finish call fails with a NullPointerException.
		this.target = null;

		streamBuilder.applyComputedOrder();
		return streamBuilder.build();
	}
}
