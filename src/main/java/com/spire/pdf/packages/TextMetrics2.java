package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfStringFormat;

public class TextMetrics2 implements DeepCloneable, Cloneable {
	
	public int ascentUnits;
	public int descentUnits;
	public float ascentScale;
	public float descentScale;
	public float lineGap;
	public float subScale;
	public float superScale;
	private FontCharset styleRef;
	public boolean bold=false;
	public String familyName;
	public String subfamilyName;
	public short flagsA;
	public short flagsB;
	public int weight;
	public float baseSize;
	public String fontName;

	public float getAscent(final PdfStringFormat format) {
		return this.ascentScale * 0.001f * this.getSizeWithFormat(format);
	}

	public float getSizeWithFormat(final PdfStringFormat format) {
		float result = this.baseSize;
		if (format != null) {
			switch (format.getSubSuperScript()) {
			case Sub_Script: {
				result /= this.lineGap;
				break;
			}
			case Super_Script: {
				result /= this.subScale;
				break;
			}
			}
		}
		return result;
	}

	public float getDescent(final PdfStringFormat format) {
		return this.descentUnits * 0.001f * this.getSizeWithFormat(format);
	}

	@Override
	public Object deepClone() {
		final TextMetrics2 clone = (TextMetrics2) this.cloneMetrics();
		clone.setFontRef(TypeUtil.castTo(
				this.getFontRef().copy(),
				FontCharset.class));
		return clone;
	}

	public float getLineHeight(final PdfStringFormat format) {
		return this.getAscent(format)
				+ Math.abs(this.getDescentWithFormat(format))
				+ this.getDescent(format);
	}

	public float getDescentWithFormat(final PdfStringFormat format) {
		return this.descentScale * 0.001f * this.getSizeWithFormat(format);
	}

	/** The offset of a subscript's baseline: the descent at the size the format gives. */
	public float getSubscriptOffset(final PdfStringFormat format) {
		return this.getDescentWithFormat(format);
	}

	/** The offset of the baseline from the top of the line: the ascent at the size the format gives. */
	public float getTopOffset(final PdfStringFormat format) {
		return this.getAscent(format);
	}

	/** The height of a line at the size the format gives, from which underline and strikeout are placed. */
	public float getUnderlineOffset(final PdfStringFormat format) {
		return this.getLineHeight(format);
	}

	public Object cloneMetrics() {
		try {
			return this.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	public FontCharset getFontRef() {
		return this.styleRef;
	}

	public void setFontRef(final FontCharset value) {
		this.styleRef = value;
	}
}
