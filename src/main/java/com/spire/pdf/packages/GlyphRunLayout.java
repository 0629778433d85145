/*
 * Lays out a run of characters as glyphs of one font face. The constructor looks up glyphs for the
 * characters, in reverse order when flag bit 0x1 is set. computePositions then adds up each
 * glyph's advance into a running total and maps those totals through the font matrix to get
 * starting pen positions, which resetPositions copies into the editable positions array. Position
 * arrays hold one pair more than there are characters, and that last pair marks the end of the
 * run. Path, box and bounds queries build each glyph's shape from its cached outline, the font
 * matrix, an optional per-glyph offset transform and its pen position.
 */
package com.spire.pdf.packages;

public class GlyphRunLayout extends StringLookupA {

	/**
	 * Glyph objects returned by the font program; their count is what getGlyphCount reports and
	 * what most index checks use.
	 */
	public TestNameStrings[] glyphs;
	public AffineMatrix3 baseTransform;
	public FontFace2 font;
	/**
	 * Cache of outlines, filled the first time getGlyphPath is called for each index.
	 */
	public GraphicsCanvas[] glyphPaths;
	public char[] chars;
	// Positions and advances are stored as interleaved x/y pairs.
	public float[] initialPositions;
	/**
	 * Current pen positions, which setGlyphLocation, setPositions and setPositionRange can change.
	 */
	public float[] positions;
	/**
	 * Running totals of glyph advances before the font matrix is applied; pair 0 stays at 0,0.
	 */
	public float[] advances;

	public TextContext context;

	/**
	 * Bit 0x1 reverses glyph lookup and index mapping; bit 0x2 is set by setGlyphLocation when a
	 * position changes and cleared by resetPositions.
	 */
	public int layoutFlags = 0x0;

	public float ascent;
	public float descent;
	public float lineHeight;
	public float fontScale;

	public GlyphFontBase fontProgram;
	/**
	 * Extra transform for each glyph; null means none, and setGlyphOffset stores null for an
	 * identity matrix.
	 */
	public AffineMatrix3[] glyphOffsets;

	public GlyphRunLayout(String string, TextContext textContext, FontFace2 fontFace) {
		this(string.toCharArray(), textContext, fontFace, 0);
	}

	public GlyphRunLayout(String string, TextContext textContext, FontFace2 fontFace,
			int layoutFlags) {
		this(string.toCharArray(), textContext, fontFace, layoutFlags);
	}

	public GlyphRunLayout(char[] chars, TextContext textContext,
			FontFace2 fontFace) {
		this(chars, textContext, fontFace, 0);
	}

	public GlyphRunLayout(char[] chars, TextContext textContext,
			FontFace2 fontFace, int layoutFlags) {
		int i = chars.length;
		font = fontFace;
		baseTransform = fontFace.getFontMatrix();
		fontProgram = (GlyphFontBase) fontFace.getFontProgram();
		glyphPaths = new GraphicsCanvas[i];
		// One more pair than there are characters. Example: 3 chars give 8 floats, that is 4 x/y
		// pairs, the last marking the run's end.
		initialPositions = new float[(i + 1) << 1];
		positions = new float[(i + 1) << 1];
		advances = new float[(i + 1) << 1];
		this.chars = chars;
		context = textContext;
		GlyphMetrics2 metrics = (GlyphMetrics2) fontProgram
				.getMetrics();
		ascent = metrics.getLeft();
		fontScale = metrics.getHeight();
		descent = metrics.getY();
		lineHeight = metrics.getX();
		this.layoutFlags = layoutFlags;
		// Only the lookup uses reversed characters; chars keeps the given order, and mapIndex maps
		// glyph indices back to it.
		if ((layoutFlags & 0x1) != 0) {
			char[] chars2 = new char[i];
			for (int j = 0; j < i; j++)
				chars2[j] = chars[i - j - 1];
			glyphs = fontProgram.lookupGlyphs(chars2);
		} else
			glyphs = fontProgram.lookupGlyphs(chars);
		glyphOffsets = new AffineMatrix3[i];
		// computePositions must run first, because resetPositions copies the initialPositions it
		// fills.
		computePositions();
		resetPositions();
	}

	private void clearFlags(int i) {
		layoutFlags &= ~i;
	}

