/*
 * Writes content-stream text and bytes through the inherited writeText and output. Named values go
 * out as the name, a single-space separator and the value. Arrays go out as their items with one
 * space between them and none after the last. writeEncodedName turns text into two-byte code
 * units, with parentheses and backslashes escaped. Resource entries go through one NameWriter that
 * is created on first use and shared by later calls.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

/**
 * Writer of PDF content stream.
 */
public class PdfContentWriter extends PdfContentStream2
{
	private NameWriter resourceWriter;

	public PdfContentWriter(InputSource output)
	{
		super(output);
	}

	/**
	 * Writes the byte straight to the output with no escaping, so callers must escape first when
	 * it matters.
	 */
	@Override
	public void writeRawByte(byte value)
	{
		getOutput().writeByte(value);
	}

	/**
	 * Writes a decoded opening text, then each code point of the text, then a decoded closing
	 * text.
	 */
	public void writeEncodedName(String text)
	{
		writeText(StringAccumulator.decodeText(""));
		Iterator iterator = new CharEnumerator(text).iterator();
		while (iterator.hasNext())
		{
			// A code point converts to one or two chars, for example a supplementary character as
			// a surrogate pair, and each char is written separately.
			String str = CharCodeUtils.fromCodePoint((Integer)iterator.next());
			writeEscapedChar(str.charAt(0));
			if (str.length() > 1)
			{
				writeEscapedChar(str.charAt(1));
			}
		}
		writeText(SpreadSetting.decodeString(""));
	}

	/**
	 * Every char becomes exactly two bytes, high byte first; only chars up to 255 take this path,
	 * where the high byte is zero and only the low byte may get a backslash prefix.
	 */
	private void writeEscapedChar(int codeUnit)
	{
		int value = codeUnit;
		if (value <= 255)
		{
			// single-byte code unit: zero high byte, then the (escaped) low byte
			writeRawByte((byte)0);
			if (value == '\\' ||
					value == '(' ||
					value == ')')
			{
				writeRawByte((byte)'\\');
			}
			writeRawByte((byte)value);
		}
		else
		{
			// Wider chars split into two bytes, each escaped on its own, so U+2028 is written as
			// 0x20 and then 0x5C 0x28 because its low byte is '('.
			writeShort(value);
		}
	}

	public void writeShort(int value)
	{
		writeEscapedByte((byte)(value >> 8));
		writeEscapedByte((byte)value);
	}

	/**
	 * Only four byte values are treated specially: 13 is replaced by decoded text, and 40, 41 and
	 * 92 get a backslash before them.
	 */
	public void writeEscapedByte(byte value)
	{
		switch (value)
		{
			// carriage return
			case 13:
				writeText(StringAccumulator.decodeText(""));
				break;
			// '(', ')' and '\\' are prefixed with a backslash
			case 40:
			case 41:
			case 92:
				writeRawByte((byte)92);
				writeRawByte(value);
				break;
			default:
				writeRawByte(value);
				break;
		}
	}

	public void writeNamedString(String name, String value)
	{
		// When ByteCodec3.isNonEmpty rejects the value, nothing is written at all, not even the
		// name or separator.
		if (ByteCodec3.isNonEmpty(value))
		{
			writeText(name);
			writeSeparator();
			writeText(value);
		}
	}

	public void writeNamedStringArray(String name, String[] values)
	{
		writeText(name);
		writeSeparator();
		writeStringArray(values);
	}

	public static String floatToString(float value)
	{
		// NaN becomes an empty string and is not formatted, so writeNamedFloat passes that empty
		// value to writeNamedString's check.
		if (Float.isNaN(value))
		{
			return "";
		}

		return HexFormat.formatFloat(value);
	}

	/**
	 * Each 0–255 channel is scaled to 0–1, so red 51 becomes 0.2 and 255 becomes 1.0, and the
	 * three are filled into a decoded format.
	 */
	public static String colorToString(RgbColor color)
	{
		return StringUtils2.format(SpreadSetting.decodeString(""), floatToString((float) (color.getRed() / 255.0F)),
				floatToString((float) (color.getGreen() / 255.0F)), floatToString((float) (color.getBlue() / 255.0F)));
	}

	/** The colour as its red, green and blue operands, each from 0 to 1. */
	public static String colorToString(Color3 color)
	{
		return StringUtils2.format(SpreadSetting.decodeString(""), floatToString((float) (color.getRed() / 255.0F)),
				floatToString((float) (color.getGreen() / 255.0F)), floatToString((float) (color.getBlue() / 255.0F)));
	}

	public void writeNamedFloat(String name, float value)
	{
		writeNamedString(name, floatToString(value));
	}

	public void writeNamedInt(String name, int value)
	{
		writeNamedString(name, HexFormat.formatInt(value));
	}

	public void writeFloatArray(float[] values)
	{
		writeText("");

		// Since l always equals i, separators go only between items, so three values get two
		// separators.
		for (int i = 0, l = 0; i < values.length; i++, l++)
		{
			writeFloat(values[i]);
			if (l < values.length - 1)
			{
				writeSeparator();
			}
		}

		writeText("");
	}

	public void writeRectLine(AffineMatrix8 value)
	{
		writeText("");
		writeRect(value);
		writeNameLine("");
		writeLine(SpreadSetting.decodeString(""));
	}

	private static String boolToString(boolean have)
	{
		return have ? "" : SpreadSetting.decodeString("");
	}

	public void writeNamedBoolean(String name, boolean value)
	{
		writeNamedString(name, boolToString(value));
	}

