/*
 * Runs known-answer checks on one digest engine held for the whole test. Each expected string is
 * turned into bytes by ByteCodec4.encodeStringToBytes and compared with the engine's output. Any
 * mismatch goes through fail or reportFailure. The last vector is reused to check that the engine
 * can be copied and resumed midway: through copyEngine, through getNext/setNext, and, for a
 * StateExportingDigest, through exported state. The checks feed the same engine one after another,
 * so each check expects doFinal to leave it ready for fresh input.
 */
package com.spire.pdf.packages;

public abstract class DigestTestBase
    extends SelfTestBase
{   
    private BlockCipher engine;
    private String[] inputs;
    private String[] expected;
    
    public DigestTestBase(BlockCipher engine, String[] inputs, String[] expected)
    {
        this.engine = engine;
        this.inputs = inputs;
        this.expected = expected;
    }

    private void checkDigest(BlockCipher digest, int i, byte[] resBuf, byte[] input, byte[] expected)
    {
        // The whole input is fed in one update call, then doFinal writes digestSize bytes into
        // resBuf from offset 0.
        digest.update(input, 0, input.length);
        digest.doFinal(resBuf, 0);

        if (!areEqual(resBuf, expected))
        {
            fail(com.spire.pdf.packages.TextDecoderA.decode("") + i + com.spire.pdf.packages.ByteConverter.decodeXor("") + new String(com.spire.pdf.packages.ByteCodec4.encodeToBytes(resBuf)));
        }
    }
    private void checkCloneChain(byte[] resBuf, byte[] input, byte[] expected)
    {
        Digest origA = (Digest)engine;

        // Only the first half is fed before getNext is called twice. This captures chainA and
        // chainAB at the midpoint, and each later part of the check adds just the second half to
        // them.
        engine.update(input, 0, input.length / 2);

        Digest chainA = origA.getNext();
        Digest chainAB = chainA.getNext();

        engine.update(input, input.length / 2, input.length - (input.length / 2));

        engine.doFinal(resBuf, 0);

        if (!areEqual(expected, resBuf))
        {
            reportFailure(com.spire.pdf.packages.ByteConverter.decodeXor(""), this.expected[this.expected.length - 1], new String(com.spire.pdf.packages.ByteCodec4.encodeToBytes(resBuf)));
        }

        // After the first doFinal, setNext(chainA) is expected to bring the engine back to the
        // midpoint. That is why feeding only the second half again must give the same digest.
        origA.setNext(chainA);

        engine.update(input, input.length / 2, input.length - (input.length / 2));

        engine.doFinal(resBuf, 0);

        if (!areEqual(expected, resBuf))
        {
            reportFailure(com.spire.pdf.packages.TextDecoderA.decode(""), this.expected[this.expected.length - 1], new String(com.spire.pdf.packages.ByteCodec4.encodeToBytes(resBuf)));
        }

        // The second captured object is driven directly as a BlockCipher and must also finish to
        // the expected digest from the midpoint.
        BlockCipher origAB = (BlockCipher)chainAB;

        origAB.update(input, input.length / 2, input.length - (input.length / 2));

        origAB.doFinal(resBuf, 0);

        if (!areEqual(expected, resBuf))
        {
            reportFailure(com.spire.pdf.packages.ByteConverter.decodeXor(""), this.expected[this.expected.length - 1], new String(com.spire.pdf.packages.ByteCodec4.encodeToBytes(resBuf)));
        }
    }

    private void checkXofCopies(byte[] resBuf, byte[] input, byte[] expected)
    {
        engine.update(input, 0, input.length / 2);

        // The midpoint state is exported with copy() and rebuilt through newEngine. copy2 is made
        // from copy1 rather than from engine, so the chain tests a copy of a copy.
        BlockCipher copy1 = newEngine(((StateExportingDigest)engine).copy());
        BlockCipher copy2 = newEngine(((StateExportingDigest)copy1).copy());

        engine.update(input, input.length / 2, input.length - (input.length / 2));

        engine.doFinal(resBuf, 0);

        if (!areEqual(expected, resBuf))
        {
            reportFailure(com.spire.pdf.packages.TextDecoderA.decode(""), expected, new String(com.spire.pdf.packages.ByteCodec4.encodeToBytes(resBuf)));
        }

        copy1.update(input, input.length / 2, input.length - (input.length / 2));

        copy1.doFinal(resBuf, 0);

        if (!areEqual(expected, resBuf))
        {
            reportFailure(com.spire.pdf.packages.ByteConverter.decodeXor(""), expected, new String(com.spire.pdf.packages.ByteCodec4.encodeToBytes(resBuf)));
        }

        copy2.update(input, input.length / 2, input.length - (input.length / 2));

        copy2.doFinal(resBuf, 0);

        if (!areEqual(expected, resBuf))
        {
            reportFailure(com.spire.pdf.packages.TextDecoderA.decode(""), expected, new String(com.spire.pdf.packages.ByteCodec4.encodeToBytes(resBuf)));
        }
    }

    private void checkCopy(byte[] resBuf, byte[] input, byte[] expected)
    {
        engine.update(input, 0, input.length / 2);

        // The copy is taken at the midpoint and must yield the same digest as the original once
        // both get the second half.
        BlockCipher copy = copyEngine(engine);

        engine.update(input, input.length / 2, input.length - (input.length / 2));

        engine.doFinal(resBuf, 0);

        if (!areEqual(expected, resBuf))
        {
            reportFailure(com.spire.pdf.packages.TextDecoderA.decode(""), this.expected[this.expected.length - 1], new String(com.spire.pdf.packages.ByteCodec4.encodeToBytes(resBuf)));
        }

        copy.update(input, input.length / 2, input.length - (input.length / 2));

        copy.doFinal(resBuf, 0);

        if (!areEqual(expected, resBuf))
        {
            reportFailure(com.spire.pdf.packages.ByteConverter.decodeXor(""), this.expected[this.expected.length - 1], new String(com.spire.pdf.packages.ByteCodec4.encodeToBytes(resBuf)));
        }
    }

    @Override
    public void runAllVectors()
    {
        // One result buffer sized to the digest output is shared by every check.
        byte[] resBuf = new byte[engine.getDigestSize()];

        int i = 0;

        // Every vector except the last is checked here. The last is handled below because the copy
        // and chaining checks need it too. inputs must hold at least one entry, or the index
        // inputs.length - 1 is -1. expected must be at least as long as inputs.
        while (i < inputs.length - 1)
        {
            byte[] input = toBytes(inputs[i]);

            checkDigest(engine, i, resBuf, input, com.spire.pdf.packages.ByteCodec4.encodeStringToBytes(expected[i++]));
        }

        // The expected bytes are converted once and shared by the copy checks. Their failure
        // messages show this.expected's last entry, which is this vector's only when both arrays
        // have equal length.
        byte[] input = toBytes(inputs[inputs.length - 1]);
        byte[] expected = com.spire.pdf.packages.ByteCodec4.encodeStringToBytes(this.expected[inputs.length - 1]);

        checkDigest(engine, inputs.length - 1, resBuf, input, com.spire.pdf.packages.ByteCodec4.encodeStringToBytes(this.expected[inputs.length - 1]));
        checkCopy(resBuf, input, expected);

        checkCloneChain(resBuf, input, expected);

        // Exported-state copies are tried only for engines that implement StateExportingDigest.
        // Such subclasses must also override newEngine, whose base version throws.
        if (engine instanceof StateExportingDigest)
        {
            checkXofCopies(resBuf, input, expected);
        }
    }

    /**
     * Digests one million 'a' bytes and compares the result with the expected value.
     */
    public void checkMillionA(String expectedDigest)
    {
        byte[] resBuf = new byte[engine.getDigestSize()];
        int i;

        i = 0;
        while (i < 1000000)
        {
            // The byte 'a' is fed one call at a time, one million times, before a single doFinal.
            engine.update((byte)'a');
            i++;
        }

        engine.doFinal(resBuf, 0);

        if (!areEqual(resBuf, com.spire.pdf.packages.ByteCodec4.encodeStringToBytes(expectedDigest)))
        {
            reportFailure(com.spire.pdf.packages.ByteConverter.decodeXor(""), expectedDigest, new String(com.spire.pdf.packages.ByteCodec4.encodeToBytes(resBuf)));
        }
    }

    public void checkAllBytes(String expectedDigest)
    {
        byte[] resBuf = new byte[engine.getDigestSize()];

        int i = 0;

        // The loop runs 65536 times and each int is cast to a byte, so the values 0 to 255 are fed
        // 256 times in order. For example, i = 256 feeds 0 again.
        while (i < 65536)
        {
            engine.update((byte)i++);
        }

        engine.doFinal(resBuf, 0);

        if (!areEqual(resBuf, com.spire.pdf.packages.ByteCodec4.encodeStringToBytes(expectedDigest)))
        {
            reportFailure(com.spire.pdf.packages.TextDecoderA.decode(""), expectedDigest, new String(com.spire.pdf.packages.ByteCodec4.encodeToBytes(resBuf)));
        }
    }

    public abstract BlockCipher copyEngine(BlockCipher engine);

    public byte[] toBytes(String input)
    {
        // Each char keeps only its low 8 bits. 'A' (0x41) becomes 65, 'é' (0xE9) becomes -23, and
        // chars above 0xFF lose their high byte.
        byte[] rv = new byte[input.length()];

        for (int i = 0; i != rv.length; i++)
        {
            rv[i] = (byte)input.charAt(i);
        }

        return rv;
    }

    @Override
    public String getAlgorithmName()
    {
        return engine.getAlgorithmName();
    }

    public BlockCipher newEngine(byte[] config)
    {
        // The base version always throws, so only subclasses that rebuild an engine from exported
        // bytes can pass checkXofCopies.
        throw new IllegalStateException(com.spire.pdf.packages.TextDecoderA.decode(""));
    }
}
