/*
 * Draws one run of text onto a PdfCanvas2 and keeps a running horizontal position in currentX.
 * Callers set the fields (text, layouter, size, spacing, scale, colours) and then call render. For
 * Type3 fonts render calls the layouter's prepareTextStyle, and for glyph-rendered fonts the
 * layouter's drawTextLine; other fonts go to renderText. renderText places the baseline from font
 * metrics, maps the text through the layouter, and then takes one of two paths. With no spacing
 * and a non-CJK font it draws the whole string once, squeezed to the widths the font encoding
 * reports; otherwise it draws word by word or character by character, advancing currentX.
 * measureText and measureWord measure strings on a scratch 1x1 bitmap canvas.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

/**
 * Draws a run of text onto a graphics canvas.
 */
public class TextRenderer2 {

	public int renderMode;
	/**
	 * Defaults to 1; the underline pen width is derived from it as lineWidth / horizontalScale /
	 * fontSize.
	 */
	private float lineWidth = (float) 1.0;
	public String text;
	public float fontSize;
	/**
	 * A percentage: renderText divides it by 100 for the advance and for the x scale, applies the
	 * scale only when it is positive, and a negative value flips the sign of the baseline offset.
	 */
	public float horizontalScale;
	/**
	 * Character spacing
	 */
	public float charSpacing;
	/**
	 * Word spacing
	 */
	public float wordSpacing;
	/**
	 * Running horizontal offset that renderText advances after each draw; the spaced path adds it
	 * to the x of every word or character it draws.
	 */
	public float currentX;
	public PdfTextLayouter font;
	public String fontName;
	public PdfColor brush;
	/**
	 * Only the whole-string path of renderText checks this flag; the spaced path draws regardless.
	 */
	public boolean drawText;
	public boolean encoded;
	/**
	 * Honoured only in the whole-string path, and skipped there when the text had to be squeezed
	 * by more than 10%.
	 */
	public boolean underline;
	public boolean kerned;
	/**
	 * Colour of the pen that strokes the underline outline.
	 */
	public PdfColor strokePaint;

	/** How far the text shown so far moves the text position. */
	private float advance;

	/** Whether the page is rendered in skip mode. */
	private boolean skip;

	/**
	 * Only the text is set here; the layouter must be assigned before render, which dereferences
	 * its font info.
	 */
	public TextRenderer2(String text) {
		this.text = text;
	}

	/**
	 * The size is cast to int, so 10.7 becomes a 10-point font; the style number is turned into a
	 * name by AlignmentFlags2.toName.
	 */
	private FontCache createFont(String fontName, float fontSize, int fontStyle) {
		String fontFamilyName = fontName;
		FontCache font = new FontCache(fontFamilyName, (int) fontSize, AlignmentFlags2.toName(fontStyle));
		return font;
	}

	public void setLineWidth(float lineWidth) {
		this.lineWidth = lineWidth;
	}

	public float getFontSize() {
		return fontSize;
	}

	public float getWordSpacing() {
		return wordSpacing;
	}

	public void setFont(PdfTextLayouter fontResource) {
		this.font = fontResource;
	}

	public void setCurrentX(float currentX) {
		this.currentX = currentX;
	}

	public PdfColor getBrush() {
		return brush;
	}

	public PdfTextLayouter getFont() {
		return font;
	}

	public void setEncoded(boolean encoded) {
		this.encoded = encoded;
	}

	public float getHorizontalScale() {
		return horizontalScale;
	}

	public void setBrush(PdfColor brush) {
		this.brush = brush;
	}

	public PdfColor getStrokePaint() {
		return strokePaint;
	}

	public float getLineWidth() {
		return lineWidth;
	}

