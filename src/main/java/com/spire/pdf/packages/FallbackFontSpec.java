package com.spire.pdf.packages;

public class FallbackFontSpec extends KeyGeneratorImpl
{
	public FallbackFontSpec()
	{
		super(ExifTag.decodeString(""), 128, new KeyGeneratorBase());
	}
}
