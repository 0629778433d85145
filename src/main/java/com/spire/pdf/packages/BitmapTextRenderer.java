/*
 * Renders 1-bit glyph bitmaps into a target bitmap by plotting one color value for each set pixel.
 * drawImage and drawString read the transform, clip and color from the metrics and shift the pen
 * origin by the transform's translation. They then clip to the overlap of the clip rectangle and
 * the bitmap bounds and hand off to drawImageMask or drawGlyphs, which share the same clipping and
 * bit test.
 */
package com.spire.pdf.packages;

public class BitmapTextRenderer extends GlyphRenderer {

	public static final BitmapTextRenderer INSTANCE = new BitmapTextRenderer(); 

	/**
	 * Always draws bitmap glyphs in requested baseline.
	 */
	@Override
	public void drawImage(FontMetrics metrics, StringLookupA layout, float x, float baseline) {        

		AffineMatrix3 gTransform = metrics.getTransform();
		IntRect clipRect = metrics.getClipRect();

		// transform type 1 is a pure translation
		if(gTransform != null && gTransform.getType() == 1) {
			// The clip rectangle moves only for a translation, while the pen origin below is
			// shifted for any non-null transform.
			clipRect.translate((int)Math.round(gTransform.getTranslateX()), (int)Math.round(gTransform.getTranslateY()));
		}

		// metrics must be a BitmapGraphics2; any other FontMetrics fails this cast.
		BlockCallback bitmap = ((BitmapGraphics2)metrics).getBitmap();
		ColorModel colors = ((BitmapGraphics2)metrics).getColorModel();
		IntRect boundingBox = bitmap.getBounds();

		// The last four arguments form the drawable window from the larger minimum edges and the
		// smaller maximum edges, so pixels land only where clip and bitmap overlap.
		drawImageMask(bitmap, colors.getDataArray(metrics.getRenderState().getColorKey(), null), layout,
				(int)Math.round(x + (gTransform != null ? gTransform.getTranslateX() : 0)),
				(int)Math.round(baseline + (gTransform != null ? gTransform.getTranslateY() : 0)),
				Math.max(clipRect.x, boundingBox.x), Math.max(clipRect.y, boundingBox.y),
				Math.min((int)Math.round(clipRect.getMaxX()), (int)Math.round(boundingBox.getMaxX())),
				Math.min((int)Math.round(clipRect.getMaxY()), (int)Math.round(boundingBox.getMaxY())));
	}

	/**
	 * Always draws bitmap glyphs in requested baseline.
	 */
	@Override
	public void drawString(FontMetrics metrics, String text, float x, float baseline) {

		AffineMatrix3 gTransform = metrics.getTransform();
		IntRect clipRect = metrics.getClipRect();

		// transform type 1 is a pure translation
		if(gTransform != null && gTransform.getType() == 1) {
			clipRect.translate((int)Math.round(gTransform.getTranslateX()), (int)Math.round(gTransform.getTranslateY()));
		}

		BlockCallback bitmap = ((BitmapGraphics2)metrics).getBitmap();
		ColorModel colors = ((BitmapGraphics2)metrics).getColorModel();
		IntRect boundingBox = bitmap.getBounds();

		drawGlyphs(bitmap, colors.getDataArray(metrics.getRenderState().getColorKey(), null), text,
				metrics.getFont().getFontProgram(),
				(int)Math.round(x + (gTransform != null ? gTransform.getTranslateX() : 0)),
				(int)Math.round(baseline + (gTransform != null ? gTransform.getTranslateY() : 0)),
				Math.max(clipRect.x, boundingBox.x), Math.max(clipRect.y, boundingBox.y),
				Math.min((int)Math.round(clipRect.getMaxX()), (int)Math.round(boundingBox.getMaxX())),
				Math.min((int)Math.round(clipRect.getMaxY()), (int)Math.round(boundingBox.getMaxY())));        
	}

