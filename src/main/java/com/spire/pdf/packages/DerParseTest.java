/*
 * Test that checks a DerValue keeps its text through getInstance and through a full encode and
 * re-parse, and that getInstance rejects an unrelated object.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class DerParseTest
  extends AssertionHelper
{
    public static void main(String[] args)
    {
	runTest(new DerParseTest());
    }

    /**
     * The text is checked three times: on the given value, on the result of getInstance, and on
     * the object that ParserStream reads back from the encoded bytes of toPrimitive().
     */
    private void checkRoundTrip(DerValue value, TextString text)
	throws IOException
    {
	checkEncoded(value, text);
	
        value = DerValue.getInstance(value);
        checkEncoded(value, text);

        ParserStream test = new ParserStream(value.toPrimitive().getEncoded());

        value = DerValue.getInstance((AsnObject) test.readObject());
        checkEncoded(value, text);
    }

    private void checkEncoded(DerValue value, TextString text)
    {
	assertObjectEquals(AltDecoder.unscramble(""), text, value.getText());
    }

    @Override
    public void performTest()
        throws Exception
    {
	checkRoundTrip(new DerValue(TextDecoder.unscramble("")), new TextString(AltDecoder.unscramble("")));
	
        try
        {
            // A plain Object must make getInstance throw IllegalArgumentException; returning
            // normally fails the test.
            DerValue.getInstance(new Object());
            fail(TextDecoder.unscramble(""));
        }
        catch (IllegalArgumentException expectedEvent)
        {
            // ignore O_o
        }
    }

    @Override
    public String getName()
    {
        return AltDecoder.unscramble("");
    }
}