	/**
	 * Measures the width of a single word; sizes of one point or less are
	 * measured at 10 points and scaled down.
	 */
	private float measureWord(FontCache font, String value) {
		// The 1x1 bitmap only backs a canvas used for measuring; it is disposed in the outer
		// finally on every path.
		PdfBitmap4 bitmap = new PdfBitmap4(1, 1);
		float width;
		try {
			PdfCanvas2 canvas = PdfCanvas2.of(bitmap);
			if (font.getSize() > 1.0F) {
				width = canvas.measureString(value, font).getWidth();
			} else {
				try {
					canvas.setInterpolationMode(3);
					StrokeStyle stringFormat = new StrokeStyle(StrokeStyle.createSolid());
					stringFormat.setAlignment(0);
					stringFormat.setLineAlignment(0);
					stringFormat.setFlags(28676);

					// Text with spaces is measured as its characters with the spaces removed, plus
					// one lone space times the number of gaps; "a b c" splits into 3 pieces and so
					// adds 2 space widths.
					if (value.contains(" ")) {
						String[] result = StringUtils2.splitOnChar(value, ' ');
						float joinedWidth = canvas.measureString(StringUtils2.joinWith("", result), font,
								new Point4(0f, 0f), stringFormat).getWidth();
						stringFormat.setFlags(2048);
						width = canvas.measureString(" ", font, new Point4(0f, 0f), stringFormat).getWidth()
								* (result.length - 1) + joinedWidth + 0.0F;
					} else {
						// A width of 40 measured with the 10-point copy of the family gives 4.
						width = font.getSize() <= 1.0F
								? canvas.measureString(value, new FontCache(font.getProvider(), 10.0F),
										new Point4(0f, 0f), stringFormat).getWidth() / 10.0F + 0.0F
								: canvas.measureString(value, font, new Point4(0f, 0f), stringFormat).getWidth()
										+ 0.0F;
					}
				} finally {
					canvas.dispose();
				}
			}
		} finally {
			bitmap.dispose();
		}
		return width;
	}

	/**
	 * Returns a width in points when the layouter is set, its font is not substituted and the size
	 * exceeds 1; other cases return the format-based measurement without that conversion.
	 */
	public float measureText(FontCache font, String value) {

		PdfBitmap4 bitmap = new PdfBitmap4(1, 1);
		try {
			PdfCanvas2 canvas = PdfCanvas2.of(bitmap);
			if (font.getSize() > 1 && getFont() != null && getFont().isFontSubstituted() == false) {

				// Multiplies by 72/96, the point-per-pixel ratio at 96 dpi, so 96 becomes 72.
				float text2 = canvas.measureString(value, font).getWidth() * 72.0F
						/ 96.0F;
				return text2;
			} else {
				try {

					canvas.setInterpolationMode(3);
					StrokeStyle stringFormat = new StrokeStyle(StrokeStyle.createSolid());
					stringFormat.setAlignment(0);
					stringFormat.setLineAlignment(0);
					stringFormat.setFlags(28676);

					// Spaces are handled as in measureWord: the width of the text without spaces
					// plus one space width per gap.
					int index = value.indexOf(" ");
					if (index >= 0) {
						String[] result = StringUtils2.splitOnChar(value, ' ');
						String joinStr = StringUtils2.joinWith("", result);
						float size = canvas.measureString(joinStr, font, new Point4(0f, 0f),
								stringFormat).getWidth();

						stringFormat.setFlags(2048);
						float size2 = canvas.measureString(" ", font, new Point4(0f, 0f), stringFormat).getWidth();
						float Wordm = size2 * (result.length - 1);

						float measureLngth = size + 0 + Wordm;
						return measureLngth;

					} else {
						float size = canvas.measureString(value, font, new Point4(0f, 0f),
								stringFormat).getWidth();
						return size + 0;

					}
				} finally {
					if (canvas != null)
						canvas.dispose();
				}
			}
		} finally {

			if (bitmap != null)
				bitmap.dispose();
		}

	}