	@Override
	public Point getGlyphLocation(int i) {
		// Index glyphs.length is accepted so the end position can be read; it gets no offset,
		// since only real glyphs have one.
		if (i > glyphs.length || i < 0)
			throw new IndexOutOfBoundsException(ErrorMessages8
					.translate(PartInfo.decodeString("")));
		int i2 = i << 1;
		Point location = new PointF2(positions[i2],
				positions[i2 + 1]);
		if (i != glyphs.length) {
			AffineMatrix3 offset = getGlyphOffset(i);
			if (offset != null && !offset.isIdentity())
				location.setLocation(location.getX() + offset.getTranslateX(), location.getY() + offset.getTranslateY());

		}
		return location;
	}

	@Override
	public TextContext getContext() {
		return context;
	}

	@Override
	public boolean isSameLayout(StringLookupA other) {
		// Equal when it is the same object, or when context and font match and every glyph has the
		// same position, character mapping and offset. A layout of another class makes the cast
		// fail and gives false.
		boolean flag = false;
		if (other == this)
			flag = true;
		else if (other != null && other.getContext().sameContext(context)
				&& other.getFont().equals(font))
			try {
				boolean flag1 = true;
				for (int i = 0; i < getGlyphCount(); i++) {
					int j = i * 2;
					if (((GlyphRunLayout) other).positions[j] == positions[j]
							&& ((GlyphRunLayout) other).positions[j + 1] == positions[j + 1]
							&& other.mapIndex(i) == mapIndex(i))
						flag1 = true;
					else
						flag1 = false;
					if (flag1) {
						AffineMatrix3 otherOffset = other.getGlyphOffset(i);
						if (otherOffset == null)
							if (glyphOffsets[i] == null)
								flag1 = true;
							else
								flag1 = false;
						else
							flag1 = glyphOffsets[i] != null && glyphOffsets[i].equals(otherOffset);
					}
					if (!flag1)
						return flag1;
				}

				flag = flag1;
			} catch (ClassCastException e) {
				return false;
			}
		return flag;
	}

	@Override
	public ClipBounds getBounds() {
		// Takes x from the first pair and from the end pair; the vertical values are scaled by the
		// font matrix's Y scale.
		float f = positions[0];
		float f1 = positions[positions.length - 2];
		double d = baseTransform.getScaleY();
		return new FloatRectangle(f,
				(float) ((-ascent - descent) * d), f1, (float) (fontScale * d));
	}

	@Override
	public int mapIndex(int i) {
		if (i < 0 || i >= getGlyphCount())
			throw new IllegalArgumentException(ErrorMessages8
					.translate(NamedEntries.decodeString("")));
		// Example: with bit 0x1 set and 5 chars, glyph 0 maps to char 4 and glyph 4 maps to char
		// 0.
		return (layoutFlags & 0x1) == 0 ? i : (chars.length - i) - 1;
	}

	@Override
	public AffineMatrix3 getGlyphOffset(int i) {
		if (i >= glyphs.length || i < 0)
			throw new IndexOutOfBoundsException(ErrorMessages8
					.translate(PartInfo.decodeString("")));
		return glyphOffsets[i];
	}

	@Override
	public void setGlyphLocation(int i, Point location) {
		if (i > glyphs.length || i < 0)
			throw new IndexOutOfBoundsException(ErrorMessages8
					.translate(NamedEntries.decodeString("")));
		float f = (float) location.getX();
		float f1 = (float) location.getY();
		int j = i << 1;
		if (f != positions[j] || f1 != positions[j + 1]) {
			positions[j] = f;
			positions[j + 1] = f1;
			layoutFlags |= 0x2;
		}
	}

	public char getCharAt(int i) {
		if (i < 0 || i >= getGlyphCount())
			throw new IllegalArgumentException(ErrorMessages8
					.translate(PartInfo.decodeString("")));
		return chars[i];
	}

	@Override
	public int getGlyphCount() {
		return glyphs.length;
	}

	public char charAt(int i) {
		return chars[i];
	}

	public void setPositions(float af[]) {
		// Addition binds tighter than shift, so this is (count + 1) * 2; 3 glyphs need exactly 8
		// floats.
		int i = getGlyphCount() + 1 << 1;
		if (i != af.length)
			throw new IllegalArgumentException(ErrorMessages8
					.translate(NamedEntries.decodeString("")));
		System.arraycopy(af, 0, positions, 0, i);
		layoutFlags &= 0x2;
	}