	public void drawImageMask(BlockCallback bitmap, Object array, StringLookupA layout,
			int baseX, int baseY, int minX, int minY, int maxX, int maxY) {
		GlyphRunLayout gRun = (GlyphRunLayout)layout;

		for(int i = 0; i < layout.getGlyphCount(); i++) {
			GlyphRendering gBitmap = gRun.glyphs[i];

			// Glyphs with paint mode 0 are skipped, and so are glyphs with no bitmap data.
			if(gBitmap.getPaintMode() == 0) {
				continue;
			}

			byte[] data = gBitmap.getBitmap();

			if(data != null) {    
				Point gOffset = layout.getGlyphLocation(i);     
				// Each glyph is placed from its own layout location, not from an accumulated
				// advance, so skipping one does not shift the rest.
				int destX = (int)gOffset.getX() + baseX + (int)gBitmap.getLayout().getStartOffset();
				int destY = baseY - gBitmap.bearingY + (int)gOffset.getY();
				int width = gBitmap.bitmapWidth;
				int height = gBitmap.getBitmapHeight();

				// Glyphs wholly outside the window are skipped; a glyph starting exactly at maxX
				// passes this test but ends up with zero width.
				if(destX > maxX || destY > maxY || destX + width < minX || destY + height < minY) {
					continue;
				}

				int startX = 0;
				int startY = 0;

				if(destX >= minX) {
					width = Math.min(width, maxX - destX);
				}
				else {
					// Cropping on the left: with destX 5, width 10, minX 8 and maxX 20, startX
					// becomes 3, destX 8 and width min(12, 7) = 7, so glyph columns 3 to 9 are
					// drawn at 8 to 14.
					startX = minX - destX;
					destX = minX;
					width = Math.min(maxX - minX, width - startX);
				}

				if(destY >= minY) {
					height = Math.min(height, maxY - destY);
				}
				else {
					startY = minY - destY;
					destY = minY;
					height = Math.min(maxY - minY, height - startY);
				}

				for(int y = 0; y < height; y++) {                
					for(int x = 0; x < width; x++) {     
						// Rows are bytesPerRow bytes long and bits run most significant first, so
						// column 10 is bit 1<<5 of byte 1.
						if((data[(startY + y) * gBitmap.bytesPerRow + (startX + x) / 8] & (1 << (7 - (startX + x) % 8))) != 0) {
							bitmap.plot(destX + x, destY + y, array);
						}
					}
				}
			}
		}
	}

	/**
	 * Positions come from a running pen offset that starts at baseX and grows by each character's
	 * primary size.
	 */
	public void drawGlyphs(BlockCallback bitmap, Object array, String value, GlyphFontBase gTable, int baseX, int baseY, int minX, int minY, int maxX, int maxY) {
		char[] s = value.toCharArray();
		int gOffset = baseX;
		int length = s.length;

		for (int index = 0; index < length; index++) {
			GlyphRendering gBitmap = gTable.getGlyph(s[index]);
			ElementLayout gLayout = gBitmap.getLayout();

			// Invisible glyphs, glyphs without a bitmap and glyphs outside the window still
			// advance the pen, so later characters keep their place.
			if(gBitmap.getVisibility() == 0) {
				gOffset += gLayout.getPrimarySize();
				continue;
			}

			byte[] data = gBitmap.getBitmap();

			if(data == null) {
				gOffset += gLayout.getPrimarySize();
				continue;
			}            

			int destX = Math.round(gOffset + gBitmap.getLayout().getStartOffset());
			// destY is the glyph's top row, bearingY rows above the baseline.
			int destY = baseY - gBitmap.bearingY;
			int width = gBitmap.bitmapWidth;
			int height = gBitmap.getBitmapHeight();

			if(destX > maxX || destY > maxY || destX + width < minX || destY + height < minY) {
				gOffset += gLayout.getPrimarySize();
				continue;
			}

			int startX = 0;
			int startY = 0;

			if(destX >= minX) {
				width = Math.min(width, maxX - destX);
			}
			else {
				startX = minX - destX;
				destX = minX;
				width = Math.min(maxX - minX, width - startX);
			}

			if(destY >= minY) {
				height = Math.min(height, maxY - destY);
			}
			else {
				startY = minY - destY;
				destY = minY;
				height = Math.min(maxY - minY, height - startY);
			}

			for(int y = 0; y < height; y++) {                
				for(int x = 0; x < width; x++) {                    
					if((data[(startY + y) * gBitmap.bytesPerRow + (startX + x) / 8] & (1 << (7 - (startX + x) % 8))) != 0) {
						bitmap.plot(destX + x, destY + y, array);
					}
				}
			}
			gOffset += gLayout.getPrimarySize();
		}
	}
}