	/**
	 * Metrics-only layouters supply a default font at the current size, others their cached entry.
	 * The baseline comes from state.getPosition shifted by a metric offset. Only when the text is
	 * non-empty does the method pick a drawing path, draw, advance currentX and restore the saved
	 * graphics state.
	 */
	private void renderText(PdfCanvas2 canvas, PageContext state, boolean prevIsImage,
			boolean nextIsImage) throws Exception {

		FontCache ft = null;
		if (getFont().isMetricsOnly()) {
			ft = getFont().getDefaultFont(getFontSize());
		} else {
			ft = getFont().getFontCacheEntry(getFontSize());
		}
		Point4 location = Point4.origin();
		// Type1 Helvetica is placed from the state's font size rather than from the x-height and
		// cap-height ratio used for other fonts.
		if (font.fontInfo.getBaseFont().contains("Helvetica")
				&& "Type1".equals(font.fontInfo.getSubtype())) {

			float size = state.getFontSize();
			// With style flag 32 and a bounding-box height between 0.1 and 1000, the size is
			// scaled by height/1000; size 12 with height 900 gives 10.8.
			if (font.fontInfo.getDescriptor() != null
					&& font.fontInfo.getDescriptor().getStyleFlags() == 32
					&& font.fontInfo.getDescriptor().getFontBBox() != null
					&& font.fontInfo.getDescriptor().getFontBBox().getHeight() > 0.1
					&& font.fontInfo.getDescriptor().getFontBBox().getHeight() < 1000) {

				size = size * font.fontInfo.getDescriptor().getFontBBox().getHeight() / 1000;
			}
			float additional = 0.0f;

			// If the canvas font bounds are shorter than size, additional is negative and y moves
			// down less; size 10 with bounds 9 gives additional -1 and y = position - 10 + 2.
			if (canvas.getFontBounds().getHeight() < size) {
				additional = canvas.getFontBounds().getHeight() - size;

			} else {
				// The rounded test holds for a y scale in (0.9, 1.0]; 0.95 becomes ceil(9.5)/10 =
				// 1.
				if (Math.ceil(canvas.getTransform().getElements()[3] * 10f) / 10f == 1
						&& canvas.getFontBounds().getHeight() - size < 0.8f) {
					additional = size - canvas.getFontBounds().getHeight();
				}
			}

			location = new Point4(state.getPosition().getX(), state.getPosition().getY()
					- size - additional * 2f);
		} else {

			FontFamily ff = ft.getProvider();
			float height = ff.getCapHeight(ft.getStyleFlags());
			// The offset is the x-height scaled by the font's measure on this canvas and divided
			// by the cap height.
			float ascent = ff.getXHeight(ft.getStyleFlags()) * ft.measureFor(canvas) / height;

			if (this.horizontalScale < 0) {
				ascent = -ascent;
			}

			location = new Point4(state.getPosition().getX(), state.getPosition()
					.getY()
					- ascent);

		}

		// Saves the transform so the mirroring and scaling below can be undone by the restore at
		// the end of the non-empty branch.
		GraphicsState4 gstate = canvas.save();

		// Element 0 and 3 are read as the x and y scale, 1 and 2 as the shear terms.
		float m00 = canvas.getTransform().getElements()[0];
		float m10 = canvas.getTransform().getElements()[1];

		float m01 = canvas.getTransform().getElements()[2];
		float m11 = canvas.getTransform().getElements()[3];

		// mirroring left-to-right and top-to-bottom
		if (m00 < 0 && m11 < 0)
		{

			// A mirrored transform with both scales below 1 and no shear is flipped back, after a
			// translate of twice the font size.
			if (Math.abs(m00) < 1.0f && m10 == 0
					&& m01 == 0 && Math.abs(m11) < 1.0f) {
				canvas.translateTransform(0, getFontSize() * 2);
				canvas.scaleTransform(-1f, -1f);
			}

		}

		// Empty text draws nothing and leaves currentX unchanged.
		if (getText().length() > 0) {

			String text2;
			// Encoded text is first mapped with true. The branches below may redo it with false:
			// for a metrics-only layouter, and for text that is not encoded. Encoded
			// glyph-rendered fonts keep the first mapping and register their glyphs.
			if (encoded)
				text2 = font.processTextSimple(getText(), "", true);
			else
				text2 = getText();
			if (encoded && font.isMetricsOnly())
				text2 = font.processTextSimple(getText(), "", false);
			else if (encoded && !font.isMetricsOnly()) {
				if (encoded && font.fontInfo.usesGlyphRendering()) {
					font.registerGlyphs(text2, getText(), state
							.getDocumentContext());

				}
			} else {
				text2 = font.processTextSimple(getText(), "", false);

			}

			// Holds one width per character from the font encoding; without an encoding it stays
			// empty and widths fall back to measurement.
			List<Float> str = new List<Float>(text2.length());

			if (font.fontInfo.getEncoding() != null) {
				str = font.fontInfo.getEncoding().getScaledWidths(font.fontInfo, getText(), text2, getFontSize());
			}
			boolean isCjkFont = false;
			if (font != null && font.fontInfo != null && font.fontInfo.getBaseFont() != null) {
				if (font.fontInfo.isCjkFont())
					isCjkFont = true;
			}

			// The whole-string path needs zero word and character spacing and a non-CJK font;
			// anything else takes the spaced path below.
			if (getWordSpacing() == 0 && getCharSpacing() == 0 && isCjkFont == false) {

				StrokeStyle stringFormat = new StrokeStyle(StrokeStyle.createSolid());

				stringFormat.setAlignment(0);
				stringFormat.setLineAlignment(0);
				stringFormat.setFlags(28676);

				// Leading or trailing spaces add flag 2048, the flag used for measuring a lone
				// space in measureWord and measureText.
				if (text2.startsWith(" ") || text2.endsWith(" ")) {
					stringFormat.setFlags(stringFormat.getFlags() | 2048);
				}

				float pdfwid = 0.0f;
				int i = 0;
				float dimVal = 0.0f;
				for (i = 0; i < str.size(); i = i + 1) {
					pdfwid = str.get_Item(i) + pdfwid;
				}
				dimVal = canvas.measureString(text2, ft, Point4.origin(), stringFormat).getWidth();

				// With no encoded widths the measured width stands in, so the squeeze ratio below
				// becomes 1.
				if (pdfwid == 0.0f)
					pdfwid = dimVal;
				// The advance is the encoded width times the scale percentage; width 50 at scale
				// 100 advances 50.
				float tempval = Math.abs((pdfwid / (float) 100) * getHorizontalScale());

				float fScaleX = 1.0f;
				float fScaleY = 1.0f;

				if (getHorizontalScale() > 0) {
					canvas.scaleTransform(getHorizontalScale() / 100, 1);
				}

				// Text is only squeezed, never stretched: encoded 40 against measured 50 gives
				// 0.8, while encoded 60 leaves 1.
				if (dimVal != 0.0) {
					if (pdfwid > dimVal) {
						fScaleX = 1.0f;
						fScaleY = 1.0f;
					} else {
						fScaleX = pdfwid / dimVal;
						fScaleY = fScaleX;
					}
				}

				// A zero ratio, or a change of more than 45% when the layouter disallows scaling,
				// resets the x scale to 1; 0.5 without scaling permission becomes 1.
				if (fScaleY == 0 || (font.isScalingAllowed() == false && Math.abs(fScaleX - 1f) > 0.45f)) {
					fScaleX = 1.0f;
				}

				// A squeeze of more than 10% marks the run as respaced and suppresses the
				// underline.
				boolean wordSpaceMade = (Math.abs(fScaleX - 1f) > .10);

				// The x coordinates below are divided by fScaleX so the start point is unchanged
				// after this scale.
				canvas.scaleTransform(fScaleX, 1.0f);

				if (drawText) {
					GuardedValue brush = new GuardedValue(this.brush);
					try {
						// Boxed rendering draws into a rectangle of the state's box size instead
						// of at a point.
						if (state.getRenderingMode() == RenderingMode.Boxed) {
							StrokeStyle drawFormat = new StrokeStyle();
							drawFormat.setAlignment(0);
							drawFormat.setLineAlignment(0);
							canvas.drawString(text2, ft, brush,
									new RectF2(location.getX() / fScaleX, location.getY(),
											state.getBoxSize().getWidth(), state.getBoxSize().getHeight()),
									drawFormat);

						} else {
							canvas.drawString(text2, ft, brush, new Point4(location.getX() / fScaleX, location.getY()),
									stringFormat);
						}
					} finally {
						if (brush != null)
							brush.dispose();
					}

				}

				if (underline && wordSpaceMade == false) {
					// The underline is drawn by stroking the outline path of the text itself.
					PdfPath2 clone = new PdfPath2();
					try {
						clone.drawTextAtPoint(text2, ft.getProvider(), ft.getStyleFlags(), ft.getSize(),
								location, stringFormat);
						// With line width 1, scale 100 and size 10 the pen is 0.001 wide.
						float penSize = getLineWidth()
								/ getHorizontalScale() / getFontSize();
						StrokePen strokePen = new StrokePen(new GuardedValue(strokePaint),
								penSize);
						try {
							// Specific families get fixed pen widths of 0.1 and, for Symbol, 0.05.
							if (com.spire.pdf.exporting.xps.schema.List.decode("").equals(ft.getFamilyName())) {
								strokePen.setWidth(0.1f);
							}

							if (("Symbol").equals(ft.getFamilyName())) {

								strokePen.setWidth(0.05f);
							}

							// Thin lines followed by an image get a zero-width pen.
							if (nextIsImage && getLineWidth() < 0.5f) {

								strokePen.setWidth(0);
							}

							canvas.drawPath(strokePen, clone);
						} finally {
							if (strokePen != null)
								strokePen.dispose();
						}

					} finally {
						if (clone != null)
							clone.dispose();
					}

				}

				setCurrentX(getCurrentX() + tempval);
			} else {

				// Spaced path: each word is drawn separately and currentX carries the spacing
				// between them.
				StrokeStyle stringFormat = new StrokeStyle(StrokeStyle.createSolid());
				stringFormat.setAlignment(0);
				stringFormat.setLineAlignment(0);
				stringFormat.setFlags(28676);

				StrokeStyle sf = new StrokeStyle(StrokeStyle.createSolid());
				sf.setFlags(2048);

				float wordSpace = 0f;
				// Words come from the mapped text with line breaks removed, split on single
				// spaces.
				String[] words = StringUtils2.splitOnChars(removeLineBreaks(text2),
						' ');

				// The gap width is the encoded width of the first space, or, without one, a
				// measured lone space; text with no space keeps 0.
				int index2 = text2.indexOf(' ');

				if (index2 >= 0 && str.size() > 0 && str.get_Item(index2) > 0f) {
					wordSpace = str.get_Item(index2);
				} else {
					if (index2 >= 0 && wordSpace == 0f) {
						wordSpace = canvas.measureString(" ", ft, Point4.origin(), sf).getWidth();
					}
				}

				getHorizontalScale();

				SizeVector charSize = SizeVector.zero;
				// Running index into str across words; the extra increment after each word skips
				// the space between them.
				int count = 0;
				int wordsCount = 0;
				for (String word : words) {
					float wordWidth = 0f;

					if (getCharSpacing() == 0 && isCjkFont == false) {

						wordWidth = 0;
						int k = 0;
						float strCharWithGap = 0;
						// Sums the encoded widths of this word's characters, ignoring indexes past
						// the end of str.
						for (k = 0; k < word.length(); k++)
							strCharWithGap = k + count < str.size() ? str
									.get_Item(k + count) + strCharWithGap
									: strCharWithGap;

						// A word with no encoded widths is measured with measureWord instead.
						wordWidth = strCharWithGap == 0 ? measureWord(ft,
								word) : strCharWithGap;

						Brush2 br = new StrokePen(getBrush()).getPath();

						canvas.drawString(word, ft, br, location.getX()
								+ getCurrentX(), location.getY(),
								stringFormat);

						// Character spacing is zero in this branch, so the advance is the word
						// width.
						setCurrentX(getCurrentX() + (getCharSpacing()
								+ wordWidth));

						count += word.length();
					} else {

						// while no glyph is drawn this stays on the word's first character
						int measuredIndex = 0;
						int j = 0;
						for (j = 0; j < word.length(); j++) {
							char ch = word.charAt(j);
							String ch2 = Character.toString(word.charAt(measuredIndex));

							// The width measured here is for the character at measuredIndex, not
							// necessarily ch.
							float MeasuredWidth = canvas.measureString(ch2, ft, Point4.origin(), stringFormat)
									.getWidth();

							wordWidth = MeasuredWidth;
							// The encoded width is looked up at the first occurrence of ch in the
							// text, so repeated characters share that width.
							int pos = text2.indexOf(ch);

							// When pos is past the end of str, charSize keeps the width from the
							// previous character.
							if (pos < str.size()) {
								charSize = new SizeVector(str.get_Item(pos),
										0);
							}
							if (charSize.getWidth() == 0)
								charSize = new SizeVector(wordWidth, 0);

							GraphicsState4 cState = canvas.save();

							float fScaleFactor = 1.0f;

							// Squeezes the glyph to its encoded width when that is smaller, e.g. 4
							// over a measured 5 gives 0.8.
							if (wordWidth != 0.0) {
								if (charSize.getWidth() > wordWidth) {
									fScaleFactor = 1.0f;
								} else {
									fScaleFactor = charSize.getWidth() / wordWidth;
								}
							}

							// CJK characters are stacked vertically, each one font size further
							// down, using currentX as the vertical offset.
							if (isCjkFont == true) {
								ch2 = Character.toString(ch);

								canvas.drawString(ch2, ft, new StrokePen(
										getBrush()).getPath(), location.getX(),
										location.getY() + getCurrentX() + getFontSize());
								setCurrentX(getCurrentX() + getFontSize());
							} else {
								if (fScaleFactor == 0
										|| (font.isScalingAllowed() == false && Math
												.abs(fScaleFactor - 1f) > .45f)) {
									fScaleFactor = 1.0f;
								}

								// The scale is paired with dividing x by the same factor so the
								// glyph starts at its unscaled position.
								canvas.scaleTransform(fScaleFactor,
										1.0f);
								canvas.drawString(
										Character.toString(ch), ft,
										new StrokePen(getBrush())
												.getPath(), (location
												.getX() + getCurrentX())/fScaleFactor ,
										location.getY(),	stringFormat);

								// Restoring per character keeps the scales from compounding across
								// characters.
								canvas.restore(cState);

								measuredIndex++;
								setCurrentX(getCurrentX()
										+ (charSize.getWidth() + getCharSpacing()));

								count++;
							}

						}

					}
					count++;
					wordsCount++;
					// Gaps are added between words but not after the last: word spacing 2, gap 3
					// and char spacing 1 add 6.
					if (wordsCount != words.length) {
						setCurrentX(getCurrentX() + (getWordSpacing() + wordSpace
								+ getCharSpacing()));
					}

				}
			}

			canvas.restore(gstate);

		}

	}

