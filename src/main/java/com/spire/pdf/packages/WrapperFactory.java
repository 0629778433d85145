package com.spire.pdf.packages;

/**
 * Chooses a wrapper implementation by the type of the wrapped item.
 */
public class WrapperFactory implements WrapperProvider {

	/**
	 * Depending on the item's type return either a glyph run placer or an
	 * annotation collection handler
	 */
	@Override
	public WrappedGlyphPlacer wrap(WrappableItem request)
	{
		return (request instanceof GlyphRunItem) ? new GlyphRunPlacer(request) : new AnnotationCollectionHandler(request);
	}
}