	public void setPositionRange(int i, int j, float af[]) {
		int k = getGlyphCount() + 1 << 1;
		// Start and count are given in glyphs and doubled into float indices. Example: i = 1, j =
		// 2 copies 4 floats into positions[2..5].
		i *= 2;
		j *= 2;
		if (i < 0 || i + j > k)
			throw new IndexOutOfBoundsException(ErrorMessages8
					.translate(NamedEntries.decodeString("")));
		if (j < 0)
			throw new IllegalArgumentException(ErrorMessages8
					.translate(PartInfo.decodeString("")));
		System.arraycopy(af, 0, positions, i, j);
		layoutFlags &= 0x2;
	}

	@Override
	public IntRect getBoundingBox(TextContext textContext,
			float x, float y) {
		double d = 0.0D;
		double d1 = 0.0D;
		double d2 = 0.0D;
		double d3 = 0.0D;
		// Unions the bounds of all glyphs measured at the origin. The first glyph sets the
		// starting box, and d keeps the largest max Y seen so far.
		for (int i = 0; i < getGlyphCount(); i++) {
			IntRect glyphBounds = getGlyphBounds(i, textContext, 0.0F,
					0.0F);
			double d4 = glyphBounds.getMinX();
			double d5 = glyphBounds.getMinY();
			double d6 = glyphBounds.getMaxX();
			double d7 = glyphBounds.getMaxY();
			if (i == 0) {
				d = d7;
				d3 = d6;
				d2 = d5;
				d1 = d4;
			}
			if (d1 > d4)
				d1 = d4;
			if (d2 > d5)
				d2 = d5;
			if (d3 < d6)
				d3 = d6;
			if (!(d < d7))
				d7 = d;
			d = d7;
		}

		// The union is moved by x and y and then cut to ints; with no glyphs it is a zero box at
		// (x, y).
		return new IntRect((int) (x + d1), (int) (y + d2), (int) (d3 - d1),
				(int) (d - d2));
	}

	@Override
	public GraphicsCanvas getPath() {
		return getPathAt(0.0F, 0.0F);
	}

	@Override
	public GraphicsCanvas getGlyphPath(int i) {
		if (i < 0 || i >= getGlyphCount())
			throw new IndexOutOfBoundsException(ErrorMessages8
					.translate(PartInfo.decodeString("")));
		// Works on a clone of the cached outline. It applies the font matrix combined with any
		// offset, then moves the result to the glyph's pen position.
		if (glyphPaths[i] == null)
			glyphPaths[i] = glyphs[i].toPath();
		GeneralPath path = (GeneralPath) ((GeneralPath) glyphPaths[i]).clone();
		AffineMatrix3 transform = (AffineMatrix3) baseTransform.clone();
		AffineMatrix3 offset = getGlyphOffset(i);
		if (offset != null)
			transform.concatenate(offset);
		int j = i << 1;
		path.transformPoints(transform);
		path.transformPoints(AffineMatrix3.getTranslateInstance(positions[j], positions[j + 1]));
		return path;
	}

	@Override
	public void resetPositions() {
		System.arraycopy(initialPositions, 0, positions, 0,
				initialPositions.length);
		clearFlags(0x2);
	}

	@Override
	public void setGlyphOffset(int i, AffineMatrix3 offset) {
		if (i >= glyphs.length || i < 0)
			throw new IndexOutOfBoundsException(ErrorMessages8
					.translate(NamedEntries.decodeString("")));
		if (offset != null && !offset.isIdentity()) {
			glyphOffsets[i] = new AffineMatrix3(offset);
			layoutFlags |= 0x1;
		} else {
			glyphOffsets[i] = null;
		}
	}