	/**
	 * Searches for a delimiter marker. An occurrence followed by one of the listed characters or a
	 * newline loses one character at its position; a marker that is the last character is removed
	 * and ends the scan. Afterwards every newline and NUL character is removed.
	 */
	private String removeLineBreaks(String name) {
		int index = -1;
		do {
			index = name.indexOf(Delimiters.decode(""), index + 1);

			if (index >= 0
					&& name.length() - (index + 2) >= 0) {

				String next1 = Character.toString(name.charAt(index + 1));

				if (index >= 0
						&& (((com.spire.pdf.exporting.xps.schema.List.decode("")).equals(next1))
								|| ((Delimiters.decode("")).equals(next1))
								|| ((com.spire.pdf.exporting.xps.schema.List.decode("")).equals(next1))
								|| (("\n").equals(next1)))) {
					name = StringUtils2.removeRange(name, index, 1);

				}
			} else if (index >= 0) {
				name = StringUtils2.removeRange(name, index, 1);

				index = -1;
			}

		} while (index >= 0);
		if (name.contains("\n"))
			name = name.replace("\n", "");
		if (name.contains(Character.toString((char) 0)))
			name = name.replace(Character.toString((char) 0), "");
		return name;

	}

	/**
	 * Each character with an entry in indexTable that points inside replacements becomes that
	 * replacement string; any other character is copied unchanged.
	 */
	private String mapToReplacements(String name) {
		String finalMapping = "";

		char charIndex = 0;
		int i = 0;
		int indexTableSize = FontEncodingTable.indexTable.length;
		int replacementsSize = FontEncodingTable.replacements.length;

		while (i < name.length()) {
			charIndex = name.charAt(i);

			if (charIndex < indexTableSize) {
				int iCodePoint = FontEncodingTable.indexTable[charIndex];

				if (iCodePoint < replacementsSize) {
					finalMapping = StringUtils2.concat2(finalMapping,
							FontEncodingTable.replacements[iCodePoint]);
				} else {
					finalMapping = StringUtils2.concatChar(finalMapping, charIndex);
				}
			} else {
				finalMapping = StringUtils2.concatChar(finalMapping, charIndex);
			}
			i++;

		}
		return finalMapping;

	}

