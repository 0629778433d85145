/*
 * Test runner that hands DigestTestBase a ByteArray built with 256 plus two four-entry string
 * arrays, then, after the base class's vectors, adds one checkMillionA check against finalKey.
 * newEngine and copyEngine build a ByteArray from a key or from an existing ByteArray.
 */
package com.spire.pdf.packages;

public class Rc4TestRunner extends DigestTestBase
{
    static private String initialKeys[] =
    {
        "",
        "",
        StringDecoder.decodeString(""),
        ByteConverter.decodeXor("")
    };

    static private String seedKeys[] =
    {
        StringDecoder.decodeString(""),
        ByteConverter.decodeXor(""),
        StringDecoder.decodeString(""),
        ByteConverter.decodeXor("")
    };

    static private String finalKey = "";

    public Rc4TestRunner()
    {
        super(new ByteArray(256), initialKeys, seedKeys);
    }

    @Override
    public void runAllVectors()
    {
        super.runAllVectors();
        checkMillionA(finalKey);
    }

    public static void main(String[] args)
    {
        runTest(new Rc4TestRunner());
    }

    @Override
    public BlockCipher newEngine(byte[] key)
    {
        return new ByteArray(key);
    }

    @Override
    public BlockCipher copyEngine(BlockCipher digest)
    {
        // The cast throws ClassCastException for any BlockCipher that is not a ByteArray.
        return new ByteArray((ByteArray) digest);
    }
}