	@Override
	public IntRect getGlyphBounds(int i, TextContext textContext,
			float x, float y) {
		if (i < 0 || i >= getGlyphCount())
			throw new IndexOutOfBoundsException(ErrorMessages8
					.translate(NamedEntries.decodeString("")));
		int j = i << 1;
		// For a glyph of kind 0, the result is a zero-size box at its pen position plus the font
		// matrix translation. Other glyphs use the bounds of their transformed path, with width
		// and height reduced by 1.
		if (glyphs[i].getKind() == 0) {
			AffineMatrix3 transform = baseTransform;
			double d2 = positions[j] + x
					+ transform.getTranslateX();
			double d4 = positions[j + 1] + y
					+ transform.getTranslateY();
			return new IntRect((int) d2, (int) d4, 0, 0);
		}
		GeneralPath path = (GeneralPath) getGlyphPath(i);
		AffineMatrix3 translate = AffineMatrix3.getTranslateInstance(x, y);
		// The context's font matrix is applied before the x/y translation.
		if (textContext != null)
			translate.preConcatenate(textContext.getFontMatrix());
		path.transformPoints(translate);
		IntRect pathBounds = path.getBounds();
		return new IntRect((int) pathBounds.getX(), (int) pathBounds.getY(),
				(int) pathBounds.getWidth() - 1, (int) pathBounds.getHeight() - 1);
	}

	public void computePositions() {
		int i = 1;
		// Builds running totals of advances. Example: advances 10 and 12 give x totals 0, 10 and
		// 22. All count + 1 pairs are then mapped through the font matrix into initialPositions.
		for (int j = getGlyphCount(); i <= j; i++) {
			int k = i << 1;
			float f = glyphs[i - 1].getMetrics()
					.getPrimarySize();
			float f1 = glyphs[i - 1].getMetrics()
					.getSecondarySize();
			advances[k] = f + advances[k - 2];
			advances[k + 1] = f1 + advances[k - 1];
		}

		baseTransform.transform(advances, 0, initialPositions, 0,
				getGlyphCount() + 1);
	}

	@Override
	public GraphicsCanvas getGlyphBox(int i) {
		if (i < 0 || i >= getGlyphCount())
			throw new IndexOutOfBoundsException(ErrorMessages8
					.translate(PartInfo.decodeString("")));
		int j = i << 1;
		GraphicsCanvas box = null;
		AffineMatrix3 transform = baseTransform;
		double d = transform.getTranslateX();
		double d1 = transform.getTranslateY();
		// For a kind-0 glyph the box is an empty rectangle at the font matrix translation.
		if (glyphs[i].getKind() == 0)
			box = new FloatRectangle((float) d, (float) d1, 0.0F,
					0.0F);
		else {
			AffineMatrix3 translate = AffineMatrix3.getTranslateInstance(d,
					d1);
			AffineMatrix3 offset = getGlyphOffset(i);
			// A non-identity font matrix or offset needs the full transformed outline. Otherwise
			// the glyph's layout bounds are moved to its pen position.
			if (!baseTransform.isIdentity()
					|| offset != null && !offset.isIdentity()) {
				GeneralPath path = (GeneralPath) getGlyphPath(i);
				path.transformPoints(translate);
				box = path.getClipPath();
			} else {
				ClipBounds bounds = glyphs[i].getLayout()
						.copyStyle();
				translate.preTranslate(positions[j],
						positions[j + 1]);
				box = translate.createTransformedShape(bounds);
			}
		}
		return box;
	}

	@Override
	public int getFlags() {
		return layoutFlags;
	}

	@Override
	public GraphicsCanvas getPathAt(float x, float y) {
		GeneralPath result = new GeneralPath(0);
		for (int i = 0; i < glyphs.length; i++) {
			GeneralPath glyphPath = (GeneralPath) getGlyphPath(i);
			glyphPath.transformPoints(AffineMatrix3.getTranslateInstance(x, y));
			result.appendPathWith(glyphPath, false);
		}

		return result;
	}

	@Override
	public ClipBounds getTextBounds() {
		boolean flag = true;
		float f4 = 0.0F;
		float f5 = 0.0F;
		float f6 = 0.0F;
		float f7 = 0.0F;
		// Glyphs with zero-width boxes are left out of the union. Null is returned only when there
		// are no glyphs; if every glyph is zero width, the result is an empty rectangle at 0,0.
		for (int i = 0; i < getGlyphCount(); i++) {
			ClipBounds box = getGlyphBox(i)
					.getClipPath();
			if (box.getWidth() != 0.0D) {
				float f8 = (float) box.getX();
				float f9 = (float) box.getY();
				float f10 = (float) (f8 + box
						.getWidth());
				float f11 = (float) box.getHeight()
						+ f9;
				if (flag) {
					flag = false;
					f5 = f8;
					f7 = f9;
					f6 = f10;
					f4 = f11;
				} else {
					if (f5 > f8)
						f5 = f8;
					if (f7 > f9)
						f7 = f9;
					if (f6 < f10)
						f6 = f10;
					if (f4 < f11)
						f4 = f11;
				}
			}
		}

		return getGlyphCount() != 0 ? new FloatRectangle(f5, f7,
				f6 - f5, f4 - f7) : null;
	}

