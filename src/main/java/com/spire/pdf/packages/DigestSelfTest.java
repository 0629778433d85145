/*
 * Checks DigestEngine against known answers: the constructor gives DigestTestBase the engine plus
 * the digest and HMAC vector arrays, and runAllVectors runs those vectors before two extra inputs.
 * Each extra input is digested on a new DigestEngine, encoded to text with ByteCodec4 and compared
 * with its expected string. A mismatch is reported through fail, and main starts the whole test
 * through runTest.
 */
package com.spire.pdf.packages;

/**
 * Self test for the DigestEngine digest.
 */
public class DigestSelfTest
    extends DigestTestBase
{
    private static String[] digestTests =
    {
        "", "",
        DataReader.decode(""), ResourceText.decode(""),
        DataReader.decode(""), ResourceText.decode(""),
        DataReader.decode(""), ResourceText.decode(""),
    };

    private static String[] hmacTests =
    {
        DataReader.decode(""), ResourceText.decode(""),
        DataReader.decode(""), ResourceText.decode(""),
        DataReader.decode(""), ResourceText.decode(""),
        DataReader.decode(""), ResourceText.decode(""),
    };

    private static String  expectedSmallDigest = "";
    private static String  expectedLargeDigest = "";

    public DigestSelfTest()
    {
        super(new DigestEngine(), digestTests, hmacTests);
    }

    private void verifyDigest(String testName, byte[] input, String expected)
    {
        String result = computeDigest(input);

        // Only the computed text is upper-cased, so an expected string must be written in upper
        // case or it never matches.
        if (!expected.equals(result.toUpperCase()))
        {
            fail(testName, expected, result);
        }
    }

    private String computeDigest(byte[] input)
    {
        // A new engine per call keeps state left in any other engine from affecting this result.
        BlockCipher digest = new DigestEngine();
        byte[]  resBuf = new byte[digest.getDigestSize()];

        digest.update(input, 0, input.length);

        digest.doFinal(resBuf, 0);

        return new String(ByteCodec4.encodeToBytes(resBuf));
    }

    public static void main(
        String[]    args)
    {
        runTest(new DigestSelfTest());
    }

    private void checkDigest(String testName, byte[] input, String expected)
    {
        verifyDigest(testName, input, expected);
    }

    @Override
    public void runAllVectors()
    {
        super.runAllVectors();

        // Java zero-fills new arrays, so this digests 31 zero bytes.
        byte[] smallTest = new byte[31];
        checkDigest(DataReader.decode(""), smallTest, expectedSmallDigest);

        byte[]  bigTest = new byte[1000000];

        // Every one of the one million bytes becomes 97 before hashing.
        ArrayUtils.fill(bigTest, (byte) 97);

        checkDigest(ResourceText.decode(""), bigTest, expectedLargeDigest);
    }

    @Override
    public BlockCipher copyEngine(BlockCipher digest)
    {
        // The cast means this only accepts a DigestEngine; any other BlockCipher throws
        // ClassCastException.
        return new DigestEngine((DigestEngine)digest);
    }

    @Override
    public String getAlgorithmName()
    {
        return ResourceText.decode("");
    }
}
