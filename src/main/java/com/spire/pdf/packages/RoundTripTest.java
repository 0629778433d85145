/*
 * Checks three things. A StringWrapper made from a text's octets gives that text back directly and
 * after getInstance. The same holds after encoding and parsing it again. getInstance rejects an
 * unrelated Object with IllegalArgumentException.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class RoundTripTest extends AssertionHelper
{
	private void addSection(StringWrapper string, TextString content)
	{
		assertObjectEquals("", content, string.getValue());
	}

	private void addWrappedSections(StringWrapper string, TextString content) throws IOException
	{
		addSection(string, content);
		StringWrapper test = StringWrapper.getInstance(string);
		addSection(test, content);
		// Encodes the primitive form, parses it back with ParserStream and wraps the result, so
		// the value must survive a full encode and decode.
		test = StringWrapper.getInstance((AsnObject)new ParserStream(test.toPrimitive().getEncoded()).readObject());
		addSection(test, content);
	}

	public static void main(String[] args)
	{
		runTest(new RoundTripTest());
	}

	@Override
	public void runTest() throws Exception
	{
		final TextString content = new TextString(ElGamalProviderNames.decryptString(""));
		addWrappedSections(new StringWrapper(content.getOctets()), content);

		try
		{
			StringWrapper.getInstance(new Object());
			// Reached only if getInstance accepted a plain Object, which fails the test.
			fail(ArrayUtils6.decodeString(""));
		}
		catch (IllegalArgumentException e)
		{
			// expected: an arbitrary object cannot be converted
		}
	}

	@Override
	public String getName()
	{
		return ArrayUtils6.decodeString("");
	}
}
