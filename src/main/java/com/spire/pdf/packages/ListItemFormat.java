/*
 * Holds the formatting of list items at one level of a PdfListBase: the marker text, font, brush,
 * pen, string format and indent. Every member is a plain stored value; nothing here computes or
 * checks anything. The string format, font, brush and pen stay null until their setters are
 * called.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfPen;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.lists.PdfListBase;

public class ListItemFormat {
	private PdfStringFormat stringFormat;
	private PdfListBase list;
	private int level;
	private String marker;
	private PdfFontBase font;
	private PdfBrush brush;
	private PdfPen pen;
	/**
	 * Public and without accessors, so callers read and write the indent directly; it starts at 0.
	 */
	public float indent;

	public ListItemFormat(PdfListBase list, int level) {
		// Chains to the three-argument constructor with an empty marker, so a format made this way
		// has a non-null marker until setMarker is given null.
		this(list, level, "");
	}

	public ListItemFormat(PdfListBase list, int level, String marker) {
		this.list = list;
		this.level = level;
		this.marker = marker;
	}

	public PdfBrush getBrush() {
		return this.brush;
	}

	public PdfPen getPen() {
		return this.pen;
	}

	public int getLevel() {
		return this.level;
	}

	public void setLevel(int value) {
		this.level = value;
	}

	public PdfStringFormat getStringFormat() {
		return this.stringFormat;
	}

	public PdfListBase getList() {
		return this.list;
	}

	public void setList(PdfListBase value) {
		this.list = value;
	}

	public void setMarker(String value) {
		this.marker = value;
	}

	public String getMarker() {
		return this.marker;
	}

	public void setStringFormat(PdfStringFormat value) {
		this.stringFormat = value;
	}

	public void setPen(PdfPen value) {
		this.pen = value;
	}

	public void setFont(PdfFontBase value) {
		this.font = value;
	}

	public PdfFontBase getFont() {
		return this.font;
	}

	public void setBrush(PdfBrush value) {
		this.brush = value;
	}
}