	/**
	 * Like mapToReplacements, but a replacement longer than one character is refused and the
	 * original character kept, so no character expands into several.
	 */
	private String mapToSingleReplacements(String name) {
		String finalMapping = "";
		char charIndex = 0;
		int i = 0;
		int indexTableSize = FontEncodingTable.indexTable.length;
		int replacementsSize = FontEncodingTable.replacements.length;

		while (i < name.length()) {
			charIndex = name.charAt(i);
			if (charIndex < indexTableSize) {
				int iCodePoint = FontEncodingTable.indexTable[charIndex];

				if (iCodePoint < replacementsSize) {
					if (FontEncodingTable.replacements[iCodePoint].length() > 1) {
						finalMapping = StringUtils2.concatChar(finalMapping, charIndex);
					} else {
						finalMapping = StringUtils2.concat2(finalMapping,
								FontEncodingTable.replacements[iCodePoint]);

					}
				} else {
					finalMapping = StringUtils2.concatChar(finalMapping, charIndex);
				}
			} else {
				finalMapping = StringUtils2.concatChar(finalMapping, charIndex);
			}
			i++;

		}
		return finalMapping;

	}

	/**
	 * Shifts the canvas vertically by an offset that depends on the font subtype.
	 */
	private void applyFontShift(PdfCanvas2 canvas, PageContext state) {

		if (font.fontInfo != null && "Type1".equals(font.fontInfo.getSubtype())) {

			CffFont cff = TypeUtil.castTo(font.fontInfo, CffFont.class);

			if (cff != null && Math.abs(cff.currentMatrix.getElements()[3] * 1000f) >= 0.5f
					&& cff.currentMatrix.getElements()[3] != 0
					&& cff.getFontDescriptor().getBBox().getHeight() != 0) {

				float size = state.getFontSize();
				float shift = cff.getFontDescriptor().getBBox().getHeight();

				// Type1 CFF offset is (minY / bbox height) / y-matrix / 1000 * size; minY -200,
				// height 1000, matrix 0.001 and size 10 give -2.
				shift = (cff.getFontDescriptor().getBBox().getMinY() / shift)
						/ cff.currentMatrix.getElements()[3] / 1000f * size;
				canvas.translateTransform(0, 1f * shift);
			}
		}

		if (font.fontInfo != null && "Type0".equals(font.fontInfo.getSubtype())) {
			CompositeFont2 embedded = TypeUtil.castTo(font.fontInfo,
					CompositeFont2.class);

			if (embedded != null && embedded.descendants[0] instanceof CIDFont) {

				if (TypeUtil.castTo(embedded.descendants[0], CIDFont.class).program != null) {
					// The ascent and descent are truncated to int before summing; 800 and -200
					// shift by -0.6.
					int shift = 0;
					shift = (int) embedded.descendants[0].getFontDescriptor().getAscent();

					shift = shift + (int) embedded.descendants[0].getFontDescriptor().getDescent();

					canvas.translateTransform(0, -((float) shift / 1000f));
				} else {
					CffFont cff = TypeUtil.castTo(embedded.descendants[0], CIDFont.class).type1Font;
					if (cff != null
							&& Math.abs(cff.currentMatrix.getElements()[3] * 1000f) >= 1f
							&& cff.currentMatrix.getElements()[3] != 0
							&& cff.getFontDescriptor().getBBox().getHeight() != 0) {

						float size = state.getFontSize();
						// minY -200 times matrix 0.001 times size 10 shifts by -2.
						float shift = cff.getFontDescriptor().getBBox().getMinY();

						shift = shift * (float) cff.currentMatrix.getElements()[3];
						canvas.translateTransform(0, shift * size);
					}

				}

			}

		}

		if (font.fontInfo != null && "TrueType".equals(font.fontInfo.getSubtype())) {
			EmbeddedFont embedded = TypeUtil.castTo(font.fontInfo,
					EmbeddedFont.class);

			// TrueType fonts use the same ascent plus descent over 1000 shift as embedded CID
			// programs.
			int shift = 0;
			shift = (int) embedded.getDescriptor().getAscent();

			shift = shift + (int) embedded.getDescriptor().getDescent();

			canvas.translateTransform(0, -((float) shift / 1000f));
		}

	}

