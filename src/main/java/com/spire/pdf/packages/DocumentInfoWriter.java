/*
 * Fills the given InfoWriter with six fixed entries, each keyed by a string from a decoding
 * helper; three of the values are empty strings and three are decoded strings.
 */
package com.spire.pdf.packages;

public class DocumentInfoWriter extends BaseCodec
{
	@Override
	public void process(InfoWriter info)
	{
		info.put(CodePoints.decodeString(""), "");
		info.put(ImageConverterFactory.decodeStringTable(""), "");
		info.put(CodePoints.decodeString(""), "");
		info.put(ImageConverterFactory.decodeStringTable(""), CodePoints.decodeString(""));
		info.put(ImageConverterFactory.decodeStringTable(""), CodePoints.decodeString(""));
		info.put(ImageConverterFactory.decodeStringTable(""), CodePoints.decodeString(""));
	}
}
