/*
 * An IvParameters subclass whose engineToString returns a fixed string decoded through
 * XorStringDecoder5.
 */
package com.spire.pdf.packages;

public class TextEngine extends IvParameters
{
	@Override
	public String engineToString()
	{
		return XorStringDecoder5.decodeXor("");
	}
}
