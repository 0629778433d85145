/*
 * Runs the DigestTestBase test sequence against ByteArray engines: the constructor passes a
 * ByteArray built with 224 and two four-entry name arrays to the base, main hands a new instance
 * to runTest, and runAllVectors adds one checkMillionA pass after the inherited vectors.
 */
package com.spire.pdf.packages;

public class DocumentRunner extends DigestTestBase
{
    private static String[] fixedNames =
        {
           "",
           "",
           StringDecoder.decode(""),
           TextDecoder.decodeString("")
        };

    private static String[] otherNames =
        {
           StringDecoder.decode(""),
           TextDecoder.decodeString(""),
           StringDecoder.decode(""),
           TextDecoder.decodeString("")
        };

    private static String defaultName = "";

    public DocumentRunner()
    {
        super(new ByteArray(224), fixedNames, otherNames);
    }

    public static void main(String[] args)
    {
        runTest(new DocumentRunner());
    }

    @Override
    public void runAllVectors()
    {
        super.runAllVectors();
        checkMillionA(defaultName);
    }

    @Override
    public BlockCipher copyEngine(BlockCipher engine)
    {
        // The cast throws ClassCastException for any engine that is not a ByteArray.
        return new ByteArray((ByteArray) engine);
    }

    @Override
    public BlockCipher newEngine(byte[] key)
    {
        return new ByteArray(key);
    }
}
