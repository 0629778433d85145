/*
 * Turns a glyph into an outline positioned by an affine matrix and rasterizes it. The glyph's path
 * is built, scaled and sheared in fixed point, and shifted by the translation and side bearing. It
 * is then passed to an OutlineRasterizer, but only when the writer is a RasterRenderTarget.
 */
package com.spire.pdf.packages;

public class GlyphRunPlacer extends GlyphPlacerBase
{
	private TreeNode computePlacement(Glyph glyph, AffineMatrix7 matrix)
	{
		TreeNode rootNode = new TreeNode();
		PathDataBuilder contour = new PathDataBuilder();
		contour.buildPath(glyph);
		rootNode.children = contour.getData();
		LongQuad child = new LongQuad();
		// Matrix factors are multiplied by both 64 and 65536, so a scale of 1.0 becomes 4194304.
		child.second = (long)((matrix.getScaleX()) * 64.0 * 65536.0);
		child.third = (long)((matrix.getShearY()) * 64.0 * 65536.0);
		child.fourth = (long)((matrix.getShearX()) * 64.0 * 65536.0);
		child.first = (long)((matrix.getScaleY()) * 64.0 * 65536.0);
		rootNode.children.transform(child);
	
		// The translation is scaled by 64 only, so a translateX of 2.0 adds 128 before the bearing
		// shift is subtracted.
		long x = FixedMath.multiply((long)(glyph.getBoundingBox().minX - glyph.getLeftSideBearing()), child.second);
		rootNode.children.translate(-x + (long)(matrix.getTranslateX() * 64.0),
			(long)(matrix.getTranslateY() * 64.0));
		
		return rootNode;
	}

	@Override
	public void placeGlyph(AffineMatrix7 matrix, Glyph glyph, RenderTarget writer)
	{
		TreeNode transGraph = computePlacement(glyph, matrix);
		if (transGraph != null && writer instanceof RasterRenderTarget)
		{
			transGraph.value = (RasterRenderTarget)writer;
			OutlineRasterizer fix = new OutlineRasterizer();
			fix.rasterize(transGraph, null, 0, 0);
		}
	}

	public GlyphRunPlacer(RenderTarget writer)
	{
		super(writer);
	}
}
