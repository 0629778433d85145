package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public class FormattedText extends BoundedTextBase
{
	private String text;

	/**
	 * Formats the text segments within the given bounds.
	 * 
	 * @param segments
	 *            the inner content(text segment list) to be formatted
	 * @param bounds
	 *            The bounding box for the text.
	 * @param align
	 *            The format method.
	 */
	public FormattedText(List segments, PdfRectangle2 bounds, int align)
	{
		this(segments, bounds, align, false, false);
	}

	/**
	 * Formats the text segments within the given bounds.
	 * 
	 * @param segments
	 *            the inner content(text segment list) to be formatted
	 * @param bounds
	 *            The bounding box for the text.
	 * @param align
	 *            The format method.
	 * @param keepRaw
	 *            Passed on to the line builder.
	 */
	public FormattedText(List segments, PdfRectangle2 bounds, int align, boolean keepRaw)
	{
		this(segments, bounds, align, keepRaw, false);
	}

	/**
	 * Formats the text segments within the given bounds.
	 * 
	 * @param segments
	 *            the inner content(text segment list) to be formatted
	 * @param bounds
	 *            The bounding box for the text.
	 * @param align
	 *            The format method.
	 * @param keepRaw
	 *            Passed on to the line builder.
	 * @param cropText
	 *            Passed on to the line builder.
	 */
	public FormattedText(List segments, PdfRectangle2 bounds, int align, boolean keepRaw, boolean cropText)
	{
		super(segments, bounds);
		TextLayoutBuilder oLineBuilder = new TextLayoutBuilder();
		oLineBuilder.buildLines(segments, align, keepRaw, cropText);

		TextFormatter oFormatter = new TextFormatter(oLineBuilder.getLines(), bounds);
		this.text = oFormatter.formatLayout(align);
	}

	@Override
	public String getText()
	{
		return text;
	}
}