	public void writeNamedBooleanArray(String name, boolean[] values)
	{
		writeText(name);
		writeSeparator();
		writeBooleanArray(values);
	}

	public void writeBooleanArray(boolean[] values)
	{
		writeText("");

		for (int i = 0, l = 0; i < values.length; i++, l++)
		{
			writeText(boolToString(values[i]));

			if (i < values.length - 1)
			{
				writeSeparator();
			}
		}

		writeText("");
	}

	public void writeNamedIntArray(String name, int[] values)
	{
		writeText(name);
		writeSeparator();
		writeIntArray(values);
	}

	public void writeIntArray(int[] values)
	{
		writeText("");
		for (int i = 0, l = 0; i < values.length; i++, l++)
		{
			writeText(HexFormat.formatInt(values[i]));
			if (l < values.length - 1)
			{
				writeSeparator();
			}
		}
		writeText("");
	}

	/**
	 * Writes the rectangle's x, y, width and height in that order, with spaces between them.
	 */
	public void writeNamedMatrix(String name, RectF2 value)
	{
		writeText(name);
		writeSeparator();
		writeText("");
		writeFloat(value.getX());
		writeSeparator();
		writeFloat(value.getY());
		writeSeparator();
		writeFloat(value.getWidth());
		writeSeparator();
		writeFloat(value.getHeight());
		writeText("");
	}

	public void writeThreeStrings(String fmt, String s0, String s1)
	{
		writeLine(StringUtils2.format(fmt, s0, s1));
	}

	/**
	 * The key is used as the format string and value is substituted into it, followed by a CRLF.
	 */
	public void writeNamedPair(String key, String value)
	{
		writeLine(StringUtils2.format(key, value));
	}

	/**
	 * Writes the six matrix components in the order M00, M01, M10, M11, Tx, Ty, with no separator
	 * before or after them.
	 */
	public void writeRect(AffineMatrix8 value)
	{
		writeFloat(value.getM00());
		writeSeparator();
		writeFloat(value.getM01());
		writeSeparator();
		writeFloat(value.getM10());
		writeSeparator();
		writeFloat(value.getM11());
		writeSeparator();
		writeFloat(value.getTx());
		writeSeparator();
		writeFloat(value.getTy());
	}

	public void writeNamedRect(String name, AffineMatrix8 value)
	{
		writeText(name);
		writeSeparator();
		writeText("");
		writeRect(value);
		writeText("");
	}

	public void writeNamedFloatArray(String name, float[] values)
	{
		writeText(name);
		writeSeparator();
		writeFloatArray(values);
	}

	public void endArray()
	{
		writeText("");
	}

	public void writeNewLine()
	{
		writeText("\r\n");
	}

	/**
	 * Created lazily and bound to this writer, so every resource write reuses the same NameWriter.
	 */
	private NameWriter getResourceWriter()
	{
		if (this.resourceWriter == null)
		{
			this.resourceWriter = new NameWriter(this);
		}

		return this.resourceWriter;
	}

	public void writeFontResource(FontResourceRef font)
	{
		this.getResourceWriter().visitPair(font);
	}

	/**
	 * Like writeResourceRef, but the line is then ended with CRLF through writeLine.
	 */
	public void writeResource(DrawItem resource)
	{
		this.getResourceWriter().visitBlock(resource);
		writeLine("");
	}

	public void writeResourceRef(DrawItem resource)
	{
		this.getResourceWriter().visitBlock(resource);
	}

	public void writeLine(String value)
	{
		writeText(value);
		writeNewLine();
	}

	public void writeNameLine(String name)
	{
		writeText(name);
		writeSeparator();
	}

	public void beginArray()
	{
		writeText("");
	}

	public void writeSeparator()
	{
		writeText(" ");
	}

	public void writeStringArray(String[] value)
	{
		writeText("");
		for (int i = 0, l = 0; i < value.length; i++, l++)
		{
			writeText(value[i]);
			if (l < value.length - 1)
			{
				writeSeparator();
			}
		}
		writeText("");
	}

	/**
	 * A null descriptor gives a one-item prefix array; otherwise the array also holds the
	 * description, and a second array is written only when the descriptor's prefix passes
	 * isNonEmpty.
	 */
	public void writeFontDescriptor(byte[] fontFile, ContentFilter2 fontDescriptor, String key)
	{
		String[] prefix = null;
		String[] descOfFont = null;

		if (fontDescriptor == null)
		{
			prefix = new String[] {
					""
			};
		}
		else
		{
			prefix = new String[] {
					"",
				fontDescriptor.getDescription(),
			};

			String fontPrefix = fontDescriptor.getPrefix();
			if (ByteCodec3.isNonEmpty(fontPrefix))
			{
				descOfFont = new String[] {
						"",
						fontPrefix
				};
			}
		}

		writeNamedPair(StringAccumulator.decodeText(""), key);
		writeLine(SpreadSetting.decodeString(""));
		beginArray();
		writeNamedStringArray(StringAccumulator.decodeText(""), prefix);
		if (descOfFont != null && descOfFont.length > 0)
		{
			writeNamedStringArray(SpreadSetting.decodeString(""), descOfFont);
		}
		endArray();

		writeNameLine("");
		writeLine("");
		// The font bytes are written as one line, encoded by ArgumentMessages2.encodeBytes with
		// the given flags.
		writeLine(ArgumentMessages2.encodeBytes(fontFile, false, true));
		writeLine(StringAccumulator.decodeText(""));
	}
}