	public boolean isDrawText() {
		return drawText;
	}

	public void setFontSize(float fontSize) {
		this.fontSize = fontSize;
	}

	public boolean isEncoded() {
		return encoded;
	}

	public float getCharSpacing() {
		return charSpacing;
	}

	public void setWordSpacing(float wordSpacing) {
		this.wordSpacing = wordSpacing;
	}

	public boolean isKerned() {
		return kerned;
	}

	public void setKerned(boolean kerned) {
		this.kerned = kerned;
	}

	public void setCharSpacing(float charSpacing) {
		this.charSpacing = charSpacing;
	}

	public void setStrokePaint(PdfColor strokePaint) {
		this.strokePaint = strokePaint;
	}

	public String getText() {
		return text;
	}

	public boolean isUnderline() {
		return underline;
	}

	public void setText(String text) {
		this.text = text;
	}

	public float getCurrentX() {
		return currentX;
	}

	public void setUnderline(boolean underline) {
		this.underline = underline;
	}

	/**
	 * Dispatches by font: Type3 to the layouter's style setup, glyph-rendered fonts to the
	 * layouter's line drawing, the rest to renderText.
	 */
	public void render(PdfCanvas2 canvas, PageContext state,
			boolean prevIsImage, boolean nextIsImage) throws Exception {

		// Negative sizes are made positive before any measuring or drawing.
		setFontSize(Math.abs(getFontSize()));
		if (getFont() != null && font.fontInfo != null && "Type3".equals(font.fontInfo.getSubtype())) {
			getFont().prepareTextStyle(state, this, canvas);
		} else {

				if (font.fontInfo.usesGlyphRendering()) {

					// Glyph-rendered text is placed one state font size above the current
					// position.
					float size = state.getFontSize();
					Point4 location = new Point4(state.getPosition().getX(), state.getPosition().getY()
							- size);
					getFont().drawTextLine(state, this, canvas, location);
				} else

					renderText(canvas, state, prevIsImage, nextIsImage);

		}

	}

	public void setHorizontalScale(float horizontalScale) {
		this.horizontalScale = horizontalScale;
	}

	public float getAdvance() {
		return this.advance;
	}

	public void setAdvance(float advance) {
		this.advance = advance;
	}

	public void setDrawText(boolean drawText) {
		this.drawText = drawText;
	}

	/** The layouter of the font the text is shown in: the font the text is drawn with. */
	public void setLayouter(PdfTextLayouter layouter) {
		this.font = layouter;
	}

	public void setSkip(boolean skip) {
		this.skip = skip;
	}
}
