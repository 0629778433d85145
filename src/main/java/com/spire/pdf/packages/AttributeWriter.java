/*
 * Writes typed values as XML attributes through the inherited XmlOutput.writeAttribute. Each
 * number, colour, rectangle, point or matrix becomes text through XmlNumbers, and compound values
 * are placed into a format pattern first. Every call passes false as the third argument.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.Relationship;

public class AttributeWriter extends XmlOutput {
	public AttributeWriter(ByteSink2 stream, TextEncoding encoding, boolean omitHeader) {
		super(stream, encoding, omitHeader);
	}

	public AttributeWriter(ByteSink2 stream, boolean omitHeader) {
		super(stream, omitHeader);
	}

	public void addDoubleAttribute(String localName, double value) {
		super.writeAttribute(localName, XmlNumbers.formatDouble(value), false);
	}

	/**
	 * The six components reach the pattern in the order M00, M10, M01, M11, then the translation
	 * Tx, Ty. A positional pattern depends on this order, so reordering the arguments changes the
	 * written attribute.
	 */
	public void addMatrixAttribute(String localName, AffineMatrix8 matrix) {
		super.writeAttribute(localName,
				StringUtils2.format(FormatResources.decodeString(""), XmlNumbers.formatFloat(matrix.getM00()),
						XmlNumbers.formatFloat(matrix.getM10()), XmlNumbers.formatFloat(matrix.getM01()), XmlNumbers.formatFloat(matrix.getM11()),
						XmlNumbers.formatFloat(matrix.getTx()), XmlNumbers.formatFloat(matrix.getTy())),
				false);
	}

	public void addFloatAttribute(String localName, float value) {
		super.writeAttribute(localName, XmlNumbers.formatFloat(value), false);
	}

	/**
	 * The colour is first packed into an ARGB int and formatted by XmlNumbers.formatArgb. That
	 * single string is the only value filled into the pattern.
	 */
	public void addColorAttribute(String localName, Color3 value) {
		super.writeAttribute(localName, StringUtils2.format(Relationship.decodeString(""), XmlNumbers.formatArgb(value.toArgb())),
				false);
	}

	/**
	 * The rectangle is written as origin plus size (x, y, width, height), not as two corner
	 * points.
	 */
	public void addRectAttribute(String localName, PdfRectangle2 value) {
		super.writeAttribute(localName,
				StringUtils2.format(Relationship.decodeString(""), XmlNumbers.formatFloat(value.getX()),
						XmlNumbers.formatFloat(value.getY()), XmlNumbers.formatFloat(value.getWidth()), XmlNumbers.formatFloat(value.getHeight())),
				false);
	}

	public void addPointAttribute(String localName, float x, float y) {
		super.writeAttribute(localName, StringUtils2.format(FormatResources.decodeString(""), XmlNumbers.formatFloat(x), XmlNumbers.formatFloat(y)),
				false);
	}
}