	@Override
	public GraphicsCanvas getHighlightPath(int i) {
		if (i < 0 || i >= getGlyphCount())
			throw new IndexOutOfBoundsException(ErrorMessages8
					.translate(NamedEntries.decodeString("")));
		TestNameStrings glyph = glyphs[i];
		float f = positions[i * 2];
		float f1 = positions[i * 2 + 1];
		float f2 = glyph.getMetrics()
				.getPrimarySize();
		GeneralPath path = new GeneralPath();
		// A rectangle as wide as the glyph's advance, from -ascent - descent down to lineHeight.
		// It is then transformed by the font matrix, the offset and the glyph's position.
		path.moveTo(0.0F, -ascent - descent);
		path.lineTo(f2, -ascent - descent);
		path.lineTo(f2, lineHeight);
		path.lineTo(0.0F, lineHeight);
		path.lineTo(0.0F, -ascent - descent);
		path.closePath();
		AffineMatrix3 transform = (AffineMatrix3) baseTransform.clone();
		AffineMatrix3 offset = getGlyphOffset(i);
		if (offset != null)
			transform.preConcatenate(offset);
		transform.concatenate(
				AffineMatrix3.getTranslateInstance(f, f1));
		path.transformPoints(transform);
		return path;
	}

	@Override
	public FontFace2 getFont() {
		return font;
	}

	@Override
	public int[] getCharCodes(int i, int j, int ai[]) {
		// Fills ai from index 0 with the codes of j glyphs starting at i; a new array is made when
		// ai is null.
		if (i < 0 || i + j > getGlyphCount())
			throw new IndexOutOfBoundsException(ErrorMessages8
					.translate(NamedEntries.decodeString("")));
		if (j < 0)
			throw new IllegalArgumentException(ErrorMessages8
					.translate(PartInfo.decodeString("")));
		if (ai == null)
			ai = new int[j];
		int k = i + j;
		int i1 = i;
		for (int j1 = i; j1 < k; j1++)
			ai[i1++ - i] = glyphs[j1].getCode();

		return ai;
	}

	@Override
	public float[] getPositions(int i, int j, float af[]) {
		int k = getGlyphCount() + 1 << 1;
		i *= 2;
		j *= 2;
		// Same glyph-to-float doubling as setPositionRange; the end pair can be included.
		if (i < 0 || i + j > k)
			throw new IndexOutOfBoundsException(ErrorMessages8
					.translate(NamedEntries.decodeString("")));
		if (j < 0)
			throw new IllegalArgumentException(ErrorMessages8
					.translate(PartInfo.decodeString("")));
		if (af == null)
			af = new float[j];
		System.arraycopy(positions, i, af, 0, j);
		return af;
	}

	@Override
	public int getGlyphCode(int i) {
		if (i >= glyphs.length || i < 0)
			throw new IndexOutOfBoundsException(ErrorMessages8
					.translate(PartInfo.decodeString("")));
		else
			return glyphs[i].getCode();
	}

	@Override
	public ElementLayout getGlyphData(int i) {
		if (i < 0 || i >= getGlyphCount())
			throw new IndexOutOfBoundsException(ErrorMessages8
					.translate(NamedEntries.decodeString("")));
		else
			return glyphs[i].getLayout();
	}

	@Override
	public LayoutParams getOutline(int i) {
		// Always throws, whatever the index.
		throw new PrintedRuntimeException();
	}

	@Override
	public int[] getGlyphCodes(int i, int j, int ai[]) {
		// Returns character indices through mapIndex, not glyph codes; i must name an existing
		// glyph even when j is 0.
		if (i < 0 || i >= getGlyphCount())
			throw new IllegalArgumentException(ErrorMessages8
					.translate(NamedEntries.decodeString("")));
		if (j < 0 || i + j > getGlyphCount())
			throw new IllegalArgumentException(ErrorMessages8
					.translate(PartInfo.decodeString("")));
		if (ai == null)
			ai = new int[j];
		int k = 0;
		int l = 0;
		for (; l < j; l++) {
			int i1 = i + l;
			ai[k++] = mapIndex(i1);
		}

		return ai;
	}

}
