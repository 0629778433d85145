/*
 * Tests that a VersionedItemSequence keeps its digest algorithm, its entries and its optional
 * ChainOptions extension when it is built directly, rewrapped through fromObject, and rebuilt from
 * its parsed encoding. runTest builds two entries with random 20-byte payloads, then runs
 * verifyBasic and verifyWithOptions. It ends by checking how fromObject and the constructor handle
 * null, foreign and malformed input. Both verify methods run checkFields three times against the
 * same expected values, so a field lost at any wrapping or encoding stage fails the test. main
 * hands a new instance to runTestCase.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Random;

public class ChainValidationTest extends CipherConfig {

    /**
     * Fills a fresh 20-byte array from an unseeded Random, so each call gives a different entry
     * payload. The cast keeps only the low 8 bits of each nextInt.
     */
    private byte[] randomBytes()
    {
        Random random = new Random();
        byte[] biniaryData = new byte[20];
        byte bit;
        int index = 0;
        while (index != biniaryData.length) {
            bit = (byte) random.nextInt();
            biniaryData[index++] = bit;
        }
        return biniaryData;
    }

    /**
     * Reports a failure unless the sequence built with an extension says version 1. It then checks
     * the same fields on the original, on a fromObject copy, and on a copy read back from its
     * encoding.
     */
    private void verifyWithOptions(VersionedItemSequence certChain, NameValuePair2 digest, ChainEntry[] certs, ChainOptions options) throws IOException
    {
        if (certChain.getVersion() != 1)
        {
            fail(SignerOptions.decodeString(""));
        }

        // Test version with options
        checkFields(certChain, digest, certs, options);

        // Test from cached version
        VersionedItemSequence cachedSeq = VersionedItemSequence.fromObject(certChain);
        checkFields(cachedSeq, digest, certs, options);

        // Test from reparsed encoding
        AsnObject seq2 = new ParserStream(
                cachedSeq.toPrimitive().getEncoded()).readObject();
        // Both encoding and parsing are exercised here: the cached sequence is encoded, the bytes
        // are parsed with ParserStream, and the parsed object is wrapped again.
        checkFields(VersionedItemSequence.fromObject(seq2), digest, certs, options);
    }

    /**
     * Compares each of the three fields with its expected value; a null expectation means the
     * field must also be null. Entries are compared by index up to the length of the sequence's
     * own array, so the expected array must be at least that long. For example, with two entries
     * on each side, indices 0 and 1 are checked.
     */
    private void checkFields(
            VersionedItemSequence certChain,
            NameValuePair2 digest,
            ChainEntry[] certs,
            ChainOptions options)
    {
        if (null != digest)
        {
            if (!certChain.getAlgorithm().equals(digest))
            {
                fail(MemoryExhaustedError.decodeString(""));
            }
        }
        else
        {
            if (null != certChain.getAlgorithm())
            {
                fail(SignerOptions.decodeString(""));
            }
        }

        if (null != certs)
        {
            ChainEntry[] certs3 = certChain.getItems();
            int i = 0;
            while (i != certs3.length)
            {
                if (!certs[i].equals(certs3[i]))
                {
                    fail(MemoryExhaustedError.decodeString(""));
                }
                ++i;
            }
        }
        else
        {
            if (null != certChain.getItems())
            {
                fail(SignerOptions.decodeString(""));
            }
        }

        if (null != options)
        {
            if (!options.equals(certChain.getExtension()))
            {
                fail(MemoryExhaustedError.decodeString(""));
            }
        }
        else
        {
            if (null != certChain.getExtension())
            {
                fail(SignerOptions.decodeString(""));
            }
        }
    }
    public static void main(String[] args) {
        runTestCase(new ChainValidationTest());
    }
    /**
     * Runs the same three-stage check as verifyWithOptions, but expects no extension and skips the
     * version check.
     */
    private void verifyBasic(VersionedItemSequence certChain, NameValuePair2 digest, ChainEntry[] certs)
            throws IOException
    {
        // Test version without options
        checkFields(certChain, digest, certs, null);

        // Test from cached version
        VersionedItemSequence cachedSeq = VersionedItemSequence.fromObject(certChain);
        checkFields(cachedSeq, digest, certs, null);

        // Test from reparsed encoding
        AsnObject seq2 = new ParserStream(
                cachedSeq.toPrimitive().getEncoded()).readObject();
        checkFields(VersionedItemSequence.fromObject(seq2), digest, certs, null);
    }

    @Override
    public void runTest() throws Exception{
        // The same digest and entry array are reused for both sequences, so the only difference
        // between the two stages is the extension.
        NameValuePair2 digest = new NameValuePair2("");
        ChainEntry[] certs = new ChainEntry[]{
                new ChainEntry(1, new ByteStream2(randomBytes())),
                new ChainEntry(2, new ByteStream2(randomBytes()))
        };

        // Basic test
        VersionedItemSequence certChain = new VersionedItemSequence(
                digest, certs);
        verifyBasic(certChain, digest, certs);

        ChainOptions options = new ChainOptions(MemoryExhaustedError.decodeString(""), SignerOptions.decodeString(""));
        certChain = new VersionedItemSequence(
                digest, certs, options);
        verifyWithOptions(certChain, digest, certs, options);

        // Test rouge sequences
        try
        {
            // fromObject(null) must not throw; any exception here is reported as a failure.
            VersionedItemSequence.fromObject(null);
        }
        catch (Exception e)
        {
            fail(MemoryExhaustedError.decodeString(""));
        }

        try
        {
            // A plain Object must be rejected with IllegalArgumentException; reaching the fail
            // call means it was accepted.
            VersionedItemSequence.fromObject(new Object());
            fail(SignerOptions.decodeString(""));
        }
        catch (IllegalArgumentException e)
        {
            // expected
        }

        try
        {
            // A sequence wrapped around an empty ObjectList must also be rejected with
            // IllegalArgumentException.
            ObjectList v = new ObjectList();
            VersionedItemSequence.fromObject(new CachedSequence(v));
            fail(MemoryExhaustedError.decodeString(""));
        }
        catch (IllegalArgumentException e)
        {
            // expected
        }

        // Test sequence validation
        try
        {
            // A one-slot entry array whose only element is null must make the constructor throw
            // IllegalArgumentException.
            new VersionedItemSequence(
                    digest, new ChainEntry[1]);
            fail(SignerOptions.decodeString(""));
        }
        catch (IllegalArgumentException e)
        {
            // expected
        }

        try
        {
            // An array of 17 entries must likewise make the constructor throw
            // IllegalArgumentException.
            new VersionedItemSequence(
                    digest, new ChainEntry[17]);
            fail(MemoryExhaustedError.decodeString(""));
        }
        catch (IllegalArgumentException e)
        {
            // expected
        }
    }

    @Override
    public String getName() {
        return SignerOptions.decodeString("");
    }

}
