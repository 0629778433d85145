/*
 * Test that feeds three malformed inputs to ParserStream and expects each readObject call to fail
 * with an IOException that carries a specific message. Reaching the line after readObject fails
 * the test. A caught exception with a different message also fails it, with the actual message
 * appended.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class DerDecodeErrorTest
    extends CipherConfig
{
    static private final byte[] truncatedLengthBytes = new byte[]{0x30, (byte)0xff, (byte)0xff, (byte)0xff, (byte)0xff, (byte)0xff};

    static private final byte[] emptyBytes = new byte[0];

    static private final byte[] zeroLengthBytes = new byte[0];
    
    public static void main(String[] args)
    {
	// runTest drives performTest through the inherited test harness.
	runTest(new DerDecodeErrorTest());
    }

    @Override
    public void performTest()
        throws Exception
    {
        ParserStream test = new ParserStream(truncatedLengthBytes);

        try
        {
            test.readObject();
            
            fail(KeyConstants.unscramble(""));
        }
        catch (IOException expectedEvent)
        {
            // This first case compares only the start of the message, while the two later cases
            // require an exact match.
            if (!expectedEvent.getMessage().startsWith(LazyIndexedList.unscramble("")))
            {
                fail(KeyConstants.unscramble("") + expectedEvent.getMessage());
            }
        }

        test = new ParserStream(emptyBytes);

        try
        {
            test.readObject();
            
            fail(LazyIndexedList.unscramble(""));
        }
        catch (IOException expectedEvent)
        {
            if (!expectedEvent.getMessage().equals(KeyConstants.unscramble("")))
            {
                fail(LazyIndexedList.unscramble("") + expectedEvent.getMessage());
            }
        }

        test = new ParserStream(zeroLengthBytes);

        try
        {
            test.readObject();
            
            fail(KeyConstants.unscramble(""));
        }
        catch (IOException expectedEvent)
        {
            if (!expectedEvent.getMessage().equals(LazyIndexedList.unscramble("")))
            {
                fail(KeyConstants.unscramble("") + expectedEvent.getMessage());
            }
        }
    }

    @Override
    public String getName()
    {
        return LazyIndexedList.unscramble("");
    }
}
