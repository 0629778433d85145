/*
 * Writes text runs into a content stream. showText writes the font selection, fills one code and
 * one width per char, then writes the whole run at its location, or one char at a time when a
 * non-identity transform is set. Only the fill colour is drawn; the stroke colour only decides,
 * together with the fill, whether anything is written at all.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class TextPainter
{
	private PclWriterContext context;

	public TextPainter(PclWriterContext context)
	{
		this.context = context;
	}

	/**
	 * Always emits in this order: colour, position, codes with their marker, optional widths with
	 * their marker, then the closing tags. When render is true, fill is turned off after the
	 * colour is applied, and the Begin, Stroke and Fill tags close the run instead of Text.
	 */
	private void writeRun(Point4 location, int[] code, float[] width, boolean render, Color3 color)
	{
		context.getGraphicsState().applyColor(color, render);
		if (render)
		{
			context.getGraphicsState().setFillEnabled(false);
		}

		writePosition(location);

		getContentStream().writeIntArray(code);
		getContentStream().writeMarker(MarkerType.Codes);

		if (width != null && width.length > 0)
		{
			// Widths are truncated to int, so 5.9 is written as 5.
			int[] temp = new int[width.length];
			int i = 0;
			for (i = 0; i < width.length; i++)
			{
				temp[i] = (int)width[i];
			}
			getContentStream().writeIntArray(temp);
			getContentStream().writeMarker(MarkerType.Widths);
		}


		if (!render)
		{
			getContentStream().writeTypeTag(TypeTag.Text);
		}
		else
		{
			getContentStream().writeTypeTag(TypeTag.Begin);
			getContentStream().writeTypeTag(TypeTag.Stroke);
			getContentStream().writeTypeTag(TypeTag.Fill);
		}
	}

	private ContentStreamWriter3 getContentStream()
	{
		return context.getContentStream();
	}

	private static void fillCodes(PdfTextRun run, StringLookupE font, int[] code, float[] width)
	{
		GlyphAdvances vals = null;
		if (run.getGlyphData() != null)
		{
			vals = new GlyphAdvances(run.getGlyphData());
		}

		String text = run.getText();
		int i = 0;
		for (i = 0; i < text.length(); i++)
		{
			int charCode = -1;
			char ch = text.charAt(i);

			if (ch > 0xFFFF)
			{
				charCode = -1;
			}
			else
			{
				charCode = ch;
			}

			if (charCode < 0)
			{
				charCode = 0;
			}

			// The code is the char's UTF-16 value, one per char, so the code array's length equals
			// the text length.
			code[i] = charCode;
			if (vals != null)
			{
				// Glyph data is used only when it has at least as many advances and offsets as the
				// text has chars; otherwise every width comes from the font.
				if (width.length > vals.getAdvances().length || width.length > vals.getOffsets().length)
				{
					width[i] = run.getFont().getCharWidth(ch);
				}
				else
				{
					// The width is the advance plus the offset. For example, 5.5 + -0.5 gives 5.0,
					// while 1 + -3 gives -2, which is negative and falls back to the font's width
					// for the char.
					float curAdvance = vals.getAdvance(i) + vals.getOffset(i);

					if (curAdvance < 0)
					{
						curAdvance = run.getFont().getCharWidth(ch);
					}
					width[i] = curAdvance;
				}
			}
			else
			{
				width[i] = run.getFont().getCharWidth(ch);
			}
		}
	}

	private StringLookupE resolveFont(FontSizedMetrics fontMetrics)
	{
		return context.getFontCache().lookup(fontMetrics);
	}

	private StringLookupE beginFont(PdfTextRun run)
	{
		StringLookupE font = resolveFont(run.getFont());

		// Writes the font name, then 65535 under the FontSize marker, then the run's font size
		// under the FontRef marker, and closes with the Font tag.
		getContentStream().writeStringValue(font.getName());
		getContentStream().writeMarker(MarkerType.FontName);

		getContentStream().writeIntValue(65535);
		getContentStream().writeMarker(MarkerType.FontSize);

		getContentStream().writeFloatValue(run.getFont().getFontSize());
		getContentStream().writeMarker(MarkerType.FontRef);

		getContentStream().writeTypeTag(TypeTag.Font);

		return font;
	}

	private void writeRunPerChar(PdfTextRun run, StringLookupE font, int[] charCode, float[] width, boolean render, Color3 pen)
	{
		Iterator e = new CharEnumerator(run.getText()).iterator();

		int i = 0;
		float offset = 0;
		for (i = 0; e.hasNext(); i++)
		{
			e.next();
			// Each char starts at the sum of the widths before it. For widths 10, 12 and 8 the
			// offsets are 0, 10 and 22.
			offset += i == 0 ? 0 : width[i - 1];
			// The y coordinate is negated before the run's transform is applied, and no widths are
			// written for a single char.
			writeRun(
				run.getTransform().transformPoint(
					new Point4(run.getLocation().getX() + offset, -run.getLocation().getY())),
				new int[] { charCode[i] },
				null,
				render,
				pen);
		}
	}

	private void writePosition(Point4 location)
	{
		getContentStream().writeBoundsPair(location);
		getContentStream().writeMarker(MarkerType.Position);

		getContentStream().writeTypeTag(TypeTag.MoveTo);
	}

	public void showText(PdfTextRun run)
	{
		// A run is written only if its fill or its stroke colour is visible. With both
		// transparent, no font or text is written.
		if (run.getFillColor().isTransparent() && run.getStrokeColor().isTransparent())
		{
			return;
		}

		StringLookupE font = beginFont(run);

		// The text is registered with the resolved font before codes and widths are built.
		font.registerText(run.getText());

		int length = run.getText().length();

		int[] code = new int[length];
		float[] width = new float[length];

		fillCodes(run, font, code, width);

		// true only when a transform exists and is not the identity, which selects per-char
		// output.
		boolean load = run.getTransform() != null && !run.getTransform().isIdentity() ? true : false;

		if (!run.getFillColor().isTransparent())
		{
			if (load)
			{
				writeRunPerChar(run, font, code, width, false, run.getFillColor());
			}
			else
			{
				writeRun(run.getLocation(), code, width, false, run.getFillColor());
			}
		}
	}

}
