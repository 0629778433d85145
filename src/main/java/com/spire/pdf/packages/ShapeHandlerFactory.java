/*
 * Returns a SwappedPrimitiveStream when the marker equals 19789, and a plain PrimitiveStream over
 * the same source for any other value.
 */
package com.spire.pdf.packages;

public class ShapeHandlerFactory
{
	public static PrimitiveStream create(InputSource inputSource, int littleEndian) 
	{
		if (littleEndian == 19789)
		{
			SwappedPrimitiveStream wrap = new SwappedPrimitiveStream(inputSource);
			return wrap;
		}
		else
		{
			PrimitiveStream rts = new PrimitiveStream(inputSource);
			return rts;
		}
	}
}
